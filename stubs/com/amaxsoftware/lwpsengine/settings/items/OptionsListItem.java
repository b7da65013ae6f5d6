// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class OptionsListItem extends ASettingsItem {
	private List<String> options = new ArrayList<>();
	private List<String> selectedKeys = new ArrayList<>();

	public List<String> getSelectedKeys() {
		return selectedKeys;
	}

	private void select(String option) {
		selectedKeys.clear();
		selectedKeys.add(option);
	}

	@Override
	public void load(SharedPreferences preferences) {
		if (preferences.contains(key)) {
			select(preferences.getString(key, null));
		}
	}

	@Override
	public View createControl(Context context, SharedPreferences preferences) {
		RadioGroup group = new RadioGroup(context);
		for (String option : options) {
			RadioButton button = new RadioButton(context);
			button.setText(option);
			group.addView(button);
			button.setChecked(selectedKeys.contains(option));
			button.setOnCheckedChangeListener((view, checked) -> {
				if (checked) {
					select(option);
					preferences.edit().putString(key, option).apply();
				}
			});
		}
		return group;
	}
}
