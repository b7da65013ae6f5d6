// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine.settings.items;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class SeekbarItem extends ASettingsItem {
	private int min;
	private int max;
	private int value;
	private transient TextView description;

	public int getValue() {
		return value;
	}

	public void updateSeekbarDescription(int progress) {
		setSeekBarDescription(String.valueOf(min + progress));
	}

	public void setSeekBarDescription(String text) {
		description.setText(text);
	}

	@Override
	public void load(SharedPreferences preferences) {
		value = preferences.getInt(key, value);
	}

	@Override
	public View createControl(Context context, SharedPreferences preferences) {
		LinearLayout layout = new LinearLayout(context);
		SeekBar bar = new SeekBar(context);
		bar.setMax(max - min);
		bar.setProgress(value - min);
		description = new TextView(context);
		layout.addView(bar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(description);
		updateSeekbarDescription(value - min);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				value = min + progress;
				updateSeekbarDescription(progress);
				preferences.edit().putInt(key, value).apply();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		return layout;
	}
}
