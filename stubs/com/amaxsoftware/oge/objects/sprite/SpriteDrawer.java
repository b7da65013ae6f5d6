// Stand-in for the outside engine.
package com.amaxsoftware.oge.objects.sprite;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class SpriteDrawer implements IDrawer {
	private int program;

	@Override
	public void init(Context context, OGEContext ogeContext, Parameters parameters) {
		program = GLESUitls.makeProgram("attribute vec4 a_position; attribute vec2 a_textureCoord;"
						+ " uniform mat4 u_MVP_Matrix; varying vec2 v_textureCoord;"
						+ " void main() { v_textureCoord = a_textureCoord; gl_Position = u_MVP_Matrix * a_position; }",
				"precision mediump float; varying vec2 v_textureCoord; uniform sampler2D texture;"
						+ " void main() { gl_FragColor = texture2D(texture, v_textureCoord); }",
				new String[]{"a_position", "a_textureCoord"});
	}

	@Override
	public void draw(SceneObject sceneObject) {
		GLES20.glUseProgram(program);
		GLES20.glEnableVertexAttribArray(0);
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 3 * 4, sceneObject.getModel().getVertexBuffer());
		GLES20.glEnableVertexAttribArray(1);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 2 * 4, sceneObject.getModel().getTextureCoordsBuffer());
		GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVP_Matrix"), 1, false,
				Matrices.getModelViewProjectionMatrix(sceneObject.getModelMatrix(),
						sceneObject.getScene().getViewMatrix(), sceneObject.getScene().getProjectionMatrix()), 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) sceneObject).getTexture());
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, sceneObject.getModel().getTrianglesCount() * 3);
	}
}
