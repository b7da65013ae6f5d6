// Stand-in for the outside engine.
package com.amaxsoftware.oge.resources.models;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Model {
	private final FloatBuffer vertexBuffer;
	private final FloatBuffer textureCoordsBuffer;
	private final int trianglesCount;

	public Model(float[] vertices, float[] textureCoords, int trianglesCount) {
		this.vertexBuffer = toBuffer(vertices);
		this.textureCoordsBuffer = toBuffer(textureCoords);
		this.trianglesCount = trianglesCount;
	}

	private static FloatBuffer toBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}

	public FloatBuffer getVertexBuffer() {
		return vertexBuffer;
	}

	public FloatBuffer getTextureCoordsBuffer() {
		return textureCoordsBuffer;
	}

	public int getTrianglesCount() {
		return trianglesCount;
	}
}
