// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;

public abstract class WallpaperRenderer {
	private final Context context;
	private OGEContext ogeContext;

	public WallpaperRenderer(Context context, OGEWallpaper wallpaper) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public OGEContext getOgeContext() {
		return ogeContext;
	}

	public abstract void initialize(OGEContext ogeContext);

	public abstract void update();

	public void onSurfaceCreated() {
		ogeContext = new OGEContext(context);
		initialize(ogeContext);
	}

	public void onSurfaceChanged(int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		ogeContext.getScene().setSize(width, height);
	}

	public void onDrawFrame() {
		update();
		for (ASceneBehaviour behaviour : ogeContext.getSceneBehaviours()) {
			behaviour.update(ogeContext);
		}
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		for (SceneObject object : ogeContext.getObjects().values()) {
			object.getModelDrawer().draw(object);
		}
	}

	public void onTouch(MotionEvent event) {
		float[] direction = ogeContext.getScene().getDirection(event.getX(), event.getY());
		for (AOnTouchBehaviour behaviour : ogeContext.getOnTouchBehaviours()) {
			behaviour.onTouch(event, ogeContext, new float[]{0, 0, 0}, direction);
		}
	}
}
