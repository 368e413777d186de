// Stand-in for Google's ad SDK (an ad service, not rebuilt here): no ad ever loads, so no listener is called.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
