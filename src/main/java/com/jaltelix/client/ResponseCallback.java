/*
 * Callback contract with response, error, pre-response and post-response hooks, each keyed by
 * interfaceId.
 */
package com.jaltelix.client;

public interface ResponseCallback {
	void onGSINManagerResponse(Object data, String interfaceId);
	void onGSINManagerErr(Object data, String interfaceId, Throwable t);
	void onGSINManagerPreResponse(String interfaceId);
	void onGSINManagerPostResponse(String interfaceId);
}
