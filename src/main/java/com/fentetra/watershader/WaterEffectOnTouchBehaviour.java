/*
 * Turns screen touches into water ripples. An accepted touch ray is intersected with the z = -500
 * plane. If the hit lands in the 1024-unit square centred on the origin, it becomes 0..1 texture
 * coordinates and is pushed to the front of WaterShader's shared touch stack under that stack's
 * lock. Touches are throttled to one per 75 ms, and when WATER_EFFECT_ONLY_ON_TAP is set only
 * ACTION_DOWN events count.
 */
package com.fentetra.watershader;

import android.view.MotionEvent;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.utils.CollisionDetector;
import com.amaxsoftware.oge.utils.Parameters;

public class WaterEffectOnTouchBehaviour extends AOnTouchBehaviour {

    public WaterEffectOnTouchBehaviour(Parameters properties) {
        super(properties);
    }

    /**
     * Written by the WaterEffectOnlyOnTap setting; false lets move events make ripples as well.
     */
    public static boolean WATER_EFFECT_ONLY_ON_TAP = true;
    long minTouchPeriod = 75;

    long lastTouchTime = 0;

    @Override
    public void onTouch(MotionEvent event, OGEContext ogeContext, float[] position, float[] direction) {
        if (!WATER_EFFECT_ONLY_ON_TAP || event.getAction() == MotionEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastTouchTime > minTouchPeriod) {
                float[] touchPoint = CollisionDetector.getCollisionPointWithZPlane(position, direction, -500.0f);
                if (Math.abs(touchPoint[0]) < 512.0f && Math.abs(touchPoint[1]) < 512.0f) {
                    // Example: a hit at x = 256, y = 256 gives u = (256 + 512) / 1024 = 0.75 and v
                    // = 1 - 0.75 = 0.25; v is flipped to match the shader's y mapping.
                    WaterShader.Touch touch = new WaterShader.Touch((touchPoint[0] + 512.0f) / 1024.0f, 1 - (touchPoint[1] + 512.0f) / 1024.0f, System.currentTimeMillis());
                    synchronized (WaterShader.touches) {
                        // Inserting at index 0 and popping the stack's top (its last element)
                        // keeps the size unchanged and drops the oldest touch, which toFloatArray
                        // relies on.
                        WaterShader.touches.touches.add(0, touch);
                        WaterShader.touches.touches.pop();
                    }
                }
                // The time is updated even for hits outside the square, so a miss also starts the
                // 75 ms wait.
                lastTouchTime = System.currentTimeMillis();
            }
        }
    }
}
