/*
 * Routes a click to one of two actions on the RecentSearchesAdapter in adapter, passing the stored
 * query. kind 0 selects the primary action and kind 1 the secondary. query must be a String for
 * the cast to succeed.
 */
package meetmelive.findmylife360.presentation.usecase.landing.search;

import android.view.View;

public final class RecentSearchClickListener implements View.OnClickListener
{
  public final int kind;
  public final Object adapter;
  public final Object query;
  @Override
  public final void onClick(final View view)
  {
    switch(kind)
    {
      case 0:
        {
          ((RecentSearchesAdapter) adapter).primaryQueryAction.invoke((String) query);
        }
        break;
      case 1:
        {
          ((RecentSearchesAdapter) adapter).secondaryQueryAction.invoke((String) query);
        }
        break;
      default:
        throw null;
    }
  }
  public RecentSearchClickListener(int kind, Object adapter, Object query)
  {
    this.kind = kind;
    this.adapter = adapter;
    this.query = query;
  }
}
