package com.google.ads.mediation.admob;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the key under which an
 * AdRequest carries the AdMob network's extras.
 */
public final class AdMobAdapter {
}
