// Stand-in for Google Play services' Maps, which can't run here.
// IObjectWrapper under the name the vendor files use; a.a(IBinder) = Stub.asInterface.
package com.google.android.gms.a;

import android.os.IBinder;
import android.os.IInterface;

public interface c extends IInterface {

	public static class a {
		public static c a(final IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if (local instanceof c)
				return (c) local;
			return new c() {
				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
