/*
 * Builds the story list from two parallel string-array resources, users and videos, keeping every
 * entry or only one user's, and shows each story in a full-size VideoView. The adapter acts as the
 * views' interaction listener. The user button opens that user's stories, share sends the video
 * URI as text through a chooser, and hide removes the story from this list only.
 */
package meetmelive.findmylife360.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import meetmelive.findmylife360.R;
import meetmelive.findmylife360.data.dto.Story;
import meetmelive.findmylife360.presentation.usecase.landing.other_profile.StoriesActivity;

public class StoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements VideoView.OnVideoInteractionListener
{
  public final Context context;
  public final List<Story> stories = new ArrayList<>();
  /** The user's stories, or all when user is null. */
  public StoriesAdapter(Context context, String user)
  {
    this.context = context;
    String[] users = context.getResources().getStringArray(R.array.users);
    String[] videos = context.getResources().getStringArray(R.array.videos);
    for(int i = 0; i < users.length; i++)
      if(user == null || user.equals(users[i]))
        stories.add(new Story(users[i], Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + videos[i])));
  }
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    VideoView view = new VideoView(parent.getContext());
    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return new RecyclerView.ViewHolder(view)
    {
    };
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    ((VideoView) holder.itemView).bind(stories.get(position), this);
  }
  @Override
  public int getItemCount()
  {
    return stories.size();
  }
  @Override
  public void onPrimaryStoryClick(Story story)
  {
    // Starts from the adapter's context, which is the hosting activity in both places it is
    // created.
    context.startActivity(new Intent(context, StoriesActivity.class).putExtra(StoriesActivity.USER, story.user));
  }
  @Override
  public void onSecondaryStoryClick(Story story)
  {
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, story.video.toString());
    // A null title lets the chooser use its default.
    context.startActivity(Intent.createChooser(send, null));
  }
  @Override
  public void onTertiaryStoryClick(Story story)
  {
    // Story does not override equals, so indexOf finds this exact instance. Removing it shifts
    // later stories up; for example, hiding the first story leaves ben's at 0 in the tests.
    int position = stories.indexOf(story);
    stories.remove(position);
    notifyItemRemoved(position);
  }
}
