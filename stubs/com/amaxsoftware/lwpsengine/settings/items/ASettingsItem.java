// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.amaxsoftware.oge.OGEContext;

public abstract class ASettingsItem {
	private String title;
	String key;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setKey(String key) {
		this.key = key;
	}

	// A title "@name" is the app's string resource name.
	public String getTitle(Context context) {
		if (!title.startsWith("@")) {
			return title;
		}
		return context.getString(context.getResources().getIdentifier(title.substring(1), "string", context.getPackageName()));
	}

	public abstract void apply(OGEContext context);

	public abstract void load(SharedPreferences preferences);

	public abstract View createControl(Context context, SharedPreferences preferences);
}
