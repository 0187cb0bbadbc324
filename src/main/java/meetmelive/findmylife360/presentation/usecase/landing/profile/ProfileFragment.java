/*
 * Profile tab that fills its list with ProfileAdapter and wires the three header buttons to show
 * stories, show search, or finish LandingActivity.
 */
package meetmelive.findmylife360.presentation.usecase.landing.profile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import meetmelive.findmylife360.R;
import meetmelive.findmylife360.presentation.usecase.landing.LandingActivity;

public class ProfileFragment extends Fragment
{
  public ProfileFragment()
  {
    super(R.layout.stories); // a plain vertical list
  }
  /**
   * The layout's root is the RecyclerView itself, which the cast of view at the end relies on.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // The cast requires LandingActivity to be the host.
    LandingActivity landing = (LandingActivity) requireActivity();
    ProfileAdapter adapter = new ProfileAdapter();
    adapter.primaryClickAction = () -> landing.showTab(0);
    adapter.secondaryClickAction = () -> landing.showTab(1);
    // A Function0 must return a value, so finish is followed by Unit.INSTANCE.
    adapter.tertiaryClickAction = () ->
    {
      landing.finish();
      return Unit.INSTANCE;
    };
    ((RecyclerView) view).setAdapter(adapter);
  }
}
