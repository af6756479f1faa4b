/*
 * Streams the server's reply to an optional POST body into a temporary file beside localPath, then
 * renames it onto localPath when the task finishes. The body in params[0] may be encrypted and
 * deflated and goes out over HTTP or HTTPS by connectionMode. The reply is read in 10 KiB chunks,
 * and the running byte count is published after each one. Listener calls follow AsyncTask's thread
 * order: onStart before the background work, progress during it, and onComplete afterwards only if
 * the task was not cancelled and launchChecker still reports launching; cancellation deletes the
 * partial file instead.
 */
package com.jaltelix.client;

import android.os.AsyncTask;

import com.jaltelix.BaseActivity2;
import com.jaltelix.network.AesHelper;
import com.jaltelix.network.CryptoUtil2;

import com.jaltelix.common.FileUtil;
import com.jaltelix.common.LogUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Random;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpFileTransferTask extends AsyncTask {
	public static final String TAG = HttpFileTransferTask.class.getSimpleName();

	/**
	 * Must be non-null before execute, since onPreExecute calls it first.
	 */
	public TransferListener listener;

	private URL url;
	private String transferId;
	private int connectionMode;
	private int zipType;
	private int encryptType;
	private String localPath;
	/**
	 * Set only once the response stream is open, so onCancelled finds it null if cancellation
	 * comes earlier.
	 */
	private String savedPath;
	private BaseActivity2 launchChecker;
	/**
	 * "-999" selects the size-less onProgress; any other value must parse as a long or progress
	 * reporting throws.
	 */
	private String totalSize;

	@Override
	protected Object doInBackground(Object... params) {
		return transferFile((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishTransfer((File) result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		publishTransferProgress((Integer[]) values);
	}

	@Override
	protected void onPreExecute() {
		listener.onStart(transferId);

		super.onPreExecute();
	}

	/**
	 * Returns the temporary file, or null if any step throws; a localPath without '/' also ends
	 * here, because substring(0, -1) throws.
	 */
	protected File transferFile(String... params) {
		try {
			String sendData = params[0];

			if (sendData != null) {
				// With encryptType 1 the bytes are encrypted by CryptoUtil2 and encoded back to a
				// String by AesHelper; other values send the text unchanged.
				switch (encryptType) {
				case 1:
					LogUtil.info(TAG, "AES");
					sendData = AesHelper.encode(CryptoUtil2.encrypt(sendData.getBytes()));
					break;
				}
			}

			InputStream inputStream = null;
			switch (connectionMode) {
			case 0:
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

				urlConnection.setRequestMethod("POST");

				int netiTimeout = 30 * 1000;
				urlConnection.setConnectTimeout(netiTimeout);

				urlConnection.setRequestProperty("Content-Type", "application/xml");
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				urlConnection.setUseCaches(false);

				// Without a body nothing is written, but the request is still a POST.
				if (sendData != null) {
					OutputStream outStream = urlConnection.getOutputStream();

					// zipType 1 deflates the body bytes; any other value writes them as they are.
					switch (zipType) {
					case 1:
						LogUtil.info(TAG, "ZIP");
						DeflaterOutputStream deflateOs = new DeflaterOutputStream(outStream);
						deflateOs.write(sendData.getBytes());
						deflateOs.flush();
						deflateOs.close();
						break;
					default:
						DataOutputStream dataOs = new DataOutputStream(outStream);
						dataOs.write(sendData.getBytes());
						dataOs.flush();
						dataOs.close();
						break;
					}
					outStream.close();
				}
				inputStream = urlConnection.getInputStream();
				break;
			case 1:
				HttpsURLConnection urlConnectionHttps = (HttpsURLConnection) url.openConnection();

				urlConnectionHttps.setRequestMethod("POST");
				urlConnectionHttps.setRequestProperty("Content-Type", "application/xml");
				urlConnectionHttps.setDoInput(true);
				urlConnectionHttps.setDoOutput(true);
				urlConnectionHttps.setUseCaches(false);

				int netiTimeout2 = 30 * 1000;
				urlConnectionHttps.setConnectTimeout(netiTimeout2);

				if (sendData != null) {
					OutputStream outStream = urlConnectionHttps.getOutputStream();
					switch (zipType) {
					case 1:
						LogUtil.info(TAG, "ZIP");
						DeflaterOutputStream deflateOs = new DeflaterOutputStream(outStream);
						deflateOs.write(sendData.getBytes());
						deflateOs.flush();
						deflateOs.close();
						break;
					default:
						DataOutputStream dataOs = new DataOutputStream(outStream);
						dataOs.write(sendData.getBytes());
						dataOs.flush();
						dataOs.close();
						break;
					}
					outStream.close();
				}

				inputStream = urlConnectionHttps.getInputStream();
				break;
			default:
				break;
			}

			Calendar oc = Calendar.getInstance();
			// The temporary file shares localPath's directory: for "/data/app/doc.pdf" path is
			// "/data/app".
			int index_lastpos_of_slash = localPath.lastIndexOf("/");
			String path = localPath.substring(0, index_lastpos_of_slash);
			Random randomGenerator = new Random();
			int randomInteger = randomGenerator.nextInt(1000);

			// The name runs the year, 1-based month, day, hour, minute, second and millisecond
			// together with no separators, then appends a random value from 0 to 999.
			savedPath = path + "/" + oc.get(Calendar.YEAR) + (oc.get(Calendar.MONTH) + 1) + oc.get(Calendar.DATE) + oc.get(Calendar.HOUR_OF_DAY) + oc.get(Calendar.MINUTE) + oc.get(Calendar.SECOND) + oc.get(Calendar.MILLISECOND) + randomInteger;

			LogUtil.debug("rroe", "___________  : " + savedPath);

			// Created first so a missing folder does not make the FileOutputStream fail.
			FileUtil.createDirectory(path);

			FileOutputStream fos = new FileOutputStream(savedPath);

			int len = 0;
			byte[] buf = new byte[1024 * 10];
			long fileSize = 0l;

			while ((len = inputStream.read(buf)) > 0) {
				fos.write(buf, 0, len);
				fileSize += len;
				// Running total, e.g. 10240 and then 20480 when two full buffers are read.
				publishProgress(new Integer[] { (int) fileSize });
			}

			inputStream.close();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return new File(savedPath);
	}

	protected void publishTransferProgress(Integer... values) {
		super.onProgressUpdate(values);
		if(totalSize.equals("-999")){
			listener.onProgress(transferId, values[0]);	
		}else{
			listener.onProgressWithSize(transferId, values[0],Long.parseLong(totalSize));
		}
	}

	protected void finishTransfer(File result) {
		super.onPostExecute(result);
		// When cancelled or no longer launching, no rename happens and no completion callback is
		// made.
		if (!this.isCancelled() && launchChecker.isLaunching()) {
			// A failed rename turns the result into null, so onComplete sees null both for
			// download errors and rename failures.
			if (result != null)
				result = result.renameTo(new File(localPath)) ? new File(localPath) : null;

			listener.onComplete(transferId, result);
		}
	}

	@Override
	protected void onCancelled() {
		// Removes the partial download so a cancelled transfer leaves no temporary file behind.
		if (savedPath != null) {
			File file = new File(savedPath);
			file.delete();
		}

		super.onCancelled();
	}
}
