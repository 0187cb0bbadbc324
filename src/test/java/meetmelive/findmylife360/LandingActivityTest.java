/*
 * Robolectric tests that drive LandingActivity through the permission gate, tab switching, search
 * history, the profile buttons and the story controls, plus StoriesActivity's pause and resume.
 * Fragment transactions and posted work only run when the main looper is idled, so every
 * interaction is followed by idle before anything is asserted.
 */
package meetmelive.findmylife360;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import meetmelive.findmylife360.presentation.usecase.landing.LandingActivity;
import meetmelive.findmylife360.presentation.usecase.landing.home.StoriesFragment;
import meetmelive.findmylife360.presentation.usecase.landing.other_profile.StoriesActivity;
import meetmelive.findmylife360.presentation.usecase.landing.search.SearchFragment;
import meetmelive.findmylife360.presentation.video.StoriesAdapter;
import meetmelive.findmylife360.presentation.video.VideoView;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest
{
  private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";
  private LandingActivity activity;

  /** Starts the launcher; if not granted, the user refuses. */
  private void start(boolean granted)
  {
    // Granting before the activity is built lets the fragment's first check pass at once.
    if(granted)
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    // setup drives the activity through create, start and resume.
    activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
    // A refusal is simulated by answering the last request with -1, the platform's denied value,
    // which the activity forwards to the requesting fragment.
    if(!granted)
      activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[]{LOCATION}, new int[]{-1});
    idle();
  }

  private static void idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A null view means the whole activity window is searched.
   */
  private void click(View view, int id)
  {
    (view != null ? view : activity.getWindow().getDecorView()).findViewById(id).performClick();
    idle();
  }

  /**
   * Reads and removes a recorded started intent; the search test expects it to be ben's, the later
   * search.
   */
  private Intent started()
  {
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void grantedPermissionShowsTheTabs()
  {
    start(true);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.tabs).getVisibility());
    assertTrue(activity.tabs[0].isVisible() && activity.tabs[1].isHidden());
  }

  @Test
  public void deniedPermissionShowsTheDialog()
  {
    start(false);
    // button2 is the negative Close button, which must finish the activity.
    click(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button2);
    assertTrue(activity.isFinishing());
    // A second activity is built because the first one is finishing.
    start(false);
    click(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button1);
    // button1, Settings, must open the app-details screen for a result, with this package as its
    // data.
    Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("package:meetmelive.findmylife360", settings.getDataString());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
    // Granting and then delivering the result exercises the onActivityResult path, which re-checks
    // and shows the tabs.
    shadowOf(activity).receiveResult(settings, 0, null);
    idle();
    assertTrue(activity.tabs[0].isVisible());
  }

  @Test
  public void searchRecordsTheQueriesNewestFirst()
  {
    start(true);
    click(null, R.id.search_tab);
    TextView query = activity.findViewById(R.id.query);
    for(String user : new String[]{"anna", "ben", ""})
    {
      query.setText(user);
      // The listener ignores the action id, and the empty third entry must leave no trace.
      query.onEditorAction(3);
    }
    idle();
    SearchFragment search = (SearchFragment) activity.tabs[1];
    // Even at equal timestamps rowid puts ben, the later insert, first.
    assertEquals("[ben, anna]", search.adapter.queries.subList(0, 2).toString()); // not the empty query
    assertEquals("ben", started().getStringExtra(StoriesActivity.USER));
    // The second row holds anna, the older search.
    View second = ((RecyclerView) search.requireView().findViewById(R.id.recycler)).getChildAt(1);
    // Searching anna again replaces her row and moves her to the front.
    click(second, R.id.text);
    assertEquals("[anna, ben]", search.adapter.queries.subList(0, 2).toString());
    // After the refresh the same row view is rebound at position 1, now ben, so fill copies ben
    // into the field.
    click(second, R.id.fill);
    assertEquals("ben", query.getText().toString());
  }

  @Test
  public void profileButtonsSwitchTabsAndClose()
  {
    start(true);
    // The order starts away from the initially shown stories tab so each switch can be observed,
    // and ends with close because that finishes the activity.
    for(int tab : new int[]{1, 0, 2})
    {
      click(null, R.id.profile_tab);
      ((ViewGroup) ((ViewGroup) activity.tabs[2].requireView()).getChildAt(0)).getChildAt(tab).performClick();
      idle();
      assertTrue(tab == 2 ? activity.isFinishing() : activity.tabs[tab].isVisible());
    }
  }

  @Test
  public void leavingTheHomeTabPausesTheCurrentStory()
  {
    start(true);
    StoriesFragment home = (StoriesFragment) activity.tabs[0];
    RecyclerView recycler = (RecyclerView) home.findCachedViewById(R.id.recycler);
    // One full-page scroll puts the second story at the top.
    recycler.scrollBy(0, recycler.getHeight());
    assertEquals(1, home.currentPosition);
    // Child 0 is now the story at position 1, the one the pause must reach.
    VideoView current = (VideoView) recycler.getChildAt(0);
    // Hiding the home tab calls onHiddenChanged and so sets pause.
    click(null, R.id.search_tab);
    assertFalse(current.player.isPlaying());
    click(null, R.id.stories_tab);
    assertTrue(current.player.isPlaying());
  }

  @Test
  public void storyControlsActOnTheirStory()
  {
    start(true);
    RecyclerView recycler = (RecyclerView) ((StoriesFragment) activity.tabs[0]).findCachedViewById(R.id.recycler);
    View first = recycler.getChildAt(0);
    // The first story belongs to anna in the resource arrays.
    click(first, R.id.user);
    assertEquals("anna", started().getStringExtra(StoriesActivity.USER));
    click(first, R.id.share);
    // The share goes through a chooser, so the send intent sits inside its EXTRA_INTENT.
    Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("android.resource://meetmelive.findmylife360/raw/story_red", send.getStringExtra(Intent.EXTRA_TEXT));
    click(first, R.id.hide);
    // Hiding removes anna's first story, leaving ben's in front.
    assertEquals("ben", ((StoriesAdapter) recycler.getAdapter()).stories.get(0).user);
  }

  @Test
  public void userStoriesPauseWithTheActivity()
  {
    ActivityController<StoriesActivity> controller = Robolectric.buildActivity(StoriesActivity.class, new Intent().putExtra(StoriesActivity.USER, "anna")).setup();
    RecyclerView recycler = (RecyclerView) controller.get().findCachedViewById(R.id.recycler);
    // The resource arrays hold two stories for anna.
    assertEquals(2, recycler.getAdapter().getItemCount());
    VideoView current = (VideoView) recycler.getChildAt(0);
    // controller.pause calls onPause, which sets pause before the activity stops being started.
    controller.pause();
    assertFalse(current.player.isPlaying());
    controller.resume();
    assertTrue(current.player.isPlaying());
  }
}
