// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.j;

public final class arz {
    public arz(j.a videoLifecycleCallbacks) {
    }
}
