/*
 * Sends a POST request over HTTP or HTTPS and returns the reply body as a string. The request can
 * be encrypted and the reply decrypted through NetworkUtil, and both directions can be
 * deflate-compressed. requestData picks one of four static methods: a non-empty payload goes to a
 * send method and an empty one to a receive method, while connectionType 1 selects the HTTPS
 * variants, which call SslHelper first. Every path runs encrypt, configure, write, read fully,
 * decode with encodingType, then decrypt. The same encryptType and zipType govern request and
 * reply, so the server must use matching schemes both ways.
 */
package com.jaltelix.network;

import com.jaltelix.common.LogUtil;
import com.jaltelix.common.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HttpsURLConnection;

public class NetworkConnection {
	
	/**
	 * Log tag for the methods here; requestData logs under its own fixed tag instead.
	 */
	private static final String TAG = NetworkConnection.class.getSimpleName();
	
	/**
	 * encryptType 1, 2 and 3 pick the NetworkUtil encrypt and decrypt overloads, and any other
	 * value sends and reads plaintext; zipType 1 deflates the body and inflates the reply.
	 * Exceptions from encryption, I/O or decryption propagate to the caller.
	 */
	public static String sendHttpRequest(URL url, final String xmlString, final int encryptType, final String endeKey, final String initialVector, int zipType, final String encodingType, int option) throws Exception
	{
		LogUtil.debug(TAG, "NetworkConnection sendHttpRequest");
		String sendData = xmlString;
    	
		switch (encryptType) {
			case 1:
				LogUtil.debug(TAG, "NetworkConnection sendHttpRequest aes 1 run");
				sendData = NetworkUtil.encrypt(sendData, endeKey);
				break;
			case 2:
				LogUtil.debug(TAG, "NetworkConnection sendHttpRequest aes 2 run");
				// Mode 2 passes endeKey twice, so the key also fills the argument that mode 3
				// takes from initialVector.
				sendData = NetworkUtil.encrypt(sendData, endeKey, endeKey);
				break;
			case 3:
				LogUtil.debug(TAG, "NetworkConnection sendHttpRequest aes 3 run");
				sendData = NetworkUtil.encrypt(sendData, endeKey, initialVector);
				break;
		}
		
        // openConnection only creates the connection object; nothing is sent until getOutputStream
        // below, so every request setting must come before that call.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(30000);
        
        // The check runs after encryption, so the XML content type is set only when the bytes
        // actually sent still begin with '<'.
        if (sendData.startsWith("<")) {
        	LogUtil.debug(TAG, "NetworkConnection sendHttpRequest add 1");
        	conn.setRequestProperty("Content-Type", "application/xml");
        }
        
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);

        // Opening the output stream connects and commits the headers; setting a request property
        // after this throws IllegalStateException.
        OutputStream os = conn.getOutputStream();
        OutputStream outputStream = null;
        // zipType 1 sends the body deflate-compressed
    	switch (zipType) {
			case 1:
				LogUtil.info(TAG, "ZIP");
				// Closing the DeflaterOutputStream writes the final compressed block, so the body
				// is incomplete until close runs; it also closes os, which is closed again below.
				outputStream = new DeflaterOutputStream (os);
				// getBytes() with no argument encodes with the platform default charset, not with
				// encodingType.
				outputStream.write(sendData.getBytes());
				outputStream.flush();
				outputStream.close();
				break;
			default:
				DataOutputStream dos = new DataOutputStream(os);
				dos.write(sendData.getBytes());
				dos.flush();
				dos.close();
				break;
		}
        os.close();

        InputStream is = null;
        // getInputStream waits for the reply and throws an IOException for an error HTTP status;
        // the catch passes it to the caller unchanged.
        try {
            is = conn.getInputStream();
        } catch (Exception e) {
            throw e;
        }
        
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        int c;
        switch (zipType) {
			case 1:
				// The reply is inflated only when zipType is 1, the same flag that compressed the
				// request, so uncompressed reply bytes here make the inflater throw a
				// ZipException.
				inputStream = new InflaterInputStream (is);
				baos = new ByteArrayOutputStream();
				// Reads one byte at a time until end of stream, so the whole body is buffered in
				// memory; an empty body gives an empty string before decryption.
				while ((c = inputStream.read())!=-1) 
				{
					baos.write(c);
				}
				inputStream.close();
				break;
			default:
			    DataInputStream dis = new DataInputStream(is);
			    baos = new ByteArrayOutputStream();
			    while ((c = dis.read()) != -1) {
			        baos.write(c);
			    }
			    dis.close();
				break;
		}
        byte[] buf = baos.toByteArray();
        baos.close();
        is.close();
        
        // encodingType is a charset name; an unknown name throws UnsupportedEncodingException.
        String result = new String(buf, encodingType);
		
		// Mirrors the encryption switch with the same key arguments, so the reply must use the
		// same mode as the request.
		switch (encryptType) {
			case 1:
				result = NetworkUtil.decrypt(result, endeKey);
				break;
			case 2:
				result = NetworkUtil.decrypt(result, endeKey, endeKey);
				break;
			case 3:
				result = NetworkUtil.decrypt(result, endeKey, initialVector);
				break;
		}
        return result;
    }
	
	/**
	 * Same pipeline as sendHttpRequest over TLS; the cast to HttpsURLConnection needs an https
	 * URL, and an http URL throws ClassCastException.
	 */
	public static String sendHttpsRequest(URL url, final String xmlString, final int encryptType, final String endeKey, final String initialVector, int zipType, final String encodingType, int option) throws Exception
	{
		LogUtil.debug(TAG, "NetworkConnection sendHttpsRequest");
		String sendData = xmlString;
    	
		switch (encryptType) {
			case 1:
				LogUtil.debug(TAG, "NetworkConnection sendHttpsRequest aes 1 run");
				sendData = NetworkUtil.encrypt(sendData, endeKey);
				break;
			case 2:
				LogUtil.debug(TAG, "NetworkConnection sendHttpsRequest aes 2 run");
				sendData = NetworkUtil.encrypt(sendData, endeKey, endeKey);
				break;
			case 3:
				LogUtil.debug(TAG, "NetworkConnection sendHttpsRequest aes 3 run");
				sendData = NetworkUtil.encrypt(sendData, endeKey, initialVector);
				break;
		}
		
		// Runs after encryption and before the connection is opened, so its setup is in place for
		// this request.
		SslHelper.initialize();
		
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        // Set before getOutputStream connects, so the handshake for this request uses this
        // verifier.
        conn.setHostnameVerifier(SslHelper.hostnameVerifier);
        conn.setRequestMethod("POST");
        
        if (sendData.startsWith("<")) {
        	LogUtil.debug(TAG, "NetworkConnection sendHttpsRequest add 1");
        	conn.setRequestProperty("Content-Type", "application/xml");
        }
        
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        // Set after the other settings but still before getOutputStream connects, so it applies to
        // this connection.
        conn.setConnectTimeout(30000);

        OutputStream os = conn.getOutputStream();
        OutputStream outputStream = null;
        // zipType 1 sends the body deflate-compressed
    	switch (zipType) {
			case 1:
				LogUtil.info(TAG, "ZIP");
				outputStream = new DeflaterOutputStream (os);
				outputStream.write(sendData.getBytes());
				outputStream.flush();
				outputStream.close();
				break;
			default:
				DataOutputStream dos = new DataOutputStream(os);
				dos.write(sendData.getBytes());
				dos.flush();
				dos.close();
				break;
		}
        os.close();

        InputStream is = null;
        try {
            is = conn.getInputStream();
        } catch (Exception e) {
            throw e;
        }
        
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        int c;
        switch (zipType) {
			case 1:
				inputStream = new InflaterInputStream (is);
				baos = new ByteArrayOutputStream();
				while ((c = inputStream.read())!=-1) 
				{
					baos.write(c);
				}
				inputStream.close();
				break;
			default:
			    DataInputStream dis = new DataInputStream(is);
			    baos = new ByteArrayOutputStream();
			    while ((c = dis.read()) != -1) {
			        baos.write(c);
			    }
			    dis.close();
				break;
		}
        byte[] buf = baos.toByteArray();
        baos.close();
        is.close();
        
        String result = new String(buf, encodingType);
		
		switch (encryptType) {
			case 1:
				result = NetworkUtil.decrypt(result, endeKey);
				break;
			case 2:
				result = NetworkUtil.decrypt(result, endeKey, endeKey);
				break;
			case 3:
				result = NetworkUtil.decrypt(result, endeKey, initialVector);
				break;
		}
        return result;
    }
	
	/**
	 * connectionType 1 uses HTTPS and any other value HTTP; an empty xml calls a receive method
	 * that posts no body, otherwise a send method posts xml. For example, connectionType 2 with
	 * xml "" goes to receiveHttpResponse. Any exception, including a malformed callUrl, a null xml
	 * or a network failure, is printed and "" is returned, so an empty result can mean either
	 * failure or an empty reply.
	 */
	public static String requestData(String callUrl, String encodingType, int encryptType, String endeKey, String initialVector, int zipType, String xml, int connectionType, int option) {
		
		String result = "";
		
		try {
			switch (connectionType) {
				case 1:
					if(xml.equals("")) {
						LogUtil.debug("devuser", "requestData 1");
						result = NetworkConnection.receiveHttpsResponse(new URL(callUrl), encryptType, endeKey, initialVector, zipType, encodingType, option);
					} else {
						LogUtil.debug("devuser", "requestData 2");
						result = NetworkConnection.sendHttpsRequest(new URL(callUrl), xml, encryptType, endeKey, initialVector, zipType, encodingType, option);
					}
					break;
				default:
					if(xml.equals("")) {
						LogUtil.debug("devuser", "requestData 3");
						result = NetworkConnection.receiveHttpResponse(new URL(callUrl), encryptType, endeKey, initialVector, zipType, encodingType, option);
					} else {
						LogUtil.debug("devuser", "requestData 4");
						result = NetworkConnection.sendHttpRequest(new URL(callUrl), xml, encryptType, endeKey, initialVector, zipType, encodingType, option);
					}
					break;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Posts with no body and reads the reply through the same inflate, decode and decrypt steps as
	 * the send methods; no Content-Type is set.
	 */
	public static String receiveHttpResponse(URL url, final int encryptType, final String endeKey, final String initialVector, int zipType, final String encodingType, int option) throws Exception
	{
    	
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(30000);
        
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);

        InputStream is = null;
        is = conn.getInputStream();
        
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
        int c;
        switch (zipType) {
			case 1:
				inputStream = new InflaterInputStream (is);
				baos = new ByteArrayOutputStream();
				while ((c = inputStream.read())!=-1) 
				{
					baos.write(c);
				}
				inputStream.close();
				break;
			default:
				DataInputStream dis = new DataInputStream(is);
			    baos = new ByteArrayOutputStream();
			    while ((c = dis.read()) != -1) {
			        baos.write(c);
			    }
			    dis.close();
				break;
		}
        byte[] buf = baos.toByteArray();
        baos.close();
        is.close();
        
        String result = new String(buf, encodingType);
		
		switch (encryptType) {
			case 1:
				result = NetworkUtil.decrypt(result, endeKey);
				break;
			case 2:
				result = NetworkUtil.decrypt(result, endeKey, endeKey);
				break;
			case 3:
				result = NetworkUtil.decrypt(result, endeKey, initialVector);
				break;
		}
		
        return result;
    }
    
    public static String receiveHttpsResponse(URL url, final int encryptType, final String endeKey, final String initialVector, int zipType, final String encodingType, int option) throws Exception
    {	
    	// Runs before the connection is opened, as in sendHttpsRequest; the https-only cast
    	// applies here too.
    	SslHelper.initialize();
		
        HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
        conn.setHostnameVerifier(SslHelper.hostnameVerifier);
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setConnectTimeout(30000);

        InputStream is = null;
        is = conn.getInputStream();
        
        InputStream inputStream = null;
        ByteArrayOutputStream baos = null;
    	int c;
    	
    	switch (zipType) {
    		case 1:
    			inputStream = new InflaterInputStream (is);
    			baos = new ByteArrayOutputStream();
    			while ((c = inputStream.read())!=-1) 
    			{
    				baos.write(c);
    			}
    			inputStream.close();
    			break;
    		default:
    		    DataInputStream dis = new DataInputStream(is);
    		    baos = new ByteArrayOutputStream();
    		    while ((c = dis.read()) != -1) {
    		        baos.write(c);
    		    }
    		    dis.close();
    			break;
    	}
        byte[] buf = baos.toByteArray();
        baos.close();
        is.close();
        
        String result = new String(buf, encodingType);
		
		switch (encryptType) {
			case 1:
				result = NetworkUtil.decrypt(result, endeKey);
				break;
			case 2:
				result = NetworkUtil.decrypt(result, endeKey, endeKey);
				break;
			case 3:
				result = NetworkUtil.decrypt(result, endeKey, initialVector);
				break;
		}
        return result;
    }
}
