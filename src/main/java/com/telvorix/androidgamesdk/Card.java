package com.telvorix.androidgamesdk;

public class Card {
	public int rank;
	public int suit;
	public int group;

	@Override
	public String toString() {
		return "Rank " + Integer.toString(rank) + " Suit "
				+ Integer.toString(suit) + " Group "
				+ Integer.toBinaryString(group) + " Group count "
				+ Integer.toString(groupCount());
	}

	/**
	 * Counts set bits: bits &= bits - 1 clears the lowest one each pass. Group 0b1011 gives 3.
	 */
	public int groupCount() {
		int count = 0;
		int bits = group;
		while (bits != 0) {
			bits &= bits - 1;
			count++;

		}
		return count;
	}
}
