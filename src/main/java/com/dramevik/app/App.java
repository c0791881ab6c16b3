/*
 * Application entry point that initializes the Audience Network ads SDK and then plants a LogTree
 * into Timber, once per process start.
 */
package com.dramevik.app;

import android.app.Application;

import app.LogTree;

import com.facebook.ads.AudienceNetworkAds;

import timber.log.Timber;

public final class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // Plant the app's log tree into Timber.
        Timber.plant(new LogTree());
    }
}
