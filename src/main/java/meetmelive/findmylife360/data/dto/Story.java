/*
 * Immutable pairing of a user name with the video Uri of one story.
 */
package meetmelive.findmylife360.data.dto;

import android.net.Uri;

public final class Story
{
  public final String user;
  public final Uri video;
  public Story(String user, Uri video)
  {
    this.user = user;
    this.video = video;
  }
}
