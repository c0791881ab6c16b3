/*
 * Drives InterstitialAdLoader under Robolectric against the interstitial class l_2, which posts
 * each load's result to the main looper, so nothing loads until the looper is idled. One test
 * checks that a close both notifies the loader's listener and starts a new load. The other makes
 * every load fail and checks the retry count and the growing delay before each retry. The static
 * loadError and any planted Timber trees outlive a test, so tearDown clears both.
 */
package app.percentage.interstitial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import i.c.b.b.a.l_2;
import i.c.b.b.a.m_2;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {

    @After
    public void tearDown() {
        l_2.loadError = null;
        Timber.uprootAll();
    }

    @Test
    public void reloadsAfterEachCloseAndTellsItsListener() {
        int[] dismissed = {0};
        InterstitialAdLoader loader = new InterstitialAdLoader("unit", RuntimeEnvironment.getApplication(), () -> dismissed[0]++);
        shadowOf(getMainLooper()).idle();
        assertTrue(loader.isAdLoaded());

        // l_2 reports opened and closed inside show itself, so the count is 1 before any idling;
        // only the reload waits for the looper.
        loader.interstitialAd.show();
        assertEquals(1, dismissed[0]);
        assertFalse(loader.isAdLoaded());
        shadowOf(getMainLooper()).idle();
        assertTrue(loader.isAdLoaded());
    }

    @Test
    public void retriesAFailedLoadFourTimesAfterGrowingDelays() {
        l_2.loadError = new m_2(2, "Network error");
        InterstitialAdLoader loader = new InterstitialAdLoader("unit", RuntimeEnvironment.getApplication(), () -> { });
        ShadowLooper looper = shadowOf(getMainLooper());
        looper.idle();
        for (int retry = 1; retry <= 4; retry++) {
            assertEquals(retry, loader.retryCount);
            // The delay is the next task's due time less the current uptime, e.g. 30 000 ms before
            // the third retry.
            assertEquals(retry * 10_000L, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            looper.idleFor(Duration.ofSeconds(retry * 10L));
        }
        assertEquals(4, loader.retryCount);
        // After the fourth retry also fails, retryCount stays at 4 and no task is queued, which
        // the looper reports as Duration.ZERO.
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        assertFalse(loader.isAdLoaded());
    }
}
