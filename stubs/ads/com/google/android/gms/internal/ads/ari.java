// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.c;
import com.google.android.gms.ads.reward.d;

/**
 * The interstitial manager. It never has an ad: a() answers false and c() (show) does nothing.
 */
public final class ari {
    public ari(Context context) {
    }

    public void a(AdRequest adRequest) {
    }

    public void a(AdListener adListener) {
    }

    public void a(aok appEventListener) {
    }

    public void a(c rewardedVideoAdListener) {
    }

    public void a(d rewardListener) {
    }

    public void a(String adUnitId) {
    }

    public void a(boolean muted) {
    }

    public void b(boolean autoShow) {
    }

    public boolean a() {
        return false;
    }

    public Bundle b() {
        return new Bundle();
    }

    public void c() {
    }
}
