// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.ASettingsItem;
import com.amaxsoftware.oge.OGEContext;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {
	private List<ASettingsItem> items = new ArrayList<>();
	transient Context context;
	private transient EWorkType workType;

	public List<ASettingsItem> getItems() {
		return items;
	}

	public void setWorkType(EWorkType workType) {
		this.workType = workType;
	}

	SharedPreferences getPreferences() {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public void init() {
		for (ASettingsItem item : items) {
			item.load(getPreferences());
		}
	}

	public void apply(OGEContext ogeContext) {
		for (ASettingsItem item : items) {
			item.apply(ogeContext);
		}
	}
}
