// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.common.internal;

public final class z {
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
