/*
 * Pauses or resumes the video at the activity's current position in its recycler list each time
 * the observed Boolean changes, without reading its value. kind 0 pauses and kind 1 resumes.
 * target must be the owning StoriesActivity. When no view holder exists at that position, nothing
 * happens; any other kind throws a NullPointerException.
 */
package meetmelive.findmylife360.presentation.usecase.landing.other_profile;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import meetmelive.findmylife360.R;
import meetmelive.findmylife360.presentation.video.VideoView;

public final class StoriesActivityObserver implements Observer<Boolean>
{
  public final int kind;
  public final Object target;
  @Override
  public final void onChanged(Boolean it)
  {
    switch(kind)
    {
      case 0:
        {
          RecyclerView recyclerRecyclerView = (RecyclerView) ((StoriesActivity) target).findCachedViewById(R.id.recycler);
          RecyclerView.ViewHolder viewHolder = recyclerRecyclerView.findViewHolderForAdapterPosition(((StoriesActivity) target).currentPosition);
          // The item view is cast to VideoView, so every row in this recycler is expected to be
          // one.
          VideoView playingVideo = (VideoView) (viewHolder != null ? viewHolder.itemView : null);
          if(playingVideo != null)
            playingVideo.pause();
        }
        break;
      case 1:
        {
          RecyclerView recyclerRecyclerView = (RecyclerView) ((StoriesActivity) target).findCachedViewById(R.id.recycler);
          RecyclerView.ViewHolder viewHolder = recyclerRecyclerView.findViewHolderForAdapterPosition(((StoriesActivity) target).currentPosition);
          VideoView playingVideo = (VideoView) (viewHolder != null ? viewHolder.itemView : null);
          if(playingVideo != null)
            playingVideo.resume();
        }
        break;
      default:
        throw null;
    }
  }
  public StoriesActivityObserver(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }
}
