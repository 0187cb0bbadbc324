/*
 * Inserts one recent-search record inside a database transaction, using the DAO's shared insertion
 * adapter. The statement is acquired, bound to the wrapper and executed, then released whether the
 * insert succeeds or fails. The transaction is marked successful only after the insert.
 * endTransaction runs in finally, so a failure ends the transaction without that mark and it is
 * rolled back.
 */
package app.search.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

import meetmelive.findmylife360.data.db.dao.SearchDao_Impl;
import meetmelive.findmylife360.data.db.entity.RecentSearchDateWrapper;

public class SearchDateInsertTask implements Callable<Unit>
{
  public final SearchDao_Impl daoImpl;
  public final RecentSearchDateWrapper wrapper;
  public SearchDateInsertTask(SearchDao_Impl daoImpl, RecentSearchDateWrapper wrapper)
  {
    this.daoImpl = daoImpl;
    this.wrapper = wrapper;
  }
  @Override
  public Unit call()
  {
    daoImpl.database.beginTransaction();
    try
    {
      SearchDao_Impl.InsertionAdapter adapter = daoImpl.insertionAdapter;
      SupportSQLiteStatement statement = adapter.acquire();
      try
      {
        adapter.bind(statement, wrapper);
        statement.executeInsert();
      }
      catch(Throwable e)
      {
        // The statement is released before rethrowing, so the shared adapter gets it back even on
        // failure.
        adapter.release(statement);
        throw e;
      }
      // Release the shared statement after a successful insert.
      adapter.release(statement);
      daoImpl.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally
    {
      daoImpl.database.endTransaction();
    }
  }
}
