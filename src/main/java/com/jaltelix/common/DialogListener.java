package com.jaltelix.common;

// Callbacks the host Context receives from the dialogs shown by DialogUtil
public interface DialogListener {
	/**
	 * requestId echoes the value given to DialogUtil, so one host can tell its dialogs apart.
	 */
	public void onPositiveButtonClick(int requestId);
	public void onPositiveButtonClick(int requestId, Object data);
	public void onNegativeButtonClick(int requestId);
}
