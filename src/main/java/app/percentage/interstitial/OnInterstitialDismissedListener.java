package app.percentage.interstitial;

/**
 * InterstitialAdLoader calls this on close, before requesting the next ad.
 */
public interface OnInterstitialDismissedListener {
    /**
     * Called when the interstitial ad was dismissed.
     */
    void onInterstitialDismissed();
}
