/*
 * Immutable pair of an int row kind and any value, both set once in the constructor with no
 * setters.
 */
package com.jaltelix.gsutil.and;

/**
 * A row of a list: an int key that tells the kind of row and its value.
 */
public class KeyValueItem {
	private int key;
	private Object value;

	public KeyValueItem(int key, Object value) {
		this.key = key;
		this.value = value;
	}

	public int getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}
}
