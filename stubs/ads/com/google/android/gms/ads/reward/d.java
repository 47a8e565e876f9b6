// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.ads.reward;

public interface d {
}
