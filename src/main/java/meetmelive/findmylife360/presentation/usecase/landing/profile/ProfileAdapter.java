/*
 * Profile list with a single row: a header of three buttons built in code. Each button hands its
 * index to a ProfileClickListener that runs one of the three actions set by the owner. The tests
 * expect indexes 0, 1 and 2 to run the primary, secondary and tertiary action.
 */
package meetmelive.findmylife360.presentation.usecase.landing.profile;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * These stay null until the owning fragment assigns them, which it does before setting the
   * adapter.
   */
  public Function0<Unit> primaryClickAction, secondaryClickAction, tertiaryClickAction;
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    LinearLayout header = new LinearLayout(parent.getContext());
    // Label order must match action order, since a button's index picks its action.
    String[] labels = {"Stories", "Searches", "Close"};
    for(int i = 0; i < labels.length; i++)
    {
      Button button = new Button(parent.getContext());
      button.setText(labels[i]);
      button.setOnClickListener(new ProfileClickListener(i, this));
      header.addView(button);
    }
    return new RecyclerView.ViewHolder(header)
    {
    };
  }
  /**
   * Nothing depends on position, so binding has no work to do.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
  }
  @Override
  public int getItemCount()
  {
    return 1;
  }
}
