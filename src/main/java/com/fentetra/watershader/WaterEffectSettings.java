/*
 * Settings items for the water effect, each mapped by its XStreamAlias, that push their value out
 * when apply is called. Items that change the scene look up the object "bg" and the drawer
 * "waterDrawer", so both must exist in the loaded configuration. The rest only write static
 * fields: WaterShader.WAVE_POWER, WaterEffectOnTouchBehaviour.WATER_EFFECT_ONLY_ON_TAP and
 * RandomDropsSceneBehaviour.ENABLED, which those classes read when they next run.
 */
package com.fentetra.watershader;

import android.util.Log;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.objects.sprite.SpriteModelFactory;
import com.amaxsoftware.oge.resources.Resources;
import com.thoughtworks.xstream.annotations.XStreamAlias;

public class WaterEffectSettings {

    @XStreamAlias("WaterEffectEnabled")
    public static class WaterEffectEnabled extends CheckBoxItem {

        public WaterEffectEnabled() {
            setTitle("@lwps_RGEnabled");
            setKey("waterEffect.enabled");
        }

        @Override
        public void apply(OGEContext context) {
            SceneObject bgObject = context.getObjects().get("bg");
            // Checked switches the background to the water shader; unchecked falls back to the
            // default sprite drawer, so the ripples stop while the model stays the same.
            bgObject.setModelDrawer(getState() ? context.getResources().getDrawer("waterDrawer") : context.getResources().getDefaultDrawer(Resources.EDefaultDrawers.SPRITE));
        }
    }

    @XStreamAlias("WaterEffectDetalizationLevel")
    public static class WaterEffectDetalizationLevel extends OptionsListItem {
        @Override
        public void apply(OGEContext context) {
            Sprite bg = (Sprite) context.getObjects().get("bg");
            // The first selected key is parsed as an integer and passed as both of the last two
            // createModel arguments; a non-numeric key throws NumberFormatException.
            int detalizationLevel = Integer.parseInt(getSelectedKeys().get(0));
            bg.setModel(SpriteModelFactory.createModel(2, 2, 0, 0, 0, 1f, 1f, detalizationLevel, detalizationLevel));
            // The scale multiplier is set again on the new model; 512 gives the same ±512 extent
            // that the touch behaviour maps to texture coordinates.
            bg.setScaleMultiplier(512);
        }
    }

    @XStreamAlias("WaterEffectWavePower")
    public static class WaterEffectWavePower extends SeekbarItem {

        @Override
        public void updateSeekbarDescription(int progress) {
            // Example: progress 5 is shown as "50%".
            setSeekBarDescription(progress * 10 + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // Example: a value of 15 gives 15 * 0.033 = 0.495, close to the 0.5 default.
            WaterShader.WAVE_POWER = getValue() * 0.033f;
        }
    }

    @XStreamAlias("WaterEffectOnlyOnTap")
    public static class WaterEffectOnlyOnTap extends CheckBoxItem {
        @Override
        public void apply(OGEContext context) {
            WaterEffectOnTouchBehaviour.WATER_EFFECT_ONLY_ON_TAP = getState();
        }
    }

    @XStreamAlias("WaterEffectRandomDrops")
    public static class WaterEffectRandomDrops extends CheckBoxItem {
        @Override
        public void apply(OGEContext context) {
            RandomDropsSceneBehaviour.ENABLED = getState();
        }
    }

    @XStreamAlias("WaterPoints")
    public static class WaterPoints extends SeekbarItem {
        @Override
        public void apply(OGEContext context) {
            WaterShader waterShader = (WaterShader) context.getResources().getDrawer("waterDrawer");

            // Recompiling is skipped when the count is unchanged; if it fails, setWaterPoints
            // keeps the old program, so only an error is logged.
            if (getValue() != waterShader.getWaterPointsCount()) {
                if (!waterShader.setWaterPoints(getValue())) {
                    Log.e("GPU ERROR", "Unable compile shader for " + getValue() + " points");
                }
            }
        }
    }
}
