// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.aok;

public interface c_2 {
    aok a();
}
