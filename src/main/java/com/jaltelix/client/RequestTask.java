/*
 * Runs one XML request on a background thread: NetworkConnection.requestData sends xmlBody with
 * the chosen encoding, encryption, compression and connection type, and the reply is parsed into
 * XmlParser root nodes. Listener calls come in a fixed order: onStart before the work, onResult
 * from the background thread once parsing succeeds and the launch target is still launching, then
 * onComplete or onFailure from onPostExecute. The launch target is the client's context held
 * weakly, so once it is released delivery is dropped rather than the task keeping it alive.
 */
package com.jaltelix.client;

import android.os.AsyncTask;

import com.jaltelix.LaunchStateListener;
import com.jaltelix.network.CryptoUtil2;
import com.jaltelix.network.NetworkConnection;
import com.jaltelix.common.LogUtil;
import com.jaltelix.config.Settings;
import com.jaltelix.xml2.XmlParser;

import java.lang.ref.WeakReference;

public class RequestTask extends AsyncTask<Void, Integer, Object> {
	/**
	 * Every use must allow get() to return null once the context has been released.
	 */
	private WeakReference<LaunchStateListener> launchTargetRef;
	private GsinClient gsinClient;

	private int connectionType = 0;
	private String serverAddress = "";
	private String encoding = "utf-8";
	private int zipType = 0;
	private int encryptType = 0;
	private String encryptionKey = CryptoUtil2.getDefaultKey();
	/**
	 * These initial values are replaced by setParameters from the constructor.
	 */
	private String initialVector = Settings.defaultKey;
	private String xmlBody = "";
	private String interfaceId = "";
	private int status = 0;
	/**
	 * 2 and 3 skip parsing, 4 converts JSON to XML first, any other value parses the reply as XML
	 * directly.
	 */
	private int option=0;
	private boolean useGsinLib = false;

	@Override
	protected Object doInBackground(Void... params) {
		return performRequest(params);
	}
	
	/**
	 * option is assigned on its own because setParameters takes no option argument.
	 */
	public RequestTask(GsinClient gsinClient, String interfaceId, int connectionType, String serverAddress, String encoding, int zipType, int encryptType, String encryptionKey, String initialVector, String xml,int option) {
		this.option=option;
		this.setParameters(gsinClient, interfaceId, connectionType, serverAddress, encoding, zipType, encryptType, encryptionKey, initialVector, xml);
	}

	@Override
	protected void onPreExecute() {
		LogUtil.debug("jdoe", "GSIAsyncTask onPreExecute this.isUseGSCNetworkLib : " + this.useGsinLib);
		gsinClient.listener.onStart(interfaceId);
		super.onPreExecute();
	}

	protected Object performRequest(Void ... params) {
		LogUtil.debug("jdoe", "GSIAsyncTask doInBackground this.isUseGSCNetworkLib : " + this.useGsinLib);
		Object result = null;

		LogUtil.debug(GsinClient.TAG, "request\n");
		LogUtil.debug(GsinClient.TAG, xmlBody);

		String response = NetworkConnection.requestData(serverAddress, encoding, encryptType, encryptionKey, initialVector, zipType, xmlBody, connectionType,option);
		// A null or empty reply returns null, which onPostExecute reports through onFailure.
		if(response == null || response.equals(""))
			return null;
		
		if (this.useGsinLib) {
			result = gsinClient.listener.parseResult(response, interfaceId);
		} else {
			try {
                XmlParser p = new XmlParser();
				
				// With option 2 or 3 result stays null, so onPostExecute reports onFailure.
				if(option!=2&&option!=3){
					if(option==4){
						// response json data to xml
						try {
							LogUtil.debug("jdoe", "GSIAsyncTask doInBackground response json data : " + response);
							long s1 = System.currentTimeMillis();
							// If conversion throws, the exception is printed and the unconverted
							// response continues to the prefix stripping and parser below.
							org.json.JSONObject jObject = new org.json.JSONObject(response.toString());
							StringBuilder sb = new StringBuilder();
							// For interfaceId "A1" the output is "<A1_root><A1>...</A1></A1_root>"
							// around the converted JSON.
							sb.append("<");
							sb.append(interfaceId);
							sb.append("_root");
							sb.append(">");
							sb.append("<");
							sb.append(interfaceId);
							sb.append(">");
							sb.append(org.json.XML.toString(jObject));
							sb.append("</");
							sb.append(interfaceId);
							sb.append(">");
							sb.append("</");
							sb.append(interfaceId);
							sb.append("_root");
							sb.append(">");
							response = sb.toString();
							long s2 = System.currentTimeMillis();
							LogUtil.debug("jdoe", "GSIAsyncTask doInBackground time json to xml : " + ((s2 - s1) / 1000.0));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// drop the ':' of prefixed tag names, leaving attributes and CDATA sections alone
					response=response.replaceAll("<(/?[\\w.-]+):", "<$1");
	                p.parse(response);
	                // These root nodes are what onResult receives and what onPostExecute later
	                // gets as result.
	                result = p.rootNodes;
				}
			} catch (Exception e) {
				LogUtil.error("jdoe", "GSIAsyncTask doInBackground exception e : " + e.toString());
				e.printStackTrace();
			}
			
			// This onResult runs on the background thread, before onPostExecute runs on the main
			// thread.
			if (!this.isCancelled()&& launchTargetRef.get()!=null && launchTargetRef.get().isLaunching() && result != null) {
				gsinClient.listener.onResult(result, interfaceId);
			}
		}

		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute isCancelled : " + this.isCancelled());
		try {
			LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute isLaunching : " + launchTargetRef.get().isLaunching());	
		} catch (Exception e) {
			// the launch target may already have been released
		}
		
		LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute isUseGSCNetworkLib : " + this.useGsinLib);
		// Nothing is reported when cancelled or when the launch target is gone or not launching.
		if (!this.isCancelled()&& launchTargetRef.get()!=null && launchTargetRef.get().isLaunching()) {
			LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute 1");
			if (this.useGsinLib) {
				if (result != null) {
					LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute 1_1");
					gsinClient.listener.onResult(result, interfaceId);
				} else {
					LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute 1_2");
					gsinClient.listener.onFailure(result, interfaceId, null);
				}
			} else {
				LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute 1_3");
				// In the XML branch onResult has already fired, so success ends with onComplete
				// alone.
				if (result == null) {
					gsinClient.listener.onFailure(null, interfaceId, new NullPointerException());
				} else {
					gsinClient.listener.onComplete(interfaceId);
				}
			}
		} else {
			LogUtil.debug("jdoe", "GSIAsyncTask onPostExecute 2");
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public void setParameters(GsinClient gsinClient, String interfaceId, int connectionType, String serverAddress, String encoding, int zipType, int encryptType, String encryptionKey, String initialVector, String xml) {
		this.gsinClient = gsinClient;
		this.connectionType = connectionType;
		this.serverAddress = serverAddress;
		this.encoding = encoding;
		this.zipType = zipType;
		this.encryptType = encryptType;
		this.encryptionKey = encryptionKey;
		this.initialVector = initialVector;
		this.xmlBody = xml;
		this.interfaceId = interfaceId;
		this.status = 0;
		// The context must implement LaunchStateListener, otherwise this cast throws
		// ClassCastException while the task is being constructed.
		this.launchTargetRef = new WeakReference<LaunchStateListener>((LaunchStateListener)gsinClient.getContext());
	}
}
