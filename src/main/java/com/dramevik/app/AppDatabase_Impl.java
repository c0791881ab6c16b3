package com.dramevik.app;

import android.content.Context;

import app.percentage.CachedPercentageDaoImpl;
import app.percentage.PercentageDao;

import h.t.g_2;
import h.t.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile PercentageDao _percentageDao;

    @Override
    public h.v.a.c f(h.t.c configuration) {
        // The identity hash passed here must equal the one written into room_master_table below;
        // change both literals together.
        final i_2 _openCallback = new i_2(configuration, new i_2.a(1) {
            @Override
            public void a(h.v.a.b db) {
                ((h.v.a.f.a) db).e.execSQL("CREATE TABLE IF NOT EXISTS `CachedPercentage` (`uriPath` TEXT NOT NULL, `percentage` REAL NOT NULL, PRIMARY KEY(`uriPath`))");
                ((h.v.a.f.a) db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((h.v.a.f.a) db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '112ecbf46cb81b9705fbf540a89fe5f4')");
            }

            @Override
            public void b(h.v.a.b db) {
                ((h.v.a.f.a) db).e.execSQL("DROP TABLE IF EXISTS `CachedPercentage`");
                // Each h_3 entry is only null-checked here, and a null entry throws
                // NullPointerException.
                if (AppDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h_3.get(_i));
                    }
                }
            }

            @Override
            public void c(h.v.a.b db) {
                if (AppDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h_3.get(_i));
                    }
                }
            }

            @Override
            public void d(h.v.a.b db) {
                // The order is: assign a_4, then call i(db), then call each h_3 entry's a(db) in
                // list order.
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.i(db);
                if (AppDatabase_Impl.this.h_3 != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h_3.get(_i).a(db);
                    }
                }
            }

            @Override
            public void e(h.v.a.b db) {}

            @Override
            public void f(h.v.a.b db) {
                h.t.p.b.a(db);
            }

            @Override
            public i_2.b g(h.v.a.b db) {
                // These column details must match the CREATE TABLE statement in a. Any difference
                // makes g return false, with both layouts in the message.
                final HashMap<String, h.t.p.c.a> _columnsCachedPercentage = new HashMap<String, h.t.p.c.a>(2);
                _columnsCachedPercentage.put("uriPath", new h.t.p.c.a("uriPath", "TEXT", true, 1, null, 1));
                _columnsCachedPercentage.put("percentage", new h.t.p.c.a("percentage", "REAL", true, 0, null, 1));
                final HashSet<h.t.p.c.b> _foreignKeysCachedPercentage = new HashSet<h.t.p.c.b>(0);
                final HashSet<h.t.p.c.d> _indicesCachedPercentage = new HashSet<h.t.p.c.d>(0);
                final h.t.p.c _infoCachedPercentage = new h.t.p.c("CachedPercentage", _columnsCachedPercentage, _foreignKeysCachedPercentage, _indicesCachedPercentage);
                final h.t.p.c _existingCachedPercentage = h.t.p.c.a(db, "CachedPercentage");
                if (! _infoCachedPercentage.equals(_existingCachedPercentage)) {
                    return new i_2.b(false, "CachedPercentage(com.dramevik.app.success_calculator.CachedPercentage).\n"
                            + " Expected:\n" + _infoCachedPercentage + "\n"
                            + " Found:\n" + _existingCachedPercentage);
                }
                return new i_2.b(true, null);
            }
        }, "112ecbf46cb81b9705fbf540a89fe5f4", "fb2bdc5c2eb5bb9c7a68b4b2d33f8a48");
        // A null context fails here, after the callback is built but before any helper is created.
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured open helper factory must be the framework one.
        h.v.a.f.d factory = (h.v.a.f.d) configuration.a;
        // name is passed through unchanged, null included.
        return new h.v.a.f.c(context, name, _openCallback);
    }

    @Override
    public g_2 e() {
        // There are no shadow tables or views, and CachedPercentage is the only table listed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "CachedPercentage");
    }

    @Override
    public PercentageDao getPercentageDao() {
        // The volatile field lets the unlocked read see a fully built DAO, and the lock ensures
        // only one CachedPercentageDaoImpl is ever created.
        if (_percentageDao != null) {
            return _percentageDao;
        } else {
            synchronized(this) {
                if(_percentageDao == null) {
                    _percentageDao = new CachedPercentageDaoImpl(this);
                }
                return _percentageDao;
            }
        }
    }
}
