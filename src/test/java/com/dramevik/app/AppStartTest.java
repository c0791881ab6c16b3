/*
 * Starts the app through StartApp and reads Android's log, as captured by ShadowLog, to check
 * start-up. It checks that the first planted tree is a LogTree, that the splash logs the ad
 * opening or the ad's load error, and that the push service logs each new token. The static ad
 * error and the planted trees persist between tests, so tearDown resets them.
 */
package com.dramevik.app;

import static org.junit.Assert.assertTrue;


import app.LogTree;

import com.dramevik.app.notifications.MyFirebaseMessagingService;

import i.c.b.b.a.l_2;
import i.c.b.b.a.m_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        l_2.loadError = null;
        Timber.uprootAll();
    }

    @Test
    public void appPassesTheSplashAdToTheCalculator() throws Exception {
        StartApp.calculator();
        assertTrue(Timber.forest().get(0) instanceof LogTree);
        assertTrue(logged("SplashFragment", "onAdOpened"));
    }

    @Test
    public void splashMovesOnWhenTheAdFailsToLoad() throws Exception {
        l_2.loadError = new m_2(3, "No fill");
        StartApp.calculator();
        // The logged text is m_2's toString, so its code and message appear in the
        // LoadAdError(code=..., message=...) form.
        assertTrue(logged("SplashFragment", "onAdFailedToLoad LoadAdError(code=3, message=No fill)"));
    }

    @Test
    public void pushServiceLogsEachNewToken() {
        // No app start-up runs in this test, so the LogTree that calculator() would leave planted
        // is added by hand.
        Timber.plant(new LogTree());
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertTrue(logged("MyFirebaseMessagingService", "onNewToken : token-1"));
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }
}
