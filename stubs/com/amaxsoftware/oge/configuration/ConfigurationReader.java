// Stand-in for the outside engine.
package com.amaxsoftware.oge.configuration;

import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.Resources;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class ConfigurationReader {
	private static final String RESOURCES = "_resources.xml";
	private final OGEContext ogeContext;

	public ConfigurationReader(OGEContext ogeContext) {
		this.ogeContext = ogeContext;
	}

	public void readContextConfigurationFromAssets(String asset) {
		read(asset);
	}

	public void readResourcesConfigurationFromAssets(String asset) {
		read(asset);
	}

	public void readSceneConfigurationFromAssets(String asset) {
		read(asset);
	}

	public void readResourcesScenePair(String path) {
		read(path + RESOURCES);
		read(path + "_scene.xml");
	}

	public void readResourcesSceneDir(String dir) {
		try {
			for (String file : ogeContext.getContext().getAssets().list(dir)) {
				if (file.endsWith(RESOURCES)) {
					readResourcesScenePair(dir + "/" + file.replace(RESOURCES, ""));
				}
			}
		} catch (IOException e) {
			Log.w("ConfigurationReader", "Skipped " + dir, e);
		}
	}

	// Reads <texture name file/>, <drawer name class/> and <sprite name texture z scale/>.
	private void read(String asset) {
		Resources resources = ogeContext.getResources();
		try (InputStream in = ogeContext.getContext().getAssets().open(asset)) {
			NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("*");
			for (int i = 0; i < elements.getLength(); i++) {
				Element element = (Element) elements.item(i);
				String name = element.getAttribute("name");
				if (element.getTagName().equals("texture")) {
					resources.getTextures().put(name, loadTexture(element.getAttribute("file")));
				} else if (element.getTagName().equals("drawer")) {
					IDrawer drawer = (IDrawer) Class.forName(element.getAttribute("class")).getConstructor().newInstance();
					drawer.init(ogeContext.getContext(), ogeContext, null);
					resources.getDrawers().put(name, drawer);
				} else if (element.getTagName().equals("sprite")) {
					Sprite sprite = new Sprite(ogeContext.getScene(), Float.parseFloat(element.getAttribute("z")),
							resources.getTextures().get(element.getAttribute("texture")));
					sprite.setScaleMultiplier(Float.parseFloat(element.getAttribute("scale")));
					sprite.setModelDrawer(resources.getDefaultDrawer(Resources.EDefaultDrawers.SPRITE));
					ogeContext.getObjects().put(name, sprite);
				}
			}
		} catch (IOException e) {
			Log.w("ConfigurationReader", "Skipped " + asset, e);
		} catch (Exception e) {
			throw new IllegalStateException(asset, e);
		}
	}

	private int loadTexture(String file) throws IOException {
		try (InputStream in = ogeContext.getContext().getAssets().open(file)) {
			int[] texture = new int[1];
			GLES20.glGenTextures(1, texture, 0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, BitmapFactory.decodeStream(in), 0);
			return texture[0];
		}
	}
}
