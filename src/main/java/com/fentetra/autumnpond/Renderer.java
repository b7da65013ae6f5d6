/*
 * Wallpaper renderer that, in initialize, loads the context, resources and scene configuration
 * from assets. It then adds the glowworm and firefly resource/scene pairs and the leaves
 * directory, and registers the touch and random-drop water behaviours. On each update it applies
 * the shared settings from API to the OGE context, so changed settings reach the scene.
 */
package com.fentetra.autumnpond;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;
import com.fentetra.watershader.RandomDropsSceneBehaviour;
import com.fentetra.watershader.WaterEffectOnTouchBehaviour;

public class Renderer extends WallpaperRenderer {

    public Renderer(Context context, OGEWallpaper wallpaper) {
        super(context, wallpaper);
    }

    @Override
    public void initialize(OGEContext ogeContext) {
        ConfigurationReader reader = new ConfigurationReader(ogeContext);

        reader.readContextConfigurationFromAssets("context.xml");
        reader.readResourcesConfigurationFromAssets("resources.xml");
        reader.readSceneConfigurationFromAssets("scene.xml");
        reader.readResourcesScenePair("glowworms/glowworms");
        reader.readResourcesScenePair("glowworms/fireflies");
        reader.readResourcesSceneDir("leaves");
        // Both behaviours get null parameters; their on/off switches are static fields that the
        // water-effect settings items write.
        ogeContext.getOnTouchBehaviours().add(new WaterEffectOnTouchBehaviour(null));
        ogeContext.getSceneBehaviours().add(new RandomDropsSceneBehaviour(null));

    }

    @Override
    public void update() {
        API.getSettings(getContext()).apply(getOgeContext());
    }
}
