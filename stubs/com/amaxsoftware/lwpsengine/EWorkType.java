// Stand-in for the outside engine.
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
	FREE, PRO
}
