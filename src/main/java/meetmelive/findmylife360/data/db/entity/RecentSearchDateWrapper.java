/*
 * Room entity for one recent search: the query text is the primary key, and date is its
 * epoch-millisecond timestamp used for newest-first ordering.
 */
package meetmelive.findmylife360.data.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RecentSearchDateWrapper
{
  @PrimaryKey
  @NonNull
  public final String query;
  public final long date;
  public RecentSearchDateWrapper(String query, long date)
  {
    this.query = query;
    this.date = date;
  }
}
