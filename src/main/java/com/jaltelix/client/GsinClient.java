/*
 * Keeps the settings for XML requests to one server and turns each request call into a new
 * RequestTask that carries a snapshot of them, so setter changes made afterwards affect only later
 * requests. The listener has to be set before request is called, because the task calls its
 * onStart as soon as it runs. The context must implement LaunchStateListener, since the task casts
 * it to decide whether results are still delivered.
 */
package com.jaltelix.client;

import android.content.Context;

import com.jaltelix.network.CryptoUtil2;

import java.lang.ref.WeakReference;

public class GsinClient {
	public static final String TAG = GsinClient.class.getSimpleName();

	private Context context;

	private int connectionType = 0;
	private String serverAddress = "";
	private String encodeType = "utf-8";
	private int zipType = 1;
	private int encryptType = 1;
	private String encryptionKey = CryptoUtil2.getDefaultKey();
	private String initialVector = "";
	private int option;
	
	GsinListener listener;
	protected WeakReference<RequestTask> requestTask = null;

	protected GsinClient(Context context, String serverAddress) {
		this.context = context;
		this.serverAddress = serverAddress;
	}

	protected void setListener(GsinListener onGSINListener) {
		this.listener = onGSINListener;
	}

	protected void setConnectionType(int connectionType) {
		this.connectionType = connectionType;
	}

	protected void setEncodeType(String encodeType) {
		this.encodeType = encodeType;
	}

	protected void setZipType(int zipType) {
		this.zipType = zipType;
	}

	protected void setEncryptType(int encryptType) {
		this.encryptType = encryptType;
	}
	
	public void setOption(int option){
		this.option=option;
	}

	public void request(String interfaceId, String xml) {
		RequestTask asyncTask = new RequestTask(this, interfaceId, connectionType, serverAddress, encodeType, zipType, encryptType, encryptionKey, initialVector, xml,option);
		asyncTask.execute();
	}

	public Context getContext() {
		return context;
	}
}
