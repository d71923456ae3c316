package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service's init (the ad service is not rebuilt): there is no ad network to reach. */
public class MobileAds {
    /**
     * Does nothing, unlike the SDK's initialize.
     */
    public static void initialize(Context context, String applicationId, Object settings) {
    }
}
