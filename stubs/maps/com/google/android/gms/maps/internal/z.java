// Stand-in for Google Play services' Maps, which can't run here.
// IOnStreetViewPanoramaChangeListener under the name the vendor files use; a.a(IBinder) = Stub.asInterface.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface z extends IInterface {

	public static class a {
		public static z a(final IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
			if (local instanceof z)
				return (z) local;
			return new z() {
				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
