/*
 * Callbacks RequestTask drives per interfaceId: onStart, then onResult and onComplete, or
 * onFailure; parseResult handles raw replies.
 */
package com.jaltelix.client;

public interface GsinListener {
	void onResult(Object data, String interfaceId);

	void onFailure(Object data, String interfaceId, Throwable t);

	Object parseResult(Object data, String interfaceId);

	void onStart(String interfaceId);

	void onComplete(String interfaceId);
}
