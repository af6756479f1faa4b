// Stand-in for Google Play services' Maps, which can't run here.
// IOnStreetViewPanoramaCameraChangeListener under the name the vendor files use; a.a(IBinder) = Stub.asInterface.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface aa extends IInterface {

	public static class a {
		public static aa a(final IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
			if (local instanceof aa)
				return (aa) local;
			return new aa() {
				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
