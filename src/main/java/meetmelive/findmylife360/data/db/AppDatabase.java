/*
 * Gives the whole process one Room database over the recent-search table. It is built on first use
 * under a lock and opened on the application context.
 */
package meetmelive.findmylife360.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import meetmelive.findmylife360.data.db.entity.RecentSearchDateWrapper;

@Database(entities = RecentSearchDateWrapper.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase
{
  private static AppDatabase instance;
  public static synchronized AppDatabase get(Context context)
  {
    if(instance == null)
      instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app.db").allowMainThreadQueries().build();
    return instance;
  }
}
