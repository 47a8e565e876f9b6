// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public final class arz {
    public arz(VideoController.VideoLifecycleCallbacks videoLifecycleCallbacks) {
    }
}
