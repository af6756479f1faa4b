/*
 * Pairs a server URL with a display name and makes the pair Parcelable. writeToParcel writes the
 * URL and then the name, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.jaltelix.gsc.contents;

import android.os.Parcel;
import android.os.Parcelable;

public class GSDevServerInfoItem implements Parcelable {
	
	private String serverUrl;
	private String serverName;

	/**
	 * Android looks up this static field by the name CREATOR to rebuild items from a Parcel.
	 */
	public static final Parcelable.Creator<GSDevServerInfoItem> CREATOR = new Parcelable.Creator<GSDevServerInfoItem>() {
		@Override
		public GSDevServerInfoItem[] newArray(int size) {
			return createArray(size);
		}

		@Override
		public GSDevServerInfoItem createFromParcel(Parcel source) {

			return createItem(source);
		}

		public GSDevServerInfoItem[] createArray(int size) {
			return new GSDevServerInfoItem[size];
		}

		public GSDevServerInfoItem createItem(Parcel source) {
			// Java evaluates arguments left to right, so the first readString becomes the URL,
			// matching the write order.
			return new GSDevServerInfoItem(source.readString(),
		                                                          source.readString());
		}
	};
	
	public GSDevServerInfoItem(String serverUrl, String serverName) {
		setServerUrl(serverUrl);
		setServerName(serverName);
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("GSDevServerInfoItem [");
		sb.append("serverUrl=").append(getServerUrl());
		sb.append(", serverName=").append(getServerName());
		sb.append("]");
		return sb.toString();
	}

	@Override
	public int describeContents() {
		// No file descriptors are carried in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getServerUrl());
		dest.writeString(getServerName());
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

}
