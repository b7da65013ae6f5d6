/*
 * Entry activity of the wallpaper: it points the engine's launcher at the Settings activity and
 * turns on ads through a GPSAdsManager built with two ad unit identifiers.
 */
package com.fentetra.autumnpond;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.LauncherActivity;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;

public class Launcher extends LauncherActivity {

    @Override
    public Class<?> getSettingsActivityClass() {
        return Settings.class;
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager("AD_UNIT_ID_1", "AD_UNIT_ID_2");
    }

    @Override
    protected boolean displayAds() {
        return true;
    }
}
