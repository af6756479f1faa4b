/*
 * Immutable pair of two int values, first and second, exposed through getters.
 */
package com.jaltelix.model;

public class Position {
	private int first;
	private int second;

	public Position(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public int getFirst() { return first; }

	public int getSecond() {
		return second;
	}
}
