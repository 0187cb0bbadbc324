/*
 * Routes a view click to one of three callbacks held by the ProfileAdapter in target. kind 0, 1 or
 * 2 selects the primary, secondary or tertiary action. The clicked view is not used, and any other
 * kind throws a NullPointerException.
 */
package meetmelive.findmylife360.presentation.usecase.landing.profile;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener
{
  public final int kind;
  public final Object target;
  @Override
  public final void onClick(final View view)
  {
    switch(kind)
    {
      case 0:
        {
          ((ProfileAdapter) target).primaryClickAction.invoke();
        }
        break;
      case 1:
        {
          ((ProfileAdapter) target).secondaryClickAction.invoke();
        }
        break;
      case 2:
        {
          ((ProfileAdapter) target).tertiaryClickAction.invoke();
        }
        break;
      default:
        throw null;
    }
  }
  public ProfileClickListener(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }
}
