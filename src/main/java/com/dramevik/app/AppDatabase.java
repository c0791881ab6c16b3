/*
 * Room database contract exposing a single PercentageDao accessor, implemented by
 * AppDatabase_Impl.
 */
package com.dramevik.app;

import app.percentage.PercentageDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PercentageDao getPercentageDao();
}
