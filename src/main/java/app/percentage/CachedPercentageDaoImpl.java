/*
 * Stores and reads CachedPercentage rows through Room. Inserts hand the array and the shared
 * insertionAdapter to InsertPercentagesCallable, which wraps them in a transaction. Reads acquire
 * a SELECT query that GetPercentagesCallable runs and then releases. Both go through
 * CoroutinesRoom.execute, so callers suspend rather than block.
 */
package app.percentage;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CachedPercentageDaoImpl implements PercentageDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<CachedPercentage> insertionAdapter;

    public CachedPercentageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CachedPercentage>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, CachedPercentage cachedPercentage) {
                // Parameter indexes are 1-based and follow the column order in createQuery, so
                // uriPath binds to the first placeholder and percentage to the second.
                String uriPath = cachedPercentage.uriPath;
                if (uriPath == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uriPath);
                }
                statement.bindDouble(2, cachedPercentage.percentage);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a row that breaks a table constraint fail the statement with an
                // exception instead of being replaced or skipped.
                return "INSERT OR ABORT INTO `CachedPercentage` (`uriPath`,`percentage`) VALUES (?,?)";
            }
        };
    }

    @Override
    public Object insert(CachedPercentage[] entities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertPercentagesCallable(this, entities), continuation);
    }

    @Override
    public Object getAllPercentages(Continuation<? super List<CachedPercentage>> continuation) {
        // The query has zero bind arguments. A fresh one is acquired on every call because the
        // callable releases it after reading.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CachedPercentage", 0);
        return CoroutinesRoom.execute(database, false, new GetPercentagesCallable(this, statement), continuation);
    }
}
