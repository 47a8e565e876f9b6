// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.internal.ads;

public @interface cm {
}
