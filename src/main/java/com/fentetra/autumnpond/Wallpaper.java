/*
 * Wallpaper service entry point that creates a new Renderer, with this service as its Context,
 * each time the engine asks for one.
 */
package com.fentetra.autumnpond;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper {

    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper ogeWallpaper) {
        return new Renderer(this, ogeWallpaper);
    }
}
