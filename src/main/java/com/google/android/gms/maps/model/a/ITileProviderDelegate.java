/*
 * Defines a Binder interface for fetching one map tile by x, y and zoom across processes.
 * Stub.asInterface wraps an IBinder: it returns the local implementation when the binder lives in
 * this process, and otherwise a Proxy that marshals each call. Proxy.getTile and Stub.onTransact
 * share one wire format under transaction code 1. The request carries the interface token and
 * three ints; the reply carries an exception header, a presence flag and, when the flag is 1, the
 * tile.
 */
package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface ITileProviderDelegate extends IInterface {
    com.google.android.gms.maps.model.Tile getTile(final int x, final int y, final int zoom) throws RemoteException;
    public abstract static class Stub extends Binder implements ITileProviderDelegate {
        private static class Proxy implements ITileProviderDelegate {
            private IBinder remote;
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            public com.google.android.gms.maps.model.Tile getTile(final int x, final int y, final int zoom) throws RemoteException {
                Tile tile = null;
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that onTransact enforces, or the stub
                    // throws instead of running getTile.
                    data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    // Arguments are written in the order the stub reads them: x, y, then zoom.
                    data.writeInt(x);
                    data.writeInt(y);
                    data.writeInt(zoom);
                    // Flags 0 makes this a blocking two-way call, so reply is filled by the time
                    // transact returns.
                    remote.transact(1, data, reply, 0);
                    // Rethrows any exception the stub wrote in place of writeNoException, before
                    // the result is read.
                    reply.readException();
                    // The stub writes 1 before a tile and 0 for null, so a 0 leaves tile null.
                    if (reply.readInt() != 0) {
                        tile = com.google.android.gms.maps.model.Tile.a.a(reply);
                    }
                }
                finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return tile;
            }
        }

        public static com.google.android.gms.maps.model.a.ITileProviderDelegate asInterface(final IBinder binder) {
            com.google.android.gms.maps.model.a.ITileProviderDelegate tileProviderDelegate = null;
            if (binder == null) {
                tileProviderDelegate = null;
            }
            else {
                final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                // A local object that isn't an ITileProviderDelegate still gets wrapped in a
                // Proxy.
                if (queryLocalInterface != null && queryLocalInterface instanceof ITileProviderDelegate) {
                    tileProviderDelegate = (ITileProviderDelegate) queryLocalInterface;
                }
                else {
                    tileProviderDelegate = new Proxy(binder);
                }
            }
            return tileProviderDelegate;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            boolean handled = true;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    // Java evaluates arguments left to right, so the three reads bind to x, y and
                    // zoom as written.
                    final Tile tile = this.getTile(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();

                    if (tile != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the tile as
                        // a return value.
                        tile.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    break;
                default:
                    // Unknown codes go to Binder's default handling, and its result becomes the
                    // return value.
                    handled = super.onTransact(code, data, reply, flags);
                    break;
            }
            return handled;
        }

    }

}
