/*
 * Holds a client's Android context, server address and transfer settings, plus public handles to
 * both file-transfer tasks; the protected constructor limits creation to subclasses and
 * same-package code.
 */
package com.jaltelix.client;

import android.content.Context;

public class ClientConfig {
	public static final String TAG = ClientConfig.class.getSimpleName();

	Context context = null;

	public HttpFileTransferTask fileTransferTask = null;
	public LegacyFileTransferTask legacyFileTransferTask = null;

	private int connectionType = 0;
	private String serverAddress = "";
	private String encodeType = "utf-8";
	private int zipType = 1;
	private int encryptType = 1;
	private TransferListener transferListener = null;

	protected ClientConfig(Context context, String serverAddress) {
		this.context = context;
		this.serverAddress = serverAddress;
	}
}
