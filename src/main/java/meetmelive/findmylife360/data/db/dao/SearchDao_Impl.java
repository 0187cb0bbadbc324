/*
 * Stores and reads recent search queries over Room by hand: an insert is handed to a
 * SearchDateInsertTask together with this DAO, and a read runs raw SQL and maps its single column
 * to strings. Both happen synchronously on the caller's thread.
 */
package meetmelive.findmylife360.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.search.dao.SearchDateInsertTask;
import meetmelive.findmylife360.data.db.AppDatabase;
import meetmelive.findmylife360.data.db.entity.RecentSearchDateWrapper;

public final class SearchDao_Impl
{
  public final AppDatabase database;
  public final InsertionAdapter insertionAdapter;
  public SearchDao_Impl(AppDatabase database)
  {
    this.database = database;
    this.insertionAdapter = new InsertionAdapter(database);
  }
  public void insert(RecentSearchDateWrapper wrapper)
  {
    // The task is invoked directly with call() rather than submitted to an executor, so the caller
    // waits for the write.
    new SearchDateInsertTask(this, wrapper).call();
  }
  public List<String> recentQueries()
  {
    List<String> queries = new ArrayList<>();
    // Newest date comes first, and rowid breaks ties when two searches land in the same
    // millisecond. INSERT OR REPLACE deletes the old row and inserts a new one, so a repeated
    // query gets a fresh, higher rowid. For example, anna then ben at equal dates reads back as
    // ben, anna.
    try(Cursor cursor = database.query("SELECT `query` FROM RecentSearchDateWrapper ORDER BY date DESC, rowid DESC", null))
    {
      while(cursor.moveToNext())
        queries.add(cursor.getString(0));
    }
    return queries;
  }

  public static final class InsertionAdapter extends EntityInsertionAdapter<RecentSearchDateWrapper>
  {
    InsertionAdapter(AppDatabase database)
    {
      super(database);
    }
    @Override
    public String createQuery()
    {
      // OR REPLACE together with the query primary key keeps one row per distinct text, so
      // searching the same text again only refreshes its date.
      return "INSERT OR REPLACE INTO RecentSearchDateWrapper (`query`, date) VALUES (?, ?)";
    }
    @Override
    public void bind(SupportSQLiteStatement statement, RecentSearchDateWrapper wrapper)
    {
      // Placeholders are 1-based and follow the column order in createQuery.
      statement.bindString(1, wrapper.query);
      statement.bindLong(2, wrapper.date);
    }
  }
}
