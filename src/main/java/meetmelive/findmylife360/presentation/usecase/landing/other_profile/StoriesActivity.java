/*
 * Full-screen list of one user's stories, opened with the name in the USER extra from a story's
 * user button or from a search. It mirrors StoriesFragment but ties the pause and resume LiveData
 * to the activity's own onPause and onResume. Leaving the screen therefore stops the current
 * story, and coming back restarts it.
 */
package meetmelive.findmylife360.presentation.usecase.landing.other_profile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import meetmelive.findmylife360.R;
import meetmelive.findmylife360.presentation.video.StoriesAdapter;

public class StoriesActivity extends FragmentActivity
{
  /**
   * Intent extra key for the user name; the adapter keeps only stories whose user equals it
   * exactly, and a missing extra arrives as null.
   */
  public static final String USER = "user";
  public int currentPosition;
  public final MutableLiveData<Boolean> pause = new MutableLiveData<>(), resume = new MutableLiveData<>();
  public View findCachedViewById(int id)
  {
    return findViewById(id);
  }
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.stories);
    RecyclerView recycler = findViewById(R.id.recycler);
    recycler.setAdapter(new StoriesAdapter(this, getIntent().getStringExtra(USER)));
    recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        // Adapter position of the topmost attached child; it is also refreshed after layouts, when
        // RecyclerView reports zero deltas.
        currentPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
      }
    });
    pause.observe(this, new StoriesActivityObserver(0, this));
    resume.observe(this, new StoriesActivityObserver(1, this));
  }
  @Override
  protected void onPause()
  {
    // Set before super.onPause while the activity is still at least started, so the observer is
    // active and receives the value at once.
    pause.setValue(true);
    super.onPause();
  }
  @Override
  protected void onResume()
  {
    super.onResume();
    resume.setValue(true);
  }
}
