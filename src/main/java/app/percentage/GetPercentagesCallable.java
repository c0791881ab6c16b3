package app.percentage;

import android.database.Cursor;

import h.t.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetPercentagesCallable implements Callable<List<CachedPercentage>> {

    public final CachedPercentageDaoImpl dao;

    public final j_2 statement;

    public GetPercentagesCallable(CachedPercentageDaoImpl dao, j_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<CachedPercentage> call() {
        Cursor cursor = h.t.p.b.c(this.dao.database, this.statement, false, null);
        try {
            int uriPathColumn = h.i.b.e.x(cursor, "uriPath");
            int percentageColumn = h.i.b.e.x(cursor, "percentage");
            // Sized from the row count. An empty result yields an empty list, not null.
            ArrayList percentages = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes one CachedPercentage, in cursor order.
                percentages.add(new CachedPercentage(cursor.getString(uriPathColumn), cursor.getFloat(percentageColumn)));
            }
            return percentages;
        } finally {
            // The cursor is closed and statement.z() is called even if reading a row throws.
            cursor.close();
            this.statement.z();
        }
    }
}
