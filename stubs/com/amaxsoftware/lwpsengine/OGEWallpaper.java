// Stand-in for the outside engine: no EGL context; frames run on the main looper.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {

	public abstract WallpaperRenderer getNewRenderer(OGEWallpaper ogeWallpaper);

	@Override
	public Engine onCreateEngine() {
		return new OGEEngine();
	}

	public class OGEEngine extends Engine implements Runnable {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private WallpaperRenderer renderer;

		public WallpaperRenderer getRenderer() {
			return renderer;
		}

		@Override
		public void run() {
			renderer.onDrawFrame();
			handler.postDelayed(this, 33);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			renderer = getNewRenderer(OGEWallpaper.this);
			renderer.onSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			renderer.onSurfaceChanged(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(this);
			if (visible) {
				handler.post(this);
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			renderer.onTouch(event);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(this);
		}
	}
}
