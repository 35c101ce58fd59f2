package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the reward a watched
 * video earns.
 */
public interface RewardItem {
}
