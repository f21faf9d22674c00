// Stand-in for the Audience Network SDK (not served here): no ad is ever filled, so loadAd
// reports "No fill" through the listener's onError and nothing is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No fill"));
        }
    }

    public void show() {
    }

    /** Drops the listener, so no callback reaches its screen after this. */
    public void destroy() {
        listener = null;
    }
}
