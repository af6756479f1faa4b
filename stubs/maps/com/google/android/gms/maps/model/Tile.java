// Stand-in for Google Play services' Maps, which can't run here.
package com.google.android.gms.maps.model;

import android.os.Parcel;

/**
 * A plain class here; Maps' Tile implements Parcelable.
 */
public final class Tile {
	public final int width;
	public final int height;
	public final byte[] data;

	public Tile(int width, int height, byte[] data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(width);
		out.writeInt(height);
		out.writeByteArray(data);
	}

	// CREATOR
	public static class a {
		public static Tile a(Parcel in) {
			return new Tile(in.readInt(), in.readInt(), in.createByteArray());
		}
	}
}
