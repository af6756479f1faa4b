// Stand-in for Google Play services' Maps, which can't run here.
// IOnStreetViewPanoramaLongClickListener under the name the vendor files use; a.a(IBinder) = Stub.asInterface.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface ab extends IInterface {

	public static class a {
		public static ab a(final IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
			if (local instanceof ab)
				return (ab) local;
			return new ab() {
				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
