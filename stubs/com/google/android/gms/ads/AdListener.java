/*
 * Stand-in for the ad service's listener; the stand-in views never call it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
