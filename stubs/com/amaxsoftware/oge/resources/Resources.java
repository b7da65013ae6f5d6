// Stand-in for the outside engine.
package com.amaxsoftware.oge.resources;

import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.sprite.SpriteDrawer;

import java.util.HashMap;
import java.util.Map;

public class Resources {

	public enum EDefaultDrawers { SPRITE }

	private final IDrawer spriteDrawer = new SpriteDrawer();
	private final Map<String, IDrawer> drawers = new HashMap<>();
	private final Map<String, Integer> textures = new HashMap<>();

	public IDrawer getDefaultDrawer(EDefaultDrawers type) {
		return spriteDrawer;
	}

	public IDrawer getDrawer(String name) {
		return drawers.get(name);
	}

	public Map<String, IDrawer> getDrawers() {
		return drawers;
	}

	public Map<String, Integer> getTextures() {
		return textures;
	}
}
