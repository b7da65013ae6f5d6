/*
 * Lazily builds one process-wide SettingsManager from the settings.xml asset, then sets it to the
 * PRO work type and initializes it. Settings and Renderer both get it through getSettings, so both
 * share the same instance.
 */
package com.fentetra.autumnpond;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.fentetra.watershader.WaterEffectSettings;

import java.io.IOException;

public class API {

	private static SettingsManager settings;

	public static SettingsManager getSettings(Context context) {
		if (settings == null) {
			try {
				SettingsReader sReader = new SettingsReader();
				// The water-effect item classes are registered before reading, so their
				// XStreamAlias names can be mapped in settings.xml.
				sReader.setAdditionalClassesWithAnnonations(new Class[]{WaterEffectSettings.WaterEffectOnlyOnTap.class,
						WaterEffectSettings.WaterEffectEnabled.class,
						WaterEffectSettings.WaterEffectDetalizationLevel.class,
						WaterEffectSettings.WaterEffectWavePower.class,
						WaterEffectSettings.WaterPoints.class, WaterEffectSettings.WaterEffectRandomDrops.class});
				settings = sReader.getConfiguredSM(context, "settings.xml");
			} catch (IOException e) {
				e.printStackTrace();
			}
			settings.setWorkType(EWorkType.PRO);
			settings.init();
		}
		return settings;
	}
}
