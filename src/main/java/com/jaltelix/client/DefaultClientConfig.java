/*
 * Public subclass exposing ClientConfig's protected constructor, passing context and server
 * address straight through.
 */
package com.jaltelix.client;

import android.content.Context;

public class DefaultClientConfig extends ClientConfig {

	private boolean enabled = false;

	public DefaultClientConfig(Context context, String serverAddress) {
		super(context, serverAddress);
	}
}
