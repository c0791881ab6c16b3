/*
 * Keeps an interstitial ad loaded and reloads it after use or failure. The constructor builds the
 * ad and a callback object, then calls loadAd. loadAd only starts a request when none is in
 * flight, and the loading flag it shares with the callbacks is cleared when a load succeeds or
 * fails. Closing the ad notifies the dismissal listener and requests the next one. A failed load
 * schedules a delayed retry. isAdLoaded reports readiness.
 */
package app.percentage.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import app.text.StringHelper;

import i.c.b.b.a.c;
import i.c.b.b.a.e;
import i.c.b.b.a.l_2;
import i.c.b.b.a.m_2;
import i.c.b.b.c.k_2;
import i.c.b.b.f.a.fl2;
import i.c.b.b.f.a.ym2;

import java.util.Objects;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader {

    public c adListener;

    public final Handler handler;

    public l_2 interstitialAd;

    public final OnInterstitialDismissedListener listener;
    /**
     * True from the start of a request until the loaded or failed callback clears it, and while it
     * is true loadAd does nothing.
     */
    public boolean loading;

    /**
     * Counts scheduled retries and sets each retry's delay.
     */
    public int retryCount;

    public InterstitialAdLoader(String adUnit, Context context, OnInterstitialDismissedListener onInterstitialDismissedListener) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onInterstitialDismissedListener, "onInterstitialDismissedListener");
        this.listener = onInterstitialDismissedListener;
        l_2 interstitialAd = new l_2(context);
        interstitialAd.c(adUnit);
        interstitialAd.b(this.adListener);
        this.interstitialAd = interstitialAd;
        // Created with no Looper argument, so it binds to the constructing thread's Looper, and
        // retries run on that thread.
        this.handler = new Handler();
        this.adListener = new c() {
            @Override
            public void A() {
                InterstitialAdLoader.this.loading = false;
                Timber.d("onAdLoaded");
            }

            @Override
            public void F() {
                Timber.d("onAdOpened");
            }

            @Override
            public void c() {
                Timber.d("onAdClosed");
                // The dismissal listener runs before the next ad is requested.
                InterstitialAdLoader.this.listener.onInterstitialDismissed();
                InterstitialAdLoader.this.loadAd();
            }

            @Override
            public void l() {
                Timber.d("onAdClicked");
            }

            @Override
            public void n(m_2 adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                String message = "onAdFailedToLoad " + adError;
                Timber.Tree tree = Timber.asTree();
                tree.d(message);
                InterstitialAdLoader.this.loading = false;
                tree.e(StringHelper.newBuilderWith1("Interstitial ad failed to load: ").append(adError.b).toString());
                InterstitialAdLoader loader = InterstitialAdLoader.this;
                // Attempt 0 waits 10 s, then 20, 30 and 40 s. Once retryCount reaches 4, no
                // further retry is posted.
                int attempt = loader.retryCount;
                // Retry with a delay that grows with each failed attempt
                if (attempt <= 3) {
                    attempt++;
                    loader.retryCount = attempt;
                    loader.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            InterstitialAdLoader.this.loadAd();
                        }
                    }, attempt * 10000);
                }
            }

            @Override
            public void u() {
                Timber.d("onAdLeftApplication");
            }
        };
        loadAd();
    }

    public final void loadAd() {
        Timber.d(StringHelper.newBuilderWith1("loadAd: loading = ").append(this.loading).toString());
        // Skipping while loading stops overlapping requests, for example a retry that fires during
        // a load started by closing the ad.
        if (!this.loading) {
            this.loading = true;
            interstitialAd.a(new e.a().a());
            interstitialAd.b(this.adListener);
        }
    }

    public final boolean isAdLoaded() {
        // requireNonNull throws NullPointerException if field a is unset. A null field e, or a
        // RemoteException from h0, counts as not loaded.
        ym2 delegate = this.interstitialAd.a;
        Objects.requireNonNull(delegate);
        boolean isAdLoaded;
        try {
            fl2 remoteAd = delegate.e;
            if (remoteAd != null) {
                isAdLoaded = remoteAd.h0();
            } else {
                isAdLoaded = false;
            }
        } catch (RemoteException ex) {
            k_2.b3("#007 Could not call remote method.", ex);
            isAdLoaded = false;
        }
        Timber.d("isAdLoaded = " + isAdLoaded);
        return isAdLoaded;
    }
}
