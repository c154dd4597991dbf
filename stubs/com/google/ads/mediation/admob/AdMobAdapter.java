/*
 * Stand-in for the Google Mobile Ads SDK's AdMob adapter, which is not served here: it only names
 * the adapter whose network extras a request carries.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
