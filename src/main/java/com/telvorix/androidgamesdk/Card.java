package com.telvorix.androidgamesdk;

public class Card {
	public int rank;
	public int suit;
	public int group;

	@Override
	public String toString() {
		int g = groupCount();
		return "Rank " + Integer.toString(rank) + " Suit "
				+ Integer.toString(suit) + " Group "
				+ Integer.toBinaryString(group) + " Group count "
				+ Integer.toString(g);
	}

	/**
	 * Counts set bits: c &= c - 1 clears the lowest one each pass. Group 0b1011 gives 3.
	 */
	public int groupCount() {
		int g = 0;
		int c = group;
		while (c != 0) {
			int t = c - 1;
			c &= t;
			g++;

		}
		return g;
	}
}
