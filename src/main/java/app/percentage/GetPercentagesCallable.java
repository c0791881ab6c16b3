/*
 * Runs a prepared SELECT on the DAO's database and turns each cursor row into a CachedPercentage.
 * It returns them in cursor order, or an empty list when there are no rows.
 */
package app.percentage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetPercentagesCallable implements Callable<List<CachedPercentage>> {

    public final CachedPercentageDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public GetPercentagesCallable(CachedPercentageDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<CachedPercentage> call() {
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop, and a missing column throws
            // before any row is read.
            int uriPathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uriPath");
            int percentageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "percentage");
            // Presized to the row count so the list never grows while filling.
            ArrayList percentages = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                percentages.add(new CachedPercentage(cursor.getString(uriPathColumn), cursor.getFloat(percentageColumn)));
            }
            return percentages;
        } finally {
            // The cursor is closed and statement.release() is called even if reading a row throws.
            cursor.close();
            this.statement.release();
        }
    }
}
