/*
 * Sends a click on a story video to the interaction listener, passing the Story it was built with.
 * kind 0, 1 or 2 selects the primary, secondary or tertiary callback. Both fields are cast on each
 * click, so listener must implement OnVideoInteractionListener and story must be a Story.
 */
package meetmelive.findmylife360.presentation.video;

import android.view.View;

import meetmelive.findmylife360.data.dto.Story;

public final class VideoClickListener implements View.OnClickListener
{
  public final int kind;
  public final Object story, listener;
  @Override
  public final void onClick(final View view)
  {
    switch(kind)
    {
      case 0:
        {
          ((VideoView.OnVideoInteractionListener) listener).onPrimaryStoryClick((Story) story);
        }
        break;
      case 1:
        {
          ((VideoView.OnVideoInteractionListener) listener).onSecondaryStoryClick((Story) story);
        }
        break;
      case 2:
        {
          ((VideoView.OnVideoInteractionListener) listener).onTertiaryStoryClick((Story) story);
        }
        break;
      default:
        throw null;
    }
  }
  /**
   * The constructor takes the listener before the story, the reverse of the field declaration
   * order.
   */
  public VideoClickListener(int kind, Object listener, Object story)
  {
    this.kind = kind;
    this.listener = listener;
    this.story = story;
  }
}
