/*
 * Lists recent search queries, one row per string. Each bind attaches fresh listeners that hold
 * that row's query, so a recycled row acts on its new text. The tests expect a tap on the text to
 * run primaryQueryAction and a tap on the fill control to run secondaryQueryAction.
 */
package meetmelive.findmylife360.presentation.usecase.landing.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import meetmelive.findmylife360.R;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * Must be set before the adapter is attached, since getItemCount reads it without a null check;
   * after replacing it, the owner must call a notify method.
   */
  public List<String> queries;
  public Function1<String, Unit> primaryQueryAction, secondaryQueryAction;
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_search, parent, false))
    {
    };
  }
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    String query = queries.get(position);
    TextView text = holder.itemView.findViewById(R.id.text);
    text.setText(query);
    // The index, 0 or 1, chooses which action the listener runs.
    text.setOnClickListener(new RecentSearchClickListener(0, this, query));
    holder.itemView.findViewById(R.id.fill).setOnClickListener(new RecentSearchClickListener(1, this, query));
  }
  @Override
  public int getItemCount()
  {
    return queries.size();
  }
}
