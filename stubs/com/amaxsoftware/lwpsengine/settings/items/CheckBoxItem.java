// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

public abstract class CheckBoxItem extends ASettingsItem {
	private boolean state;

	public boolean getState() {
		return state;
	}

	@Override
	public void load(SharedPreferences preferences) {
		state = preferences.getBoolean(key, state);
	}

	@Override
	public View createControl(Context context, SharedPreferences preferences) {
		CheckBox box = new CheckBox(context);
		box.setChecked(state);
		box.setOnCheckedChangeListener((view, checked) -> {
			state = checked;
			preferences.edit().putBoolean(key, checked).apply();
		});
		return box;
	}
}
