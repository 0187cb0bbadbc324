/*
 * Story cell that wraps the platform VideoView from the video layout and adds user, share and hide
 * buttons. bind loads and starts a story and routes the buttons to the listener with indexes 0, 1
 * and 2. pause and resume stop and restart that same player.
 */
package meetmelive.findmylife360.presentation.video;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;

import meetmelive.findmylife360.R;
import meetmelive.findmylife360.data.dto.Story;

public class VideoView extends FrameLayout
{
  public interface OnVideoInteractionListener
  {
    void onPrimaryStoryClick(Story story);
    void onSecondaryStoryClick(Story story);
    void onTertiaryStoryClick(Story story);
  }

  /**
   * Fully qualified because this class shares the platform class's simple name.
   */
  public final android.widget.VideoView player;
  public VideoView(Context context)
  {
    super(context);
    inflate(context, R.layout.video, this);
    player = findViewById(R.id.player);
  }
  public void bind(Story story, OnVideoInteractionListener listener)
  {
    // Playback starts on every bind, so a recycled cell switches straight to its new story.
    player.setVideoURI(story.video);
    player.start();
    Button user = findViewById(R.id.user);
    user.setText(story.user);
    // Listeners are replaced on each bind so they always carry the current story.
    user.setOnClickListener(new VideoClickListener(0, listener, story));
    findViewById(R.id.share).setOnClickListener(new VideoClickListener(1, listener, story));
    findViewById(R.id.hide).setOnClickListener(new VideoClickListener(2, listener, story));
  }
  public void pause()
  {
    player.pause();
  }
  public void resume()
  {
    player.start();
  }
}
