/*
 * Robolectric tests drive the app end to end: the launcher and settings screens, the wallpaper
 * drawing water and adding ripples, and settings changes reaching a running scene. startWallpaper
 * must run before touch, because touch uses the engine field that startWallpaper sets. frames
 * advances the main looper, where the stub engine posts a frame every 33 ms. The touch list, the
 * WaterShader and WaterEffectOnTouchBehaviour statics and API's cached settings belong to the
 * process, so their values carry from one test to the next unless reset, as resetSettings does for
 * the settings.
 */
package com.fentetra.autumnpond;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.Resources;
import com.fentetra.watershader.WaterEffectOnTouchBehaviour;
import com.fentetra.watershader.WaterShader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Static list shared by every test and by random drops; the newest entry is at index 0.
	 */
	private final List<WaterShader.Touch> touches = WaterShader.touches.touches;
	private OGEWallpaper.OGEEngine engine;

	// API keeps one SettingsManager for the process, while each test gets a new application.
	@Before
	public void resetSettings() throws Exception {
		Field settings = API.class.getDeclaredField("settings");
		settings.setAccessible(true);
		// The receiver is null because the field is static.
		settings.set(null, null);
	}

	private OGEContext startWallpaper() {
		engine = (OGEWallpaper.OGEEngine) Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
		// The surface has to be created first, since the stub engine only builds its renderer
		// there.
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		// Visibility posts the frame loop; 100 ms lets frames at about 0, 33, 66 and 99 ms run
		// before the context is read.
		frames(100);
		return engine.getRenderer().getOgeContext();
	}

	private static void frames(long millis) {
		// Runs everything due on the main looper within the span, so 5000 ms is about 150 frames
		// of 33 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private WaterShader.Touch touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		// An ignored event adds nothing, so index 0 still holds the earlier touch, which is what
		// the assertSame checks rely on.
		return touches.get(0);
	}

	private static View view(Activity activity, int... path) {
		// Starts at the layout given to setContentView and takes one child index per step, e.g.
		// settings 0,0,3,1,1 is scroll, rows, row 3, its control, then the control's second child.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int index : path) {
			view = ((ViewGroup) view).getChildAt(index);
		}
		return view;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void launcherOpensSettingsAndShowsTheBanner() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		assertEquals("Settings", text(view(launcher, 0)));
		assertEquals("Ad banner: AD_UNIT_ID_1, AD_UNIT_ID_2", text(view(launcher, 1)));

		view(launcher, 0).performClick();
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		Settings settings = Robolectric.buildActivity(Settings.class, started).setup().get();
		assertEquals("Water effect", text(view(settings, 0, 0, 0, 0)));
	}

	@Test
	public void wallpaperDrawsTheWaterAndRipplesWhereTouchedAndAtRandom() throws Exception {
		OGEContext scene = startWallpaper();
		WaterShader water = (WaterShader) scene.getResources().getDrawer("waterDrawer");
		assertSame(water, scene.getObjects().get("bg").getModelDrawer());
		assertEquals(15, water.getWaterPointsCount());
		assertEquals(15 * 0.033f, WaterShader.WAVE_POWER, 1e-6);

		WaterShader.Touch tap = touch(MotionEvent.ACTION_DOWN, 540, 960);
		// The centre of a 1080 x 1920 surface maps to 0.5 on both axes.
		assertEquals(0.5f, tap.x, 1e-4);
		assertEquals(0.5f, tap.y, 1e-4);
		assertEquals(20, touches.size());
		assertSame("a second tap within 75 ms", tap, touch(MotionEvent.ACTION_DOWN, 540, 960));
		// Waits past the 75 ms window before the next event.
		Thread.sleep(100);
		assertSame("a move with ripples only on tap", tap, touch(MotionEvent.ACTION_MOVE, 540, 480));
		WaterEffectOnTouchBehaviour.WATER_EFFECT_ONLY_ON_TAP = false;
		assertEquals(1 - (250 + 512) / 1024f, touch(MotionEvent.ACTION_MOVE, 540, 480).y, 1e-3);

		// Landscape now, so a tap at the left edge lands outside the water.
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		Thread.sleep(100);
		WaterShader.Touch last = touches.get(0);
		assertSame("a tap outside the water", last, touch(MotionEvent.ACTION_DOWN, 0, 540));
		// Drops come 0.5 to 3 s apart, so 5 s holds at least one.
		frames(5000);
		assertNotSame("random drops", last, touches.get(0));
		assertEquals(20, touches.size());
	}

	@Test
	public void settingsAreSavedAndReachTheRunningWallpaper() throws Exception {
		OGEContext scene = startWallpaper();
		SceneObject bg = scene.getObjects().get("bg");
		WaterShader water = (WaterShader) scene.getResources().getDrawer("waterDrawer");
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertEquals(6, ((ViewGroup) view(settings, 0, 0)).getChildCount());
		assertEquals("Ad banner: AD_UNIT_ID_1, AD_UNIT_ID_2", text(view(settings, 1)));
		assertEquals("50%", text(view(settings, 0, 0, 3, 1, 1)));

		view(settings, 0, 0, 0, 1).performClick();
		// 40 ms is more than one 33 ms frame, enough for the change to reach the scene.
		frames(40);
		assertSame(scene.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE), bg.getModelDrawer());
		view(settings, 0, 0, 0, 1).performClick();
		view(settings, 0, 0, 1, 1).performClick();
		view(settings, 0, 0, 2, 1).performClick();
		((SeekBar) view(settings, 0, 0, 3, 1, 0)).setProgress(10);
		((SeekBar) view(settings, 0, 0, 4, 1, 0)).setProgress(5);
		// First button of the grid option group; the 16 it saves gives 16 x 16 cells of two
		// triangles each, 512 in all.
		view(settings, 0, 0, 5, 1, 0).performClick();
		frames(40);
		assertSame(water, bg.getModelDrawer());
		assertEquals(20 * 0.033f, WaterShader.WAVE_POWER, 1e-6);
		assertFalse(WaterEffectOnTouchBehaviour.WATER_EFFECT_ONLY_ON_TAP);
		assertEquals(10, water.getWaterPointsCount());
		assertEquals(16 * 16 * 2, bg.getModel().getTrianglesCount());
		WaterShader.Touch first = touches.get(0);
		frames(5000);
		assertSame("no random drops", first, touches.get(0));

		// Dropping the cached manager again means the items below are not the objects the settings
		// screen edited.
		resetSettings();
		SettingsManager saved = API.getSettings(settings);
		assertFalse(((CheckBoxItem) saved.getItems().get(2)).getState());
		// Progress 5 was stored as 10, so this seek bar's minimum is 5.
		assertEquals(10, ((SeekbarItem) saved.getItems().get(4)).getValue());
		assertEquals("16", ((OptionsListItem) saved.getItems().get(5)).getSelectedKeys().get(0));
	}
}
