package com.telvorix.androidgamesdk;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A Polygon is a general property of a GameObject. GameObjects have a rectangle which is drawn, and then this rectangle
 * can be rotated by a number of degrees. Due to this calculations need to be performed to determine its newly rotated bounds. 
 *
 */
public class Polygon {

	private final int vertexCount = 4;
	private final int[] xs;
	private final int[] ys;
	private final RectF bounds;
	private final float[] coords;
	private final Matrix matrix;

	public Polygon(final RectF bounds, final float rotation) {
		this.bounds = new RectF(bounds);
		coords = new float[vertexCount * 2];
		matrix= new Matrix();
		xs = new int[vertexCount];
		ys = new int[vertexCount];
		applyBounds(bounds, rotation);
	}

	protected void applyBounds(final RectF bounds, float rotation) {
		// Negative angles are moved into 0..360, so -90 becomes 270.
		if (rotation < 0)
			rotation += 360;
		final float right = bounds.right;
		final float left = bounds.left;
		final float top = bounds.top;
		final float bottom = bounds.bottom;
		// The rotation pivots on the centre of the rectangle.
		matrix.setRotate(rotation, bounds.width() / 2f
				+ left,  bounds.height() / 2f
				+ top);
		// Corners go in the order top-right, top-left, bottom-left, bottom-right, and xs and ys
		// keep that order.
		coords[0] = right;
		coords[1] = top;

		coords[2] = left;
		coords[3] = top;

		coords[4] = left;
		coords[5] = bottom;

		coords[6] = right;
		coords[7] = bottom;

		//Rotate the corners around the center of the rectangle
		matrix.mapPoints(coords);
		
		// The casts truncate toward zero, so the fractional part of each rotated corner is
		// dropped.
		xs[0] = (int)coords[0];
		xs[1] = (int)coords[2];
		xs[2] = (int)coords[4];
		xs[3] = (int)coords[6];

		ys[0] = (int)coords[1];
		ys[1] = (int)coords[3];
		ys[2] = (int)coords[5];
		ys[3] = (int)coords[7];
	}

	public Polygon reset(final RectF bounds, final float rotation) {

		applyBounds(bounds, rotation);
		return this;
	}

	public boolean contains(final float x, final float y) {
		boolean inside = false;
		final int vertexCount = this.vertexCount;
		// Even-odd test: each edge crossed by the horizontal line through y to the left of x flips
		// inside.
		for (int i = 0, j = vertexCount - 1; i < vertexCount; j = i++) {
			if ((ys[i] < y && ys[j] >= y) || (ys[j] < y && ys[i] >= y)) {
				if (xs[i] + (y - ys[i]) / (ys[j] - ys[i]) * (xs[j] - xs[i]) < x) {
					inside = !inside;
				}
			}
		}
		return inside;
	}

	public RectF getBounds() {
		// Returns the shared rect, which the next getBounds call overwrites.
		this.bounds.set(xs[0], ys[0], xs[0], ys[0]);
		for (int i = 1; i < vertexCount; i++) {
			bounds.union(xs[i], ys[i]);
		}
		return bounds;
	}

}
