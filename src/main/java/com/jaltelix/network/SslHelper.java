/*
 * Holds the host name verifier for https connections and an initialize step that changes nothing;
 * the verifier is the platform default, read once when the class loads.
 */
package com.jaltelix.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * HTTPS setup of NetworkConnection's https requests: the platform's own certificate and host name
 * checks stay in force.
 */
public class SslHelper {

	public static HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public static void initialize() throws Exception {
		// nothing to change: the default SSL socket factory validates the server's certificate
	}
}
