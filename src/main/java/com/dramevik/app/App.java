package com.dramevik.app;

import android.app.Application;

import app.LogTree;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

public final class App extends Application {

    @Override
    public void onCreate() {
        // Only the DAO getter is declared here; AppDatabase_Impl supplies it.
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // Plant the app's log tree into Timber.
        LogTree tree = new LogTree();
        q.a.a.b[] emptyForest = q.a.a.a_4;
        if (tree == q.a.a.d) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        // The tree is added and the array c is rebuilt under the same lock, so c matches the list
        // right after this add.
        List forest = q.a.a.b;
        synchronized (forest) {
            forest.add(tree);
            q.a.a.c = (q.a.a.b[]) forest.toArray(new q.a.a.b[forest.size()]);
        }
    }
}
