package com.jaltelix.client;

public interface ResponseCallback {
	void onResult(Object data, String interfaceId);
	void onFailure(Object data, String interfaceId, Throwable t);
	void onStart2(String interfaceId);
	void onComplete(String interfaceId);
}
