/*
 * Declares a remote-callable contract for a Street View panorama and the Binder plumbing that
 * carries each call across process boundaries. A caller gets a StreetViewPanoramaDelegate from
 * Stub.asInterface: a same-process implementation comes back directly, otherwise a Proxy packs
 * each argument into a Parcel and sends it with a numbered transaction code. On the receiving side
 * Stub.onTransact checks the interface token, unpacks the arguments in the same order, calls the
 * concrete subclass's method and writes any result back. Both sides must agree on the token
 * string, on every transaction code and on the exact field order in each parcel, or calls will
 * fail or read the wrong values.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.lifecycle.c;
import com.google.android.gms.maps.internal.aa;
import com.google.android.gms.maps.internal.ab;
import com.google.android.gms.maps.internal.z;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

/**
 * Every method can throw RemoteException because, through a Proxy, each call is a blocking
 * cross-process transaction that can fail if the other process dies.
 */
public interface StreetViewPanoramaDelegate extends IInterface {

	/**
	 * Travels as transaction FIRST_CALL_TRANSACTION + 0 with one int, 1 for true and 0 for false.
	 */
	public void setZoomGesturesEnabled(boolean enable) throws RemoteException;
	
	public boolean isZoomGesturesEnabled() throws RemoteException;
	
	public void setPanningGesturesEnabled(boolean enable) throws RemoteException;
	
	public boolean isPanningGesturesEnabled() throws RemoteException;
	
	/**
	 * Like the other boolean setters, the flag is sent as an int and the receiver treats any
	 * nonzero value as true.
	 */
	public void setUserNavigationEnabled(boolean enable) throws RemoteException;
	
	public boolean isUserNavigationEnabled() throws RemoteException;
	
	public void setStreetNamesEnabled(boolean enable) throws RemoteException;
	
	public boolean isStreetNamesEnabled() throws RemoteException;
	
	/**
	 * The camera may be null; the parcel then carries a 0 marker in place of the camera, followed
	 * by the duration as a long.
	 */
	public void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException;
	
	public StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException;
	
	/**
	 * The id is written as a plain string, so a null id crosses the boundary and arrives as null.
	 */
	public void setPanoramaId(String id) throws RemoteException;
	
	public void setPosition(LatLng position) throws RemoteException;
	
	/**
	 * The position goes first, then the radius as an int; the receiver reads them in that order.
	 */
	public void setPositionWithRadius(LatLng position, int radius) throws RemoteException;
	
	public StreetViewPanoramaLocation getLocation() throws RemoteException;
	
	/**
	 * The listener crosses the boundary as a binder, so a null listener arrives as a null binder.
	 */
	public void setOnStreetViewPanoramaCameraChangeListener(aa listener) throws RemoteException;
	
	public void setOnStreetViewPanoramaChangeListener(z listener) throws RemoteException;
	
	public void setOnStreetViewPanoramaLongClickListener(ab listener) throws RemoteException;
	
	/**
	 * The point argument is sent as a strong binder, and the orientation comes back behind a
	 * presence marker, so a null result survives the trip.
	 */
	public StreetViewPanoramaOrientation pointToOrientation(c pointWrapper) throws RemoteException;
	
	/**
	 * The result comes back as a binder rather than a flagged parcelable; a null result is sent as
	 * a null binder.
	 */
	public c orientationToPoint(StreetViewPanoramaOrientation orientation) throws RemoteException;
	
	/**
	 * Abstract receiving side: a subclass supplies the interface methods, and onTransact maps each
	 * incoming code to one of them.
	 */
	public static abstract class Stub extends Binder implements StreetViewPanoramaDelegate {

		/**
		 * Gives callers one entry point whether the implementation lives in this process or
		 * another.
		 */
		public static StreetViewPanoramaDelegate asInterface(IBinder binder) {
			// A null binder yields null rather than a proxy wrapping nothing.
			if (binder == null)
                return null;
			// Same-process binders registered under this token return their own object, which is
			// used directly so calls skip parceling altogether.
			IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
			// Any other binder, such as one from another process, is wrapped in a Proxy that
			// forwards each call as a transaction.
			return (iface!=null && iface instanceof StreetViewPanoramaDelegate) ? (StreetViewPanoramaDelegate) iface : new Proxy(binder);
		}
		
		/**
		 * Returns true for each code handled here; the reply must be written in the exact order
		 * the Proxy reads it, with writeNoException always first.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch(code) {
	            // Answers the standard interface-descriptor query with the same token string used
	            // everywhere else in this file.
	            case INTERFACE_TRANSACTION: {
	            	reply.writeString("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
	            	return true; 
	            }
	            
	            case TRANSACTION_setZoomGesturesEnabled: {
		            // enforceInterface rejects a parcel whose leading token differs from this
		            // string, so a mismatched caller fails before any argument is read.
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");	
		            // Any nonzero int counts as true; the Proxy only ever sends 1 or 0.
		            setZoomGesturesEnabled(data.readInt()!=0);
		            reply.writeNoException();		            
	            	return true;
	            }            
	            
	            case TRANSACTION_setPanningGesturesEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");	
		            setPanningGesturesEnabled(data.readInt()!=0);
		            reply.writeNoException();		            
	            	return true;
	            }
	            
	            case TRANSACTION_setUserNavigationEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");	
		            setUserNavigationEnabled(data.readInt()!=0);
		            reply.writeNoException();		            
	            	return true;
	            }
	            
	            case TRANSACTION_setStreetNamesEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");	
		            setStreetNamesEnabled(data.readInt()!=0);
		            reply.writeNoException();		            
	            	return true;
	            }
	            
		        // Getter transactions carry no arguments after the token.
		        case TRANSACTION_isZoomGesturesEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            Boolean ret = Boolean.valueOf(isZoomGesturesEnabled());
		            reply.writeNoException();
		            // The boolean is sent back as 1 or 0 after the no-exception marker, matching
		            // the Proxy's readException followed by readInt.
		            reply.writeInt(ret.booleanValue() ? 1 : 0);
		            return true;
		        }
		        
		        case TRANSACTION_isPanningGesturesEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            Boolean ret = Boolean.valueOf(isPanningGesturesEnabled());
		            reply.writeNoException();
		            reply.writeInt(ret.booleanValue() ? 1 : 0);
		            return true;
		        }
		        
		        case TRANSACTION_isUserNavigationEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            Boolean ret = Boolean.valueOf(isUserNavigationEnabled());
		            reply.writeNoException();
		            reply.writeInt(ret.booleanValue() ? 1 : 0);
		            return true;
		        }
		        
		        case TRANSACTION_isStreetNamesEnabled: {
		            data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            Boolean ret = Boolean.valueOf(isStreetNamesEnabled());
		            reply.writeNoException();
		            reply.writeInt(ret.booleanValue() ? 1 : 0);
		            return true;
		        }

		        // The parcel layout is: token, presence int, camera fields only if the int was
		        // nonzero, then a long duration.
		        case TRANSACTION_animateTo: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	StreetViewPanoramaCamera streetViewPanoramaCamera = null;
		        	// A 0 marker leaves the camera null and moves straight on to the duration; for
		        	// example a null camera with 300 ms arrives as int 0 followed by long 300.
		        	if(data.readInt()!=0) {
		        		streetViewPanoramaCamera = StreetViewPanoramaCamera.a.a(data);
		        	}
		        	// The duration has to be read after the camera, since that is where the Proxy
		        	// wrote it.
		        	animateTo(streetViewPanoramaCamera, data.readLong());
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        // Results are written only after the no-exception marker, so the Proxy can surface
		        // a remote failure before trying to read data.
		        case TRANSACTION_getPanoramaCamera: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	StreetViewPanoramaCamera streetViewPanoramaCamera = getPanoramaCamera();
		        	reply.writeNoException();
		        	// The 1 or 0 marker lets a null camera be returned; flag 1 passed to
		        	// writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
		        	// object as a return value.
		        	if(streetViewPanoramaCamera!=null) {
		        		reply.writeInt(1);
		        		streetViewPanoramaCamera.writeToParcel(reply, 1);
		        	} else {
		        		reply.writeInt(0);
		        	}
		        	return true;
		        }
		        
		        // No presence marker is used here because strings already carry their own null
		        // encoding in a Parcel.
		        case TRANSACTION_setPanoramaId: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	String s = data.readString();
		        	setPanoramaId(s);
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        // Uses the same marker-then-object layout as animateTo, so a null position arrives
		        // as null.
		        case TRANSACTION_setPosition: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	LatLng latlng = null;
		        	if(data.readInt()!=0) {
		        		latlng = LatLng.a.a(data);
		        	}
		        	setPosition(latlng);
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        case TRANSACTION_setPositionWithRadius: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	LatLng latlng = null;
		        	if(data.readInt()!=0) {
		        		latlng = LatLng.a.a(data);
		        	}
		        	// The radius int follows the optional position; if the position were skipped,
		        	// the marker 0 alone precedes the radius.
		        	setPositionWithRadius(latlng, data.readInt());
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        // Mirrors getPanoramaCamera: marker, then the location only if it is non-null.
		        case TRANSACTION_getLocation: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	StreetViewPanoramaLocation streetViewPanoramaLocation = getLocation();
		        	reply.writeNoException();
		        	if(streetViewPanoramaLocation!=null) {
		        		reply.writeInt(1);
		        		streetViewPanoramaLocation.writeToParcel(reply, 1);
		        	} else {
		        		reply.writeInt(0);
		        	}
		        	return true;
		        }
		        
		        // Listener transactions pass a strong binder, which the code converts with aa.a.a
		        // before handing it to the implementation.
		        case TRANSACTION_setOnStreetViewPanoramaCameraChangeListener: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	aa cameraChangeListener = aa.a.a(data.readStrongBinder());
		        	setOnStreetViewPanoramaCameraChangeListener(cameraChangeListener);
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        // Same binder-based pattern as the camera-change listener, converted through
		        // z.a.a.
		        case TRANSACTION_setOnStreetViewPanoramaChangeListener: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	z panoramaChangeListener = z.a.a(data.readStrongBinder());
		        	setOnStreetViewPanoramaChangeListener(panoramaChangeListener);
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        // Same binder-based pattern again, converted through ab.a.a.
		        case TRANSACTION_setOnStreetViewPanoramaLongClickListener: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	ab longClickListener = ab.a.a(data.readStrongBinder());
		        	setOnStreetViewPanoramaLongClickListener(longClickListener);
		        	reply.writeNoException();
		        	return true;
		        }
		        
		        case TRANSACTION_pointToOrientation: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	// The argument arrives as a binder and is converted through c.a.a before the
		        	// call; the orientation reply uses the usual 1 or 0 marker.
		        	StreetViewPanoramaOrientation orientation = pointToOrientation(c.a.a(data.readStrongBinder()));
		        	reply.writeNoException();
		        	if(orientation!=null) {
		        		reply.writeInt(1);
		        		orientation.writeToParcel(reply, 1);
		        	} else {
		        		reply.writeInt(0);
		        	}
		        	return true;
		        }
		        
		        // The direction is reversed here: a flagged parcelable comes in and a binder goes
		        // out.
		        case TRANSACTION_orientationToPoint: {
		        	data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		        	StreetViewPanoramaOrientation orientation = null;
		        	if(data.readInt()!=0) {
		        		orientation = StreetViewPanoramaOrientation.a.a(data);
		        	}
		        	c pointWrapper = orientationToPoint(orientation);
		        	reply.writeNoException();
		        	// A null result is sent as a null binder, which the Proxy receives as null
		        	// from readStrongBinder.
		        	reply.writeStrongBinder(pointWrapper!=null ? pointWrapper.asBinder() : null);
		        	return true;
		        }
	            
			}
			// Codes not listed above, including unknown ones, fall through to Binder's own
			// handling.
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements StreetViewPanoramaDelegate {

			/**
			 * The binder every call is sent through; it is set once in the constructor and also
			 * returned by asBinder.
			 */
			private IBinder remote;
			
			Proxy(IBinder remote) {
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}
			
			/**
			 * All Proxy methods follow one shape: obtain two parcels, write token and arguments,
			 * transact with flags 0 so the call waits for the reply, check for a remote exception,
			 * and recycle both parcels.
			 */
			@Override
			public void setZoomGesturesEnabled(boolean isPanoramaZoomEnable)
					throws RemoteException {
				// Parcels come from a shared pool, so each one obtained here has to be recycled in
				// the finally block.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					_data.writeInt(isPanoramaZoomEnable ? 1 : 0);
					// With flags 0 the call is not one-way, so this thread blocks until the other
					// side's onTransact has written its reply.
					remote.transact(TRANSACTION_setZoomGesturesEnabled, _data, _reply, 0);
					// Rethrows an exception reported by the other side; without this a remote
					// failure would go unnoticed.
					_reply.readException();
				}

				finally {
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
					
			/**
			 * Stays false unless the reply is read successfully; an exception thrown earlier skips
			 * the return entirely.
			 */
			@Override
			public boolean isZoomGesturesEnabled() throws RemoteException {
				boolean _result = false;
				
				Parcel _data = Parcel.obtain();
		        Parcel _reply = Parcel.obtain();
		        try {
		            _data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            remote.transact(TRANSACTION_isZoomGesturesEnabled, _data, _reply, 0);
		            _reply.readException();
		            // Reads the int the Stub wrote as 1 or 0 after the no-exception marker.
		            _result = _reply.readInt() != 0;
		        } finally {
		            _reply.recycle();
		            _data.recycle();
		        }
		        return _result;
			}

			@Override
			public void setPanningGesturesEnabled(boolean isPanningEnabled)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					_data.writeInt(isPanningEnabled ? 1 : 0);
					remote.transact(TRANSACTION_setPanningGesturesEnabled, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
				
			}

			@Override
			public boolean isPanningGesturesEnabled() throws RemoteException {
				boolean _result = false;
				
				Parcel _data = Parcel.obtain();
		        Parcel _reply = Parcel.obtain();
		        try {
		            _data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            remote.transact(TRANSACTION_isPanningGesturesEnabled, _data, _reply, 0);
		            _reply.readException();
		            _result = _reply.readInt() != 0;
		        } finally {
		            _reply.recycle();
		            _data.recycle();
		        }
		        return _result;
			}

			@Override
			public void setUserNavigationEnabled(boolean isUserNavigationEnabled)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					_data.writeInt(isUserNavigationEnabled ? 1 : 0);
					remote.transact(TRANSACTION_setUserNavigationEnabled, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
				
			}

			@Override
			public boolean isUserNavigationEnabled() throws RemoteException {
boolean _result = false;
				
				Parcel _data = Parcel.obtain();
		        Parcel _reply = Parcel.obtain();
		        try {
		            _data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            remote.transact(TRANSACTION_isUserNavigationEnabled, _data, _reply, 0);
		            _reply.readException();
		            _result = _reply.readInt() != 0;
		        } finally {
		            _reply.recycle();
		            _data.recycle();
		        }
		        return _result;
			}

			@Override
			public void setStreetNamesEnabled(boolean isStreetNamesEnabled)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					_data.writeInt(isStreetNamesEnabled ? 1 : 0);
					remote.transact(TRANSACTION_setStreetNamesEnabled, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isStreetNamesEnabled() throws RemoteException {
				boolean _result = false;
				
				Parcel _data = Parcel.obtain();
		        Parcel _reply = Parcel.obtain();
		        try {
		            _data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
		            remote.transact(TRANSACTION_isStreetNamesEnabled, _data, _reply, 0);
		            _reply.readException();
		            _result = _reply.readInt() != 0;
		        } finally {
		            _reply.recycle();
		            _data.recycle();
		        }
		        return _result;
			}

			/**
			 * The write order here, token then marker, camera and duration, is the order the
			 * Stub's animateTo case reads.
			 */
			@Override
			public void animateTo(StreetViewPanoramaCamera panoramaCamera,
					long duration) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// Writing 1 or 0 before the camera lets the receiver tell a null camera apart
					// from one that is present.
					if (panoramaCamera != null) {
						_data.writeInt(1);
						// Flag 0 marks a plain argument, unlike the return-value flag 1 used on
						// the Stub side.
						panoramaCamera.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// The duration is always written, even when the camera is null, so the
					// receiver can read it unconditionally.
					_data.writeLong(duration);
					remote.transact(TRANSACTION_animateTo, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
				
			}

			/**
			 * The result is null when the reply's marker is 0 and otherwise comes from
			 * StreetViewPanoramaCamera.a.a on the reply.
			 */
			@Override
			public StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				StreetViewPanoramaCamera _result;
				try {
					_data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					remote.transact(TRANSACTION_getPanoramaCamera, _data, _reply, 0);
					_reply.readException();
					
					// Reads the marker written by the Stub's getPanoramaCamera case; the camera
					// data is read only when the marker is nonzero.
					if(_reply.readInt()!=0) {
						_result = StreetViewPanoramaCamera.a.a(_reply);
	                } else {
	                	_result = null;
	                }
					
				} finally {
					_reply.recycle();
					_data.recycle();			  			
				}
				return _result;
			}

			/**
			 * Sends the id straight as a string; a null id is carried by the Parcel's own string
			 * encoding.
			 */
			@Override
			public void setPanoramaId(String panoramaId) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// Nothing else follows the string, so the Stub reads exactly one string after
					// the token.
					_data.writeString(panoramaId);
					remote.transact(TRANSACTION_setPanoramaId, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
														
			}

			@Override
			public void setPosition(LatLng latLng) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// Uses the same presence marker as animateTo, so a null position can be sent.
					if (latLng != null) {
						_data.writeInt(1);
						latLng.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					remote.transact(TRANSACTION_setPosition, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
				
			}

			/**
			 * Layout is token, marker, optional position, then radius, in the order the Stub's
			 * setPositionWithRadius case reads them.
			 */
			@Override
			public void setPositionWithRadius(LatLng latLng,
					int radius) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					if (latLng != null) {
						_data.writeInt(1);
						latLng.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// The radius is written whether or not the position is present, keeping its
					// place fixed after the optional block.
					_data.writeInt(radius);
					remote.transact(TRANSACTION_setPositionWithRadius, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
				
			}

			/**
			 * Decoded the same way as getPanoramaCamera: a 0 marker gives null, otherwise the
			 * location is read from the reply.
			 */
			@Override
			public StreetViewPanoramaLocation getLocation() throws RemoteException {				
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				StreetViewPanoramaLocation _result;
				try {
					_data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					remote.transact(TRANSACTION_getLocation, _data, _reply, 0);
					_reply.readException();
					
					if(_reply.readInt()!=0) {
						_result = StreetViewPanoramaLocation.a.a(_reply);
	                } else {
	                	_result = null;
	                }
					
				} finally {
					_reply.recycle();
					_data.recycle();			  			
				}
				return _result;
			}

			/**
			 * The listener is sent as its binder, so callbacks reach it in this process when the
			 * other side invokes them.
			 */
			@Override
			public void setOnStreetViewPanoramaCameraChangeListener(aa listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// A null listener is sent as a null binder rather than throwing.
					_data.writeStrongBinder(listener!=null ? listener.asBinder() : null);
					remote.transact(TRANSACTION_setOnStreetViewPanoramaCameraChangeListener, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * Same binder-passing pattern as the camera-change listener.
			 */
			@Override
			public void setOnStreetViewPanoramaChangeListener(z listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					_data.writeStrongBinder(listener!=null ? listener.asBinder() : null);
					remote.transact(TRANSACTION_setOnStreetViewPanoramaChangeListener, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * Same binder-passing pattern as the other listener setters.
			 */
			@Override
			public void setOnStreetViewPanoramaLongClickListener(ab listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(
							"com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					_data.writeStrongBinder(listener!=null ? listener.asBinder() : null);
					remote.transact(TRANSACTION_setOnStreetViewPanoramaLongClickListener, _data, _reply, 0);
					_reply.readException();
				}

				finally {
					_reply.recycle();
					_data.recycle();
				}								
			}

			/**
			 * The point is sent as a binder and the orientation comes back behind a 1 or 0 marker.
			 */
			@Override
			public StreetViewPanoramaOrientation pointToOrientation(
					c pointWrapper) throws RemoteException {						
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				StreetViewPanoramaOrientation _result;
				try {
					_data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// A null point is sent as a null binder.
					_data.writeStrongBinder(pointWrapper!=null ? pointWrapper.asBinder() : null);
					remote.transact(TRANSACTION_pointToOrientation, _data, _reply, 0);
					_reply.readException();
					
					if(_reply.readInt()!=0) {
						_result = StreetViewPanoramaOrientation.a.a(_reply);
	                } else {
	                	_result = null;
	                }
					
				} finally {
					_reply.recycle();
					_data.recycle();			  			
				}
				return _result;				
			}

			/**
			 * The orientation goes out behind a presence marker, and the answer comes back as a
			 * binder rather than a parcelable.
			 */
			@Override
			public c orientationToPoint(
					StreetViewPanoramaOrientation orientation) throws RemoteException {
				
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				c _result;
				try {
					_data.writeInterfaceToken("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
					// The marker lets a null orientation be sent; the Stub then calls
					// orientationToPoint with null.
					if(orientation!=null) {
						_data.writeInt(1);
						orientation.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					remote.transact(TRANSACTION_orientationToPoint, _data, _reply, 0);
					_reply.readException();
					
					// The returned binder goes through c.a.a before being handed back; the Stub
					// writes a null binder when its result was null.
					_result = c.a.a(_reply.readStrongBinder());
					
				} finally {
					_reply.recycle();
					_data.recycle();			  			
				}
				return _result;				
			}
			
		}
		
		/**
		 * Codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1, so this one is 1 and the
		 * last, orientationToPoint, is 19.
		 */
		static final int TRANSACTION_setZoomGesturesEnabled = IBinder.FIRST_CALL_TRANSACTION + 0;
		
		static final int TRANSACTION_setPanningGesturesEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
		
		static final int TRANSACTION_setUserNavigationEnabled = IBinder.FIRST_CALL_TRANSACTION + 2;
        
        static final int TRANSACTION_setStreetNamesEnabled = IBinder.FIRST_CALL_TRANSACTION + 3;
        
        /**
         * The numbering follows its own order rather than the interface's: the four setters take 0
         * to 3 and their getters 4 to 7, so isZoomGesturesEnabled is code 1 + 4 = 5.
         */
        static final int TRANSACTION_isZoomGesturesEnabled = IBinder.FIRST_CALL_TRANSACTION + 4;
        
        static final int TRANSACTION_isPanningGesturesEnabled = IBinder.FIRST_CALL_TRANSACTION + 5;
        
        static final int TRANSACTION_isUserNavigationEnabled = IBinder.FIRST_CALL_TRANSACTION + 6;

        static final int TRANSACTION_isStreetNamesEnabled = IBinder.FIRST_CALL_TRANSACTION + 7;
        
        /**
         * Both Proxy and Stub use these same constants, so renumbering one means the other side
         * must be rebuilt with matching values.
         */
        static final int TRANSACTION_animateTo = IBinder.FIRST_CALL_TRANSACTION + 8;
        
        static final int TRANSACTION_getPanoramaCamera = IBinder.FIRST_CALL_TRANSACTION + 9;
        
        static final int TRANSACTION_setPanoramaId = IBinder.FIRST_CALL_TRANSACTION + 10;
        
        static final int TRANSACTION_setPosition = IBinder.FIRST_CALL_TRANSACTION + 11;
        
        static final int TRANSACTION_setPositionWithRadius = IBinder.FIRST_CALL_TRANSACTION + 12;

        static final int TRANSACTION_getLocation = IBinder.FIRST_CALL_TRANSACTION + 13;
        
        /**
         * The three listener setters take consecutive codes 14 to 16.
         */
        static final int TRANSACTION_setOnStreetViewPanoramaCameraChangeListener = IBinder.FIRST_CALL_TRANSACTION + 14;

        static final int TRANSACTION_setOnStreetViewPanoramaChangeListener = IBinder.FIRST_CALL_TRANSACTION + 15;
        
        static final int TRANSACTION_setOnStreetViewPanoramaLongClickListener = IBinder.FIRST_CALL_TRANSACTION + 16;

        static final int TRANSACTION_pointToOrientation = IBinder.FIRST_CALL_TRANSACTION + 17;
        
        /**
         * The highest code in this file; a new transaction added after it would take
         * FIRST_CALL_TRANSACTION + 19.
         */
        static final int TRANSACTION_orientationToPoint = IBinder.FIRST_CALL_TRANSACTION + 18;

	}
	
}
