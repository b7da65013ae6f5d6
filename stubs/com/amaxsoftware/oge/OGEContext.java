// Stand-in for the outside engine.
package com.amaxsoftware.oge;

import android.content.Context;

import com.amaxsoftware.oge.context.AOnTouchBehaviour;
import com.amaxsoftware.oge.context.ASceneBehaviour;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.scene.Scene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OGEContext {
	private final Context context;
	private final Scene scene = new Scene();
	private final Resources resources = new Resources();
	// Insertion order is draw order.
	private final Map<String, SceneObject> objects = new LinkedHashMap<>();
	private final List<AOnTouchBehaviour> onTouchBehaviours = new ArrayList<>();
	private final List<ASceneBehaviour> sceneBehaviours = new ArrayList<>();

	public OGEContext(Context context) {
		this.context = context;
		resources.getDefaultDrawer(Resources.EDefaultDrawers.SPRITE).init(context, this, null);
	}

	public Context getContext() {
		return context;
	}

	public Scene getScene() {
		return scene;
	}

	public Resources getResources() {
		return resources;
	}

	public Map<String, SceneObject> getObjects() {
		return objects;
	}

	public List<AOnTouchBehaviour> getOnTouchBehaviours() {
		return onTouchBehaviours;
	}

	public List<ASceneBehaviour> getSceneBehaviours() {
		return sceneBehaviours;
	}
}
