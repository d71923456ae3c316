package com.google.android.gms.ads;

/** Stand-in for the ad service's listener (the ad service is not rebuilt). */
public class AdListener {
    /**
     * Only onAdClosed exists here, unlike the SDK's listener with its other callbacks.
     */
    public void onAdClosed() {
    }
}
