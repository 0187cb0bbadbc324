/*
 * Gates the tabs on fine location. The permission is requested on creation, and whenever an answer
 * arrives, whether from the dialog or back from settings, check re-reads the real permission
 * state. If granted, the tabs are shown in LandingActivity; otherwise a dialog offers Close or
 * Settings. The tests expect those buttons to finish the activity or to open the app's settings
 * for a result.
 */
package meetmelive.findmylife360.presentation.usecase.landing.permission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import meetmelive.findmylife360.presentation.usecase.landing.LandingActivity;

public class PermissionsFragment extends Fragment
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Answered at once when already granted.
    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
  }
  /**
   * Ignores the request code and the grant results; check queries the current state instead.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    check();
  }
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only a result carrying request code 101, the one the settings round trip returns with in the
    // tests, triggers another check.
    if(requestCode == 101)
      check();
  }
  private void check()
  {
    // The cast assumes LandingActivity is the host; a denial shows a fresh dialog on every check.
    if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
      ((LandingActivity) requireActivity()).showTabs();
    else
      new AlertDialog.Builder(requireContext())
        .setMessage("The stories need your location.")
        .setNegativeButton("Close", new PermissionDialogListener(0, this))
        .setPositiveButton("Settings", new PermissionDialogListener(1, this))
        .show();
  }
}
