// Stand-in for the ad SDK, which is not served: no ad is ever loaded.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface aqv {
    void a(arz videoLifecycleCallbacks) throws RemoteException;
}
