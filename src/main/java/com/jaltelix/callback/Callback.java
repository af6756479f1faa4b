/*
 * Single-method callback interface with no arguments, whose implementers receive an onComplete
 * notification.
 */
package com.jaltelix.callback;

public interface Callback {

	public void onComplete();

}
