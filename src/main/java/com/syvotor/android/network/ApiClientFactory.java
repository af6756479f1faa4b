/*
 * Builds a MapGsinClient for a screen and bridges its GsinListener events to the screen's
 * ResponseCallback methods one to one: start to PreResponse, result to Response, complete to
 * PostResponse and failure to Err.
 */
package com.syvotor.android.network;

import android.content.Context;

import com.jaltelix.client.GsinClient;
import com.jaltelix.client.GsinListener;
import com.jaltelix.client.MapGsinClient;
import com.jaltelix.client.ResponseCallback;

/**
 * Makes the client NetworkInterface sends each request with.
 */
public class ApiClientFactory {

	/**
	 * A client for url whose replies go to the screen's callbacks: context must be the screen,
	 * implementing ResponseCallback. Option 4: the server answers JSON, which the client reads under
	 * the request's ifId. Transport stays at GsinClient's defaults (deflate, AES with the default
	 * key). url2 is always the same address as url.
	 */
	public static GsinClient create(Context context, String url, String url2) {
		// The cast comes first, so a context that is not a ResponseCallback fails with
		// ClassCastException before any client is made.
		final ResponseCallback callback = (ResponseCallback) context;
		MapGsinClient client = new MapGsinClient(context, url);
		// GsinListener's names are the library's; the screens answer to ResponseCallback's.
		client.setListener(new GsinListener() {
			@Override
			public void onStart(String interfaceId) {
				callback.onGSINManagerPreResponse(interfaceId);
			}

			@Override
			public void onResult(Object data, String interfaceId) {
				callback.onGSINManagerResponse(data, interfaceId);
			}

			@Override
			public void onComplete(String interfaceId) {
				callback.onGSINManagerPostResponse(interfaceId);
			}

			@Override
			public void onFailure(Object data, String interfaceId, Throwable t) {
				callback.onGSINManagerErr(data, interfaceId, t);
			}

			@Override
			public Object parseResult(Object data, String interfaceId) {
				// Passes the reply through untouched, so screens receive the map the client built
				// and do their own parsing, as SearchResultDetailActivity does.
				return data;
			}
		});
		client.setOption(4);
		return client;
	}
}
