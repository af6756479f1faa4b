package com.syvotor.stubserver;

import java.util.Map;

/** Part of the replacement server (a stand-in for the app's backend): the requests of the main screen, guests and points. */
class MainArea implements ReplacementServer.Area {

	private final ReplacementServer server;

	MainArea(ReplacementServer server) {
		this.server = server;
	}

	@Override
	public boolean answer(String path, Map<String, String> f, Map<String, Object> data) throws Exception {
		switch (path) {
		default:
			return false;
		}
	}
}
