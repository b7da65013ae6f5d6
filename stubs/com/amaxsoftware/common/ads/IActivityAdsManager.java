// Stand-in for the outside engine.
package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface IActivityAdsManager {
	void showAds(Activity activity, ViewGroup layout);
}
