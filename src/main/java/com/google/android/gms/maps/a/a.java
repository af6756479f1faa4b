/*
 * Defines a Binder interface whose eleven methods each return a c object, plus a stub that serves
 * them and a proxy that calls them across processes. A caller wraps an IBinder with a_2.a(binder).
 * The proxy a_3 writes the interface token and arguments into a Parcel, transacts with a fixed
 * code, and turns the returned binder back into a c. On the serving side, onTransact checks the
 * token, reads the arguments in the same order, calls the matching method and writes the result's
 * binder. Every code number and argument order must agree on both sides.
 */
package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface a extends IInterface {
	public abstract com.google.android.gms.a.c a(CameraPosition cameraPosition) throws RemoteException;

	public abstract com.google.android.gms.a.c a(LatLng latLng) throws RemoteException;

	public abstract com.google.android.gms.a.c a(LatLngBounds bounds, int padding) throws RemoteException;

	public abstract com.google.android.gms.a.c a(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

	public abstract com.google.android.gms.a.c a(LatLng latLng, float zoom) throws RemoteException;

	public abstract com.google.android.gms.a.c a(float x, float y) throws RemoteException;

	public abstract com.google.android.gms.a.c b(float amount) throws RemoteException;

	public abstract com.google.android.gms.a.c a(float amount, int focusX, int focusY) throws RemoteException;

	public abstract com.google.android.gms.a.c a() throws RemoteException;

	public abstract com.google.android.gms.a.c b() throws RemoteException;

	public abstract com.google.android.gms.a.c a(float zoom) throws RemoteException;

	/**
	 * Subclasses implement the eleven methods and get request dispatch from onTransact.
	 */
	public static abstract class a_2 extends Binder implements a {
		/**
		 * Returns null for a null binder. A local object implementing a is returned directly,
		 * without parcelling; any other binder is wrapped in a proxy.
		 */
		public static a a(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
			if ((localInterface != null) && ((localInterface instanceof a)))
				return (a) localInterface;
			return new a_3(binder);
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers the descriptor query so a caller can check which interface this binder
			// serves.
			case INTERFACE_TRANSACTION:
				reply.writeString("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				return true;
			case 1: {
				// enforceInterface rejects a parcel whose token differs from the descriptor, so a
				// mismatched caller fails before any argument is read.
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				com.google.android.gms.a.c result = a();
				reply.writeNoException();
				// A null result is sent as a null binder, which the proxy passes to c.a.a.
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 2: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				com.google.android.gms.a.c result = b();
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 3: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				// Java evaluates arguments left to right, so the first float read is x and the
				// second is y, matching the proxy's write order.
				com.google.android.gms.a.c result = a(data.readFloat(), data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 4: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				com.google.android.gms.a.c result = a(data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 5: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				com.google.android.gms.a.c result = b(data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 6: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				// Reads the float first, then the two ints, in the order a_3 writes them.
				com.google.android.gms.a.c result = a(data.readFloat(), data.readInt(), data.readInt());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 7: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				// A leading int flags whether a CameraPosition follows; zero yields null without
				// reading further.
				CameraPosition cameraPosition = data.readInt() != 0 ? CameraPosition.a.a(data) : null;
				com.google.android.gms.a.c result = a(cameraPosition);
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 8: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				LatLng latLng = data.readInt() != 0 ? LatLng.a.a(data) : null;
				com.google.android.gms.a.c result = a(latLng);
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 9: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				LatLng latLng = data.readInt() != 0 ? LatLng.a.a(data) : null;
				// The LatLng block is read before the float, matching the proxy, which writes the
				// point and then the zoom.
				com.google.android.gms.a.c result = a(latLng, data.readFloat());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 10: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				LatLngBounds bounds = data.readInt() != 0 ? LatLngBounds.a.a(data) : null;
				com.google.android.gms.a.c result = a(bounds, data.readInt());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case 11: {
				data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
				LatLngBounds bounds = data.readInt() != 0 ? LatLngBounds.a.a(data) : null;
				// Reads the bounds, then three ints in order; the proxy writes width, height and
				// padding.
				com.google.android.gms.a.c result = a(bounds, data.readInt(), data.readInt(), data.readInt());
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			default:
				// Unknown codes go to Binder's default handling.
				return super.onTransact(code, data, reply, flags);
			}
		}

		/**
		 * Proxy holding the remote binder. Each method follows the same sequence: obtain, write,
		 * transact, read, recycle.
		 */
		private static class a_3 implements a {
			private IBinder remote;

			a_3(IBinder binder) {
				this.remote = binder;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public com.google.android.gms.a.c a(CameraPosition cameraPosition) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					// Writes 1 followed by the object, or 0 alone for null; this is the presence
					// flag onTransact tests before reading a CameraPosition.
					if (cameraPosition != null) {
						data.writeInt(1);
						cameraPosition.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Code 7 selects the CameraPosition case in onTransact. Flags of 0 make the
					// call wait for the reply.
					this.remote.transact(7, data, reply, 0);
					// Rethrows an exception the serving side wrote into the reply; otherwise
					// reading continues past the no-exception marker.
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					// Both parcels are returned to the pool in finally, so they are recycled even
					// when transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(LatLng latLng) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if (latLng != null) {
						data.writeInt(1);
						latLng.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					this.remote.transact(8, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(LatLngBounds bounds, int padding) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if (bounds != null) {
						data.writeInt(1);
						bounds.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Padding follows the bounds block, so the server's readInt after the flag and
					// object receives it.
					data.writeInt(padding);
					this.remote.transact(10, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if (bounds != null) {
						data.writeInt(1);
						bounds.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeInt(width);
					data.writeInt(height);
					data.writeInt(padding);
					// Code 11 pairs with the four-argument bounds case.
					this.remote.transact(11, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(LatLng latLng, float zoom) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					if (latLng != null) {
						data.writeInt(1);
						latLng.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// The zoom goes after the LatLng block, and code 9 reads them in that order.
					data.writeFloat(zoom);
					this.remote.transact(9, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(float x, float y) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(x);
					data.writeFloat(y);
					// Code 3. Both floats are written as plain values with no presence flag, since
					// primitives cannot be null.
					this.remote.transact(3, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c b(float amount) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(amount);
					// Code 5 routes to b(float) on the server, not to a(float), which uses code 4.
					this.remote.transact(5, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(float amount, int focusX, int focusY) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(amount);
					data.writeInt(focusX);
					data.writeInt(focusY);
					// Code 6 reads amount, focusX and focusY in this order.
					this.remote.transact(6, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					// Only the token is sent. Code 1 maps to a() and code 2 to b().
					this.remote.transact(1, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c b() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					this.remote.transact(2, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public com.google.android.gms.a.c a(float zoom) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
					data.writeFloat(zoom);
					// Code 4 routes to a(float).
					this.remote.transact(4, data, reply, 0);
					reply.readException();
					return com.google.android.gms.a.c.a.a(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
