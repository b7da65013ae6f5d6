// Stand-in for the outside engine.
package com.amaxsoftware.oge.context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public abstract class ASceneBehaviour {
	public ASceneBehaviour(Parameters parameters) {
	}

	public abstract void update(OGEContext ogeContext);
}
