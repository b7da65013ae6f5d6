// Stand-in for the outside engine.
package com.amaxsoftware.oge.context;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class AOnTouchBehaviour {
	public AOnTouchBehaviour(Parameters parameters) {
	}

	public abstract void onTouch(MotionEvent event, OGEContext ogeContext, float[] position, float[] direction);
}
