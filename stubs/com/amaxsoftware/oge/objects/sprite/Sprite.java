// Stand-in for the outside engine.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.scene.Scene;

public class Sprite extends SceneObject {
	private final int texture;

	public Sprite(Scene scene, float z, int texture) {
		super(scene, z);
		this.texture = texture;
		setModel(SpriteModelFactory.createModel(2, 2, 0, 0, 0, 1, 1, 1, 1));
	}

	public int getTexture() {
		return texture;
	}
}
