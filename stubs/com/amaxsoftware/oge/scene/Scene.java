// Stand-in for the outside engine.
package com.amaxsoftware.oge.scene;

import android.opengl.Matrix;

public class Scene {
	private final float[] projectionMatrix = new float[16];
	private final float[] viewMatrix = new float[16];
	private int width;
	private int height;

	public Scene() {
		Matrix.setIdentityM(viewMatrix, 0);
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		Matrix.perspectiveM(projectionMatrix, 0, 90, width / (float) height, 1, 1000);
	}

	public float[] getProjectionMatrix() {
		return projectionMatrix;
	}

	public float[] getViewMatrix() {
		return viewMatrix;
	}

	// The ray from the camera through a surface pixel; tan(90° / 2) = 1.
	public float[] getDirection(float x, float y) {
		return new float[]{(2 * x - width) / height, (height - 2 * y) / height, -1};
	}
}
