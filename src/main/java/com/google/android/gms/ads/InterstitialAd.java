/*
 * Wraps an ari instance built from the given Context and forwards every public call to it, so the
 * ad unit id, listeners, loading, muting and showing all act on that one delegate. setAdListener
 * hands the same listener over a second time, cast to aok, when it implements that type, and
 * clears that slot when given null.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.reward.c;
import com.google.android.gms.ads.reward.d;
import com.google.android.gms.common.internal.z;
import com.google.android.gms.internal.ads.aok;
import com.google.android.gms.internal.ads.ari;

public final class InterstitialAd
{
	private final ari a;

	public InterstitialAd(Context context)
	{
		this.a = new ari(context);
		z.a(context, "Context cannot be null");
	}
	
	public final void setAdListener(AdListener adListener)
	{
		this.a.a(adListener);
		// A listener that is neither null nor an aok leaves the aok slot as it was.
		if ((adListener != null) && ((adListener instanceof aok)))
		{
			this.a.a((aok)adListener);
		}
		else if (adListener == null)
		{
			this.a.a((aok)null);
		}
	}

	public final void a(c_2 adMetadataListener)
	{
		this.a.a(adMetadataListener.a());
	}

	public final void a(c rewardedVideoAdListener)
	{
		this.a.a(rewardedVideoAdListener);
	}

	public final void a(d rewardListener)
	{
		this.a.a(rewardListener);
	}

	public final void setAdUnitId(String adUnitId)
	{
		this.a.a(adUnitId);
	}

	public final void a(boolean muted)
	{
		this.a.a(muted);
	}

	public final boolean isLoaded()
	{
		return this.a.a();
	}

	public final void show()
	{
		this.a.c();
	}

	public final void loadAd(AdRequest adRequest)
	{
		this.a.a(adRequest);
	}

	public final void b(boolean autoShow)
	{
		this.a.b(autoShow);
	}

	public final Bundle c()
	{
		return this.a.b();
	}
}
