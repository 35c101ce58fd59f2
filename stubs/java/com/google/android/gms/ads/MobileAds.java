package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): its entry point.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "Initialized: " + applicationId);
    }

    /**
     * New per call; the SDK's is shared.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
