/*
 * Holds a video controller (aqv) and a VideoLifecycleCallbacks under one lock, so whichever is set
 * second links the two. Setting the callbacks registers them, wrapped in an arz, with a controller
 * that is already present, and setting a controller re-registers any stored callbacks. A
 * RemoteException during registration is logged, not thrown.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.z;
import com.google.android.gms.internal.ads.aqv;
import com.google.android.gms.internal.ads.arz;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.mt;

import javax.annotation.concurrent.GuardedBy;

@cm
public final class VideoController
{
	/**
	 * videoController and videoLifecycleCallbacks are only read or written while holding lock.
	 */
	@GuardedBy("lock")
	private aqv videoController;

	@GuardedBy("lock")
	private VideoLifecycleCallbacks videoLifecycleCallbacks;
	private final Object lock = new Object();

	public final aqv getVideoController()
	{
		synchronized (this.lock)
		{
			return this.videoController;
		}
	}

	public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks)
	{
		z.a(videoLifecycleCallbacks, "VideoLifecycleCallbacks may not be null.");
		synchronized (this.lock)
		{
			this.videoLifecycleCallbacks = videoLifecycleCallbacks;
			if (this.videoController != null)
			{
				try
				{
					this.videoController.a(new arz(videoLifecycleCallbacks));
				}
				catch (RemoteException e)
				{
					mt.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
				}
			}
		}
	}

	public final void setVideoController(aqv videoController)
	{
		synchronized (this.lock)
		{
			this.videoController = videoController;
			if (this.videoLifecycleCallbacks != null)
			{
				// The same thread already holds lock here, so the nested synchronized block
				// re-enters it rather than blocking.
				setVideoLifecycleCallbacks(this.videoLifecycleCallbacks);
			}
		}
	}

	/**
	 * Every hook is empty, so a subclass overrides only the ones it needs.
	 */
	public static class VideoLifecycleCallbacks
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
