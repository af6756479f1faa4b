package com.google.android.gms.maps.model.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * Binder interface for fetching a map tile. Both the proxy and the stub must use the same
 * descriptor string, or enforceInterface rejects the call.
 */
public interface ITileProviderDelegate extends IInterface {
    com.google.android.gms.maps.model.Tile getTile(final int n, final int n2, final int n3) throws RemoteException;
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
            public com.google.android.gms.maps.model.Tile getTile(final int n, final int n2, final int n3) throws RemoteException {
                Tile tile = null;
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    // The stub checks this token with enforceInterface before reading any
                    // arguments.
                    obtain.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    // Arguments are written in the order the stub reads them: n, n2, then n3.
                    obtain.writeInt(n);
                    obtain.writeInt(n2);
                    obtain.writeInt(n3);
                    // Transaction code 1 is the only code the stub dispatches to getTile.
                    remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    // A leading int flag of 0 means the remote returned null, and the tile stays
                    // null.
                    if (obtain2.readInt() != 0) {
                        tile = com.google.android.gms.maps.model.Tile.a.a(obtain2);
                    }
                }
                finally {
                    // Both parcels are recycled even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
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
                // A binder from the same process yields the local object, so calls skip parceling.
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

        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            boolean b = true;
            switch (n) {
                case 1:
                    parcel.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    // Java evaluates arguments left to right, so these reads match the proxy's
                    // write order.
                    final Tile tile = this.getTile(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    parcel2.writeNoException();

                    // This writes the same null flag that the proxy reads before unparceling a
                    // Tile.
                    if (tile != null) {
                        parcel2.writeInt(1);
                        tile.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    break;
                // This answers only with the descriptor string and reads no arguments.
                case INTERFACE_TRANSACTION:
                    parcel2.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    break;
                default:
                    b = super.onTransact(n, parcel, parcel2, n2);
                    break;
            }
            return b;
        }

    }

}
