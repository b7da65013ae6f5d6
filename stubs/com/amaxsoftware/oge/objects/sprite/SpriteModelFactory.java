// Stand-in for the outside engine.
package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.resources.models.Model;

public class SpriteModelFactory {
	// Corners of a cell's two triangles, as (column, row) steps.
	private static final int[][] CORNERS = {{0, 0}, {0, 1}, {1, 0}, {1, 0}, {0, 1}, {1, 1}};

	// A columns × rows grid centred at (x, y, z); texture coordinates run left to right and top to bottom.
	public static Model createModel(float width, float height, float x, float y, float z,
									float textureWidth, float textureHeight, int columns, int rows) {
		float[] vertices = new float[columns * rows * 18];
		float[] textureCoords = new float[columns * rows * 12];
		int v = 0;
		int t = 0;
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				for (int[] corner : CORNERS) {
					float u = (column + corner[0]) / (float) columns;
					float w = (row + corner[1]) / (float) rows;
					vertices[v++] = x + (u - 0.5f) * width;
					vertices[v++] = y + (0.5f - w) * height;
					vertices[v++] = z;
					textureCoords[t++] = u * textureWidth;
					textureCoords[t++] = w * textureHeight;
				}
			}
		}
		return new Model(vertices, textureCoords, columns * rows * 2);
	}
}
