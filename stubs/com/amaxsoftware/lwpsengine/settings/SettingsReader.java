// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.ASettingsItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
	// Runs item constructors, which set some titles and keys.
	private final XStream xStream = new XStream(new PureJavaReflectionProvider());

	public SettingsReader() {
		xStream.alias("settings", SettingsManager.class);
		xStream.addImplicitCollection(SettingsManager.class, "items", ASettingsItem.class);
		xStream.allowTypes(new Class[]{SettingsManager.class});
	}

	public void setAdditionalClassesWithAnnonations(Class[] classes) {
		xStream.processAnnotations(classes);
		xStream.allowTypes(classes);
	}

	public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
		try (InputStream in = context.getAssets().open(asset)) {
			SettingsManager manager = (SettingsManager) xStream.fromXML(in);
			manager.context = context;
			return manager;
		}
	}
}
