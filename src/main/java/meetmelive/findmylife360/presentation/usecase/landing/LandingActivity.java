/*
 * Hosts the three main tabs behind a location-permission gate. onCreate puts PermissionsFragment
 * in the container, and only a successful check there calls showTabs, which adds the tab fragments
 * and reveals the tab bar. After that, switching only shows and hides the same three fragment
 * instances, so their views and state stay alive and StoriesFragment learns of the change through
 * onHiddenChanged.
 */
package meetmelive.findmylife360.presentation.usecase.landing;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;

import meetmelive.findmylife360.R;
import meetmelive.findmylife360.presentation.usecase.landing.home.StoriesFragment;
import meetmelive.findmylife360.presentation.usecase.landing.permission.PermissionsFragment;
import meetmelive.findmylife360.presentation.usecase.landing.profile.ProfileFragment;
import meetmelive.findmylife360.presentation.usecase.landing.search.SearchFragment;

public class LandingActivity extends FragmentActivity
{
  /**
   * Index order is the contract shared by showTab, the tab buttons and the profile actions: 0 is
   * stories, 1 is search, 2 is profile.
   */
  public final Fragment[] tabs = {new StoriesFragment(), new SearchFragment(), new ProfileFragment()};
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.landing);
    getSupportFragmentManager().beginTransaction().replace(R.id.container, new PermissionsFragment()).commit();
    findViewById(R.id.stories_tab).setOnClickListener(view -> showTab(0));
    findViewById(R.id.search_tab).setOnClickListener(view -> showTab(1));
    findViewById(R.id.profile_tab).setOnClickListener(view -> showTab(2));
  }
  public void showTabs()
  {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for(Fragment tab : tabs)
      transaction.add(R.id.container, tab).hide(tab);
    transaction.show(tabs[0]).commit();
    findViewById(R.id.tabs).setVisibility(View.VISIBLE);
  }
  /**
   * Returns Unit so it can serve directly as the body of the Kotlin Function0 lambdas that
   * ProfileFragment hands to its adapter. For example, showTab(1) shows search and hides stories
   * and profile in one transaction.
   */
  public Unit showTab(int index)
  {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    for(int i = 0; i < tabs.length; i++)
      if(i == index)
        transaction.show(tabs[i]);
      else
        transaction.hide(tabs[i]);
    transaction.commit();
    return Unit.INSTANCE;
  }
}
