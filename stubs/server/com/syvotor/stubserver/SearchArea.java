package com.syvotor.stubserver;

import java.util.Map;

/** Part of the replacement server (a stand-in for the app's backend): the requests of hotel products, dining, wedding, events and their details. */
class SearchArea implements ReplacementServer.Area {

	private final ReplacementServer server;

	SearchArea(ReplacementServer server) {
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
