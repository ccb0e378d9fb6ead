package com.telvorix.androidgamesdk;

/**
 * Where a holder sits in a layout, and its size.
 */
public class MapPoint {
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public MapPoint(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The size goes first, so a holder that lays its objects out when it moves uses the new size.
	 */
	public void applyTo(AndroidGameObjectHolder holder) {
		holder.setWidth(width);
		holder.setHeight(height);
		holder.setOriginX(x);
		holder.setOriginY(y);
	}
}
