/*
 * Handles a button on a permission dialog shown by PermissionsFragment, with kind choosing the
 * button. Kind 0 finishes the hosting activity. Kind 1 opens the system app-details settings page
 * for this package, started for a result with request code 101 so the fragment can react when the
 * user returns.
 */
package meetmelive.findmylife360.presentation.usecase.landing.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class PermissionDialogListener implements DialogInterface.OnClickListener
{
  public final int kind;
  public final Object target;
  @Override
  public final void onClick(DialogInterface dialogInterface, int id)
  {
    switch(kind)
    {
      case 0:
        {
          Activity activity = ((PermissionsFragment) target).getActivity();
          // getActivity is null when the fragment is not attached, and in that case the click does
          // nothing.
          if(activity != null)
            activity.finish();
        }
        break;
      case 1:
        {
          // Open the app's system settings page.
          Fragment fragment = (PermissionsFragment) target;
          Objects.requireNonNull(fragment);
          Intent intent = new Intent();
          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          Context context = fragment.getContext();
          // This builds a "package:" URI from the app's package name. If the fragment has no
          // context, the package part is null.
          intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
          fragment.startActivityForResult(intent, 101);
        }
        break;
      default:
        throw null;
    }
  }
  public PermissionDialogListener(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }
}
