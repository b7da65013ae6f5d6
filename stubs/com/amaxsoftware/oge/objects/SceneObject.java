// Stand-in for the outside engine.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;

import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.scene.Scene;

public class SceneObject {
	private final Scene scene;
	private final float z;
	private float scaleMultiplier = 1;
	private Model model;
	private IDrawer modelDrawer;

	public SceneObject(Scene scene, float z) {
		this.scene = scene;
		this.z = z;
	}

	public Scene getScene() {
		return scene;
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public IDrawer getModelDrawer() {
		return modelDrawer;
	}

	public void setModelDrawer(IDrawer modelDrawer) {
		this.modelDrawer = modelDrawer;
	}

	public void setScaleMultiplier(float scaleMultiplier) {
		this.scaleMultiplier = scaleMultiplier;
	}

	public float[] getModelMatrix() {
		float[] matrix = new float[16];
		Matrix.setIdentityM(matrix, 0);
		Matrix.translateM(matrix, 0, 0, 0, z);
		Matrix.scaleM(matrix, 0, scaleMultiplier, scaleMultiplier, scaleMultiplier);
		return matrix;
	}
}
