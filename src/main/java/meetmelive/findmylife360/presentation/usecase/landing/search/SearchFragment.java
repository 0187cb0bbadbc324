/*
 * Search tab. A typed query or a tapped recent query is stored with the current time, the list is
 * reloaded newest first, and StoriesActivity opens for that user name. Tapping a row's fill
 * control only copies its text into the field. The DAO is created in onViewCreated, so search
 * needs the view to exist.
 */
package meetmelive.findmylife360.presentation.usecase.landing.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import meetmelive.findmylife360.R;
import meetmelive.findmylife360.data.db.AppDatabase;
import meetmelive.findmylife360.data.db.dao.SearchDao_Impl;
import meetmelive.findmylife360.data.db.entity.RecentSearchDateWrapper;
import meetmelive.findmylife360.presentation.usecase.landing.other_profile.StoriesActivity;

public class SearchFragment extends Fragment
{
  /**
   * Public and created with the fragment, so the list it holds can be read back after searches.
   */
  public final RecentSearchesAdapter adapter = new RecentSearchesAdapter();
  private SearchDao_Impl dao;
  public SearchFragment()
  {
    super(R.layout.search);
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    dao = new SearchDao_Impl(AppDatabase.get(requireContext()));
    EditText query = view.findViewById(R.id.query);
    // Any editor action runs a search whatever its id, and returning true consumes it.
    query.setOnEditorActionListener((textView, actionId, event) ->
    {
      search(textView.getText().toString());
      return true;
    });
    adapter.primaryQueryAction = this::search;
    adapter.secondaryQueryAction = text ->
    {
      query.setText(text);
      return Unit.INSTANCE;
    };
    adapter.queries = dao.recentQueries();
    ((RecyclerView) view.findViewById(R.id.recycler)).setAdapter(adapter);
  }
  /**
   * Empty text is ignored entirely: nothing is stored and nothing opens. A repeated query replaces
   * its row, so searching anna, ben, anna leaves the list as anna, ben.
   */
  public Unit search(String query)
  {
    if(!query.isEmpty())
    {
      dao.insert(new RecentSearchDateWrapper(query, System.currentTimeMillis()));
      adapter.queries = dao.recentQueries();
      // The list object is replaced rather than edited, so a full refresh is needed.
      adapter.notifyDataSetChanged();
      startActivity(new Intent(requireContext(), StoriesActivity.class).putExtra(StoriesActivity.USER, query));
    }
    return Unit.INSTANCE;
  }
}
