// Stand-in for the ad network: fetches nothing, shows a plain banner placeholder.
package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
	private final String[] unitIds;

	public GPSAdsManager(String... unitIds) {
		this.unitIds = unitIds;
	}

	@Override
	public void showAds(Activity activity, ViewGroup layout) {
		TextView banner = new TextView(activity);
		banner.setText("Ad banner: " + String.join(", ", unitIds));
		layout.addView(banner);
	}
}
