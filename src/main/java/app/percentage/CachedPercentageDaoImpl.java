package app.percentage;

/**
 * Writes CachedPercentage rows through insertionAdapter, binding uriPath as column 1 and
 * percentage as column 2.
 */
public final class CachedPercentageDaoImpl implements PercentageDao {

    public final h.t.h_2 database;

    public final h.t.d<CachedPercentage> insertionAdapter;

    public CachedPercentageDaoImpl(h.t.h_2 database) {
        this.database = database;
        this.insertionAdapter = new h.t.d<CachedPercentage>(database) {
            @Override
            public void d(h.v.a.f.f_2 statement, CachedPercentage cachedPercentage) {
                CachedPercentage item = cachedPercentage;
                String uriPath = item.uriPath;
                // A null uriPath is bound as SQL NULL instead of being passed to bindString.
                if (uriPath == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, uriPath);
                }
                // The float is widened to double, so 0.1f is stored as 0.10000000149011612.
                statement.e.bindDouble(2, (double) item.percentage);
            }

            @Override
            public String b() {
                // INSERT OR ABORT: a constraint conflict aborts this statement with an error.
                return "INSERT OR ABORT INTO `CachedPercentage` (`uriPath`,`percentage`) VALUES (?,?)";
            }
        };
    }
}
