// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
