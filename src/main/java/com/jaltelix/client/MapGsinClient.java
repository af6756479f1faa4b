/*
 * Widens GsinClient's protected setters to public so code outside the package can configure it,
 * and adds a request overload that serializes a map through XmlBuilder before passing it to the
 * inherited string request.
 */
package com.jaltelix.client;

import android.content.Context;

import com.jaltelix.xml.XmlBuilder;

import java.util.HashMap;

public class MapGsinClient extends GsinClient {

	public MapGsinClient(Context context, String serverAddress) {
		super(context, serverAddress);
	}

	@Override
	public void setEncodeType(String encodeType) {
		super.setEncodeType(encodeType);
	}

	@Override
	public void setZipType(int zipType) {
		super.setZipType(zipType);
	}

	@Override
	public void setEncryptType(int encryptType) {
		super.setEncryptType(encryptType);
	}

	@Override
	public void setConnectionType(int connectionType) {
		super.setConnectionType(connectionType);
	}

	@Override
	public void setListener(GsinListener onGSINListener) {
		super.setListener(onGSINListener);
	}

	/**
	 * An exception while building the XML reaches the caller before any task is created or
	 * listener called.
	 */
	public void request(String interfaceId, HashMap<String, Object> reqData) throws Exception {
		String xml = XmlBuilder.buildQuery(reqData);
		this.request(interfaceId, xml);
	}

}
