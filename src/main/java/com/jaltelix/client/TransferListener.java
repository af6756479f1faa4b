/*
 * Receives transfer start, cumulative byte counts with or without total size, then completion with
 * file or null.
 */
package com.jaltelix.client;

import java.io.File;

public interface TransferListener {
	void onStart(String transferId);
	
	void onComplete(String transferId, File result);
	
	void onProgress(String transferId, int size);
	
	void onProgressWithSize(String transferId, int progress, long totalfileSize);
}
