/*
 * Computes evenly spaced start positions for a row of objects, starting after outsideMargin and
 * leaving insideMargin after the last one. For example, with screen 800, size 100, count 4 and
 * both margins 20, the gap is 360/3 = 120 and the positions are 20, 240, 460 and 680.
 */
package com.telvorix.speedcard;

public class Grid {
	private final int[] positions;
	private int spacing;
	
	public Grid(int screenSize, int objectSize, int objectCount, int outsideMargin, int insideMargin) {
		positions = computePositions(screenSize, objectSize, objectCount, outsideMargin, insideMargin);
	}
	
	private int[] computePositions(final int screenSize, final int objectSize, final int objectCount, final int outsideMargin, final int insideMargin) {
		int[] p = new int[objectCount];
		int useableScreenWidth = screenSize - insideMargin - outsideMargin - (objectSize*objectCount);
		// This is integer division, and it throws ArithmeticException when objectCount is 1.
		float spaceBetweenObjects = useableScreenWidth/(objectCount - 1);
		spacing = (int) spaceBetweenObjects;
		for(int i = 0; i < p.length; i++) {
			p[i] = (int) (i*objectSize + outsideMargin+i*spaceBetweenObjects);
		}
		
		return p;
	}

	public int getPosition(int index) {
		return positions[index];
	}
	
	public int getSpacing() {
		return spacing;
	}
}
