package app.search.dao;

import androidx.room.EntityInsertionAdapter;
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
    daoImpl.database.c();
    try
    {
      EntityInsertionAdapter adapter = daoImpl.insertionAdapter;
      SupportSQLiteStatement statement = adapter.a();
      try
      {
        adapter.e(statement, wrapper);
        statement.u0();
      }
      catch(Throwable e)
      {
        adapter.d(statement);
        throw e;
      }
      // Release the shared statement after a successful insert.
      if(statement == adapter.c)
        adapter.a.set(false);
      daoImpl.database.j();
      return Unit.INSTANCE;
    }
    finally
    {
      daoImpl.database.f();
    }
  }
}
