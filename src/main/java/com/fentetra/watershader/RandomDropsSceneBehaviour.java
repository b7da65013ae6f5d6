package com.fentetra.watershader;

import android.os.SystemClock;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.utils.Parameters;

import java.util.Random;

public class RandomDropsSceneBehaviour extends ASceneBehaviour {

    public RandomDropsSceneBehaviour(Parameters properties) {
        super(properties);
    }

    /**
     * Static, so WaterEffectRandomDrops can set it for every instance.
     */
    public static boolean ENABLED = true;

    Random random = new Random();
    long nextDropTime = 0;

    @Override
    public void update(OGEContext ogeContext) {
        long now = SystemClock.uptimeMillis();
        if (ENABLED && now >= nextDropTime) {
            // The first frame only picks the first pause.
            if (nextDropTime > 0) {
                // Same as a tap: newest at index 0 and the last entry dropped, so 20 stay.
                synchronized (WaterShader.touches) {
                    WaterShader.touches.touches.add(0, new WaterShader.Touch(random.nextFloat(), random.nextFloat(), System.currentTimeMillis()));
                    WaterShader.touches.touches.pop();
                }
            }
            // Waits 0.5 to 3 s for the next drop.
            nextDropTime = now + 500 + random.nextInt(2500);
        }
    }
}
