/*
 * Implements AppDatabase for Room: builds the open helper that creates, validates and opens the
 * single CachedPercentage table, registers that table for invalidation tracking, and creates one
 * CachedPercentageDaoImpl per database instance on first request. The delegate's callbacks run
 * only when the file is first opened. The identity hash stored in room_master_table must equal the
 * one passed to RoomOpenHelper, so both copies change together with the schema.
 */
package com.dramevik.app;

import android.content.Context;

import app.percentage.CachedPercentageDaoImpl;
import app.percentage.PercentageDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked first read in getPercentageDao sees a fully built DAO published by
     * another thread; null until first requested.
     */
    public volatile PercentageDao _percentageDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // uriPath is the primary key, so each path holds at most one percentage; neither
                // column accepts NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CachedPercentage` (`uriPath` TEXT NOT NULL, `percentage` REAL NOT NULL, PRIMARY KEY(`uriPath`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, overwritten on each
                // create, holding the hash checked on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '112ecbf46cb81b9705fbf540a89fe5f4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `CachedPercentage`");
                // Each mCallbacks entry is only null-checked here, and a null entry throws
                // NullPointerException.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The order is: assign mDatabase, then call internalInitInvalidationTracker(db), then
                // call each mCallbacks entry's onOpen(db) in list order.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {}

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migration steps and drops any FTS sync triggers Room left in the
                // file.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // These column details must match the CREATE TABLE statement in createAllTables. Any
                // difference makes onValidateSchema return invalid, with both layouts in the message.
                final HashMap<String, TableInfo.Column> _columnsCachedPercentage = new HashMap<String, TableInfo.Column>(2);
                // Arguments are name, SQL type and notNull, then primary-key position: 1 for the
                // only key column and 0 for others such as percentage, with no default value.
                _columnsCachedPercentage.put("uriPath", new TableInfo.Column("uriPath", "TEXT", true, 1, null, 1));
                _columnsCachedPercentage.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPercentage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCachedPercentage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCachedPercentage = new TableInfo("CachedPercentage", _columnsCachedPercentage, _foreignKeysCachedPercentage, _indicesCachedPercentage);
                // TableInfo.read describes the table as it is on disk, so a missing table, an
                // extra column or a changed type all fail the equality below.
                final TableInfo _existingCachedPercentage = TableInfo.read(db, "CachedPercentage");
                if (! _infoCachedPercentage.equals(_existingCachedPercentage)) {
                    return new RoomOpenHelper.ValidationResult(false, "CachedPercentage(app.percentage.CachedPercentage).\n"
                            + " Expected:\n" + _infoCachedPercentage + "\n"
                            + " Found:\n" + _existingCachedPercentage);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "112ecbf46cb81b9705fbf540a89fe5f4", "fb2bdc5c2eb5bb9c7a68b4b2d33f8a48");
        Context context = configuration.context;
        // A null name is passed through unchanged; the framework helper then keeps the database in
        // memory instead of a file.
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured open helper factory must be the framework one.
        FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;
        // Building the helper does not open the file; the delegate callbacks above run on the
        // first getWritableDatabase or getReadableDatabase call.
        return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // CachedPercentage is the only tracked table, with no shadow tables or views, so observers
        // of it are notified of writes to that table alone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CachedPercentage");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread; the DELETE runs in a transaction and empties only
        // CachedPercentage, leaving the schema and room_master_table intact.
        super.assertNotMainThread();
        runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `CachedPercentage`"));
    }

    @Override
    public PercentageDao getPercentageDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check under the lock stops two threads that both saw null from each building one.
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
