// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class mt {
    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
