package com.dramevik.app;

import app.percentage.PercentageDao;

import h.t.h_2;

/**
 * Only the DAO getter is declared here; AppDatabase_Impl supplies it.
 */
public abstract class AppDatabase extends h_2 {
    public abstract PercentageDao getPercentageDao();
}
