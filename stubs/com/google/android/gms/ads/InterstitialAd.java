package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's InterstitialAd, which is not served here. ProgramsEpisodes only
 * declares a field of this type, so it has no members; it shows no ads.
 */
public class InterstitialAd {
}
