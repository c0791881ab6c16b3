/*
 * Runs the splash screen: once the ads initializer reports its status, it logs each adapter,
 * prepares the interstitial object, attaches callbacks and then leaves for the next destination.
 * onViewCreated creates that object, stores it in googleInterstitialAd and registers splashAction
 * with xm2.e(), which queues it, runs it at once or starts initialization. When the loaded
 * callback fires, the object's show() is called and navigation follows; when loading fails,
 * navigation happens without it. The callbacks reach the shared field only through
 * getGoogleInterstitialAd.
 */
package com.dramevik.app.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dramevik.calculator.R;

import i.c.b.b.a.e;
import i.c.b.b.a.l_2;
import i.c.b.b.a.m_2;
import i.c.b.b.a.q_2;
import i.c.b.b.c.k_2;
import i.c.b.b.f.a.an2;
import i.c.b.b.f.a.bb;
import i.c.b.b.f.a.cn2;
import i.c.b.b.f.a.d0;
import i.c.b.b.f.a.fl2;
import i.c.b.b.f.a.hb;
import i.c.b.b.f.a.hm2;
import i.c.b.b.f.a.p_2;
import i.c.b.b.f.a.pk2;
import i.c.b.b.f.a.sk;
import i.c.b.b.f.a.xm2;
import i.c.b.b.f.a.ym2;
import i.c.b.b.f.a.zm2;

import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class SplashFragment extends Fragment {
    /**
     * Set in onViewCreated and never cleared; callbacks read it only through
     * getGoogleInterstitialAd.
     */
    public l_2 googleInterstitialAd;

    public SplashFragment() {
        super(R.layout.fragment_splash);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        l_2 googleInterstitialAd = new l_2(requireActivity());
        this.googleInterstitialAd = googleInterstitialAd;
        if (googleInterstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleInterstitialAd");
            throw null;
        }
        googleInterstitialAd.c(getString(R.string.splash_ad_unit));
        Context context = requireContext();
        i.c.b.b.a.x.c splashAction = new i.c.b.b.a.x.c() {
            @Override
            public final void a(i.c.b.b.a.x.b initializationStatus) {
                Intrinsics.checkNotNullExpressionValue(initializationStatus, "initializationStatus");
                Map<String, i.c.b.b.a.x.a> statusMap = initializationStatus.a();
                // One log line per adapter entry: key X with latency 12 and description Ready
                // gives "Adapter name: X, Description: Ready, Latency: 12". An empty map logs
                // nothing.
                for (String adapterClass : statusMap.keySet()) {
                    i.c.b.b.a.x.a status = statusMap.get(adapterClass);
                    // A null status throws NullPointerException, ending the loop and skipping the
                    // ad calls and navigation below.
                    Intrinsics.checkNotNull(status);
                    String format = String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass,
                            status.Z(), status.a0());
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    Timber.d(format);
                }
                // Both calls go through getGoogleInterstitialAd and happen only after every status
                // line is logged, inside this same callback.
                SplashFragment.getGoogleInterstitialAd(SplashFragment.this).a(new e.a().a());
                SplashFragment.getGoogleInterstitialAd(SplashFragment.this).b(new i.c.b.b.a.c() {
                    @Override
                    public void A() {
                        Timber.d("onAdLoaded");
                        // From here to the log line, only a mediation adapter class name is
                        // fetched for logging; every failure leaves value null, and the ad is
                        // still shown and navigation still happens.
                        ym2 interstitialAdImpl = SplashFragment.getGoogleInterstitialAd(SplashFragment.this).a;
                        Objects.requireNonNull(interstitialAdImpl);
                        String value = null;
                        hm2 responseInfoImpl;
                        try {
                            fl2 adManager = interstitialAdImpl.e;
                            if (adManager != null) {
                                responseInfoImpl = adManager.B();
                            } else {
                                responseInfoImpl = null;
                            }
                        } catch (RemoteException e) {
                            k_2.b3("#007 Could not call remote method.", e);
                            responseInfoImpl = null;
                        }
                        q_2 responseInfo = q_2.a(responseInfoImpl);
                        if (responseInfo != null) {
                            try {
                                value = responseInfo.a.s();
                            } catch (RemoteException e) {
                                k_2.S2("Could not forward getMediationAdapterClassName to ResponseInfo.", e);
                            }
                        }
                        Timber.d("Interstitial adapter class name: %s", value);

                        // Navigation follows show() at once; it does not wait for onAdClosed, which
                        // only logs.
                        SplashFragment.getGoogleInterstitialAd(SplashFragment.this).show();

                        SplashFragment fragment = SplashFragment.this;
                        // Mirrors the Kotlin findNavController extension;
                        // NavHostFragment.findNavController throws IllegalStateException if this
                        // fragment is not inside a NavHost.
                        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                        // Both the loaded and the failed path use splashNextAction; navigate
                        // throws IllegalArgumentException if the current destination has no such
                        // action.
                        controller.navigate(R.id.splashNextAction);
                    }

                    @Override
                    public void c() {
                        Timber.d("onAdClosed");
                    }

                    @Override
                    public void F() {
                        Timber.d("onAdOpened");
                    }

                    @Override
                    public void l() {
                        Timber.d("onAdClicked");
                    }

                    @Override
                    public void n(m_2 adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        String message = "onAdFailedToLoad " + adError;
                        Timber.d(message);

                        // With no ad loaded, navigation still happens, so the splash screen is
                        // left on failure as well as on success.
                        SplashFragment fragment = SplashFragment.this;
                        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                        controller.navigate(R.id.splashNextAction);
                    }

                    @Override
                    public void u() {
                        Timber.d("onAdLeftApplication");
                    }
                });
            }
        };
        xm2 mobileAds = xm2.e();
        // Checks and updates of mobileAds.d and mobileAds.e happen under this lock, and d is set
        // before the lock is released, so a second caller arriving during initialization only
        // queues its listener.
        synchronized (mobileAds.b) {
            // Queue the listener while initialization is pending, call it at once when done, else start initialization.
            if (mobileAds.d) {
                xm2.e().a_4.add(splashAction);
            } else if (mobileAds.e) {
                // The listener runs synchronously on this thread while the lock is still held.
                splashAction.a(mobileAds.a());
            } else {
                // Set before any initialization call and not reset in this method, so every later
                // caller takes the queuing branch above.
                mobileAds.d = true;
                xm2.e().a_4.add(splashAction);
                try {
                    if (bb.b == null) {
                        bb.b = new bb();
                    }
                    bb.b.a(context, null);
                    mobileAds.d(context);

                    // These calls on mobileAds.c run in this order; a RemoteException from any of
                    // them skips the rest, including the check below.
                    mobileAds.c.h1(mobileAds.new a(null));
                    mobileAds.c.g4(new hb());
                    mobileAds.c.initialize();
                    mobileAds.c.U5(null, new i.c.b.b.d.b<>(new an2(mobileAds, context)));
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);

                    d0.a(context);
                    p_2<Boolean> initFlag = d0.G2;
                    // The branch needs both a false flag and a mobileAds.b() result not ending in
                    // "0": "x1" enters it, while "x0" skips it.
                    if (!pk2.j.f.a(initFlag).booleanValue() && !mobileAds.b().endsWith("0")) {
                        k_2.i3(
                                "Google Mobile Ads SDK initialization functionality unavailable for this session. "
                                        + "Ad requests can be made at any time.");
                        mobileAds.h = new cn2(mobileAds);
                        // Here zm2 receives the listener, rather than the listener being run
                        // inline as in the already-initialized branch.
                        sk.b.post(new zm2(mobileAds, splashAction));
                    }
                } catch (RemoteException e) {
                    // The exception is only logged; the listener stays queued and onViewCreated
                    // returns normally.
                    k_2.X2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }

    /**
     * Throws if called before onViewCreated assigns the field; throw null still raises
     * NullPointerException if Intrinsics.throwUninitializedPropertyAccessException returns.
     */
    public static final l_2 getGoogleInterstitialAd(SplashFragment fragment) {
        l_2 interstitialAd = fragment.googleInterstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleInterstitialAd");
            throw null;
        }
        return interstitialAd;
    }
}
