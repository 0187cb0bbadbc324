/*
 * Home tab that plays every story in a vertical list and tracks which one is on top. When
 * LandingActivity hides or shows it, it sets the pause or resume LiveData. The observers of that
 * LiveData are registered on the view lifecycle, and the tests expect them to stop and restart the
 * current story's player.
 */
package meetmelive.findmylife360.presentation.usecase.landing.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import meetmelive.findmylife360.R;
import meetmelive.findmylife360.presentation.video.StoriesAdapter;

public class StoriesFragment extends Fragment
{
  /**
   * Adapter position of the first attached child, kept up to date by the scroll listener; with
   * full-height items, scrolling one page sets it to 1.
   */
  public int currentPosition;
  public final MutableLiveData<Boolean> pause = new MutableLiveData<>(), resume = new MutableLiveData<>();
  public StoriesFragment()
  {
    super(R.layout.stories);
  }
  /**
   * Looks the id up in the current view on every call, and throws when the view does not exist
   * yet.
   */
  public View findCachedViewById(int id)
  {
    return requireView().findViewById(id);
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    RecyclerView recycler = view.findViewById(R.id.recycler);
    recycler.setAdapter(new StoriesAdapter(requireContext(), null));
    recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy)
      {
        // RecyclerView also calls onScrolled with zero deltas after a layout changes the visible
        // range, so the value is set even before any scroll.
        currentPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
      }
    });
    pause.observe(getViewLifecycleOwner(), new StoriesFragmentObserver(0, this));
    resume.observe(getViewLifecycleOwner(), new StoriesFragmentObserver(1, this));
  }
  /**
   * Each call sets true; LiveData dispatches every setValue even when the value is equal, so each
   * hide/show cycle reaches the observers again.
   */
  @Override
  public void onHiddenChanged(boolean hidden)
  {
    (hidden ? pause : resume).setValue(true);
  }
}
