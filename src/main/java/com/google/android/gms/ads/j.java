package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.z;
import com.google.android.gms.internal.ads.aqv;
import com.google.android.gms.internal.ads.arz;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.mt;

import javax.annotation.concurrent.GuardedBy;

@cm
public final class j
{
	/**
	 * b and c are only read or written while holding the lock object a.
	 */
	@GuardedBy("mLock")
	private aqv b;

	@GuardedBy("mLock")
	private a c;
	private final Object a = new Object();

	public final aqv a()
	{
		synchronized (this.a)
		{
			return this.b;
		}
	}

	/**
	 * The callbacks are kept even when no controller is set yet, so a controller set later still
	 * receives them. A RemoteException is logged and not rethrown.
	 */
	public final void a(a videoLifecycleCallbacks)
	{
		z.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
		synchronized (this.a)
		{
			this.c = videoLifecycleCallbacks;
			if (this.b != null)
			{
				try
				{
					this.b.a(new arz(videoLifecycleCallbacks));
				}
				catch (RemoteException e)
				{
					mt.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
				}
			}
		}
	}

	public final void a(aqv videoController)
	{
		synchronized (this.a)
		{
			this.b = videoController;
			if (this.c != null)
			{
				// This thread already holds the lock; Java monitors are reentrant, so this call
				// does not deadlock.
				a(this.c);
			}
		}
	}

	/**
	 * Every method is an empty default, so a subclass only overrides the events it needs.
	 */
	public static class a
	{
		public void a()
		{
		}

		public void a(boolean isMuted)
		{
		}

		public void b()
		{
		}

		public void c()
		{
		}

		public void d()
		{
		}
	}
}
