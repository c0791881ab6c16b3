package app.percentage;

import java.util.concurrent.Callable;

import l.k_2;

public class InsertPercentagesCallable implements Callable<k_2> {

    public final CachedPercentageDaoImpl dao;

    public final CachedPercentage[] entities;

    public InsertPercentagesCallable(CachedPercentageDaoImpl dao, CachedPercentage[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public k_2 call() {
        // l() runs only if every insert succeeded, and g() runs in every case. An empty array
        // inserts nothing but still calls both.
        dao.database.c();
        try {
            h.t.d<CachedPercentage> adapter = dao.insertionAdapter;
            CachedPercentage[] items = this.entities;
            // One statement is rebound and executed for each entity instead of being compiled per
            // row.
            h.v.a.f.f_2 statement = adapter.a();
            try {
                for (CachedPercentage cachedPercentage : items) {
                    adapter.d(statement, cachedPercentage);
                    statement.f.executeInsert();
                }
            } finally {
                // The statement is handed back to the adapter even when an insert throws.
                adapter.c(statement);
            }
            dao.database.l();
            return k_2.a;
        } finally {
            dao.database.g();
        }
    }

}
