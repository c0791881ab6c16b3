package app.percentage;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertPercentagesCallable implements Callable<Unit> {

    public final CachedPercentageDaoImpl dao;

    public final CachedPercentage[] entities;

    public InsertPercentagesCallable(CachedPercentageDaoImpl dao, CachedPercentage[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() {
        // setTransactionSuccessful() runs only if every insert succeeded, and endTransaction() runs
        // in every case. An empty array inserts nothing but still calls both.
        dao.database.beginTransaction();
        try {
            // One statement is rebound and executed for each entity instead of being compiled per
            // row, and handed back to the adapter even when an insert throws.
            dao.insertionAdapter.insert(this.entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }

}
