/*
 * Queries the network and GPS providers through LocationManager and keeps the last-known fix. The
 * listener callbacks are empty, so coordinates come only from getLastKnownLocation at the moment
 * updateLocation runs. The getters reuse the cached fix and refresh only when it is missing or
 * zero. removeUpdates unregisters the update requests made by updateLocation.
 */
package com.jaltelix.common.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.jaltelix.common.LogUtil;

public class MyLocation implements LocationListener {

	private static final String logTag = MyLocation.class.getSimpleName();

	private final Context context;

	private boolean gpsEnabled = false;
	private boolean networkEnabled = false;

	protected LocationManager locationManager;
	private Location lastLocation;

	private double latitude;
	private double longitude;

	private boolean locationAvailable = false;

	/**
	 * start must not be null, because the comparison unboxes it; 1 fetches a fix immediately.
	 */
	public MyLocation(Context context, Integer start) {
		this.context = context;
		if (start == 1)
			updateLocation();
	}

	public Location updateLocation() {

		try {
			this.locationManager = (LocationManager) this.context
					.getSystemService(Context.LOCATION_SERVICE);

			// getting GPS status
			this.gpsEnabled = this.locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting Network status
			this.networkEnabled = this.locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// Set true when either provider is enabled, even if no fix exists, and never reset to
			// false.
			if (this.gpsEnabled || this.networkEnabled) {
				this.locationAvailable = true;

				// 네트워크를 이용한 좌표 가져오기
				if (this.networkEnabled) {
					// Updates are requested at most every 60000 ms or 10 m, but onLocationChanged
					// discards them.
					this.locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, 60000, 10, this);

					LogUtil.debug(logTag, "isNetworkEnabled");

					if (this.locationManager != null) {
						lastLocation = this.locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

						if (lastLocation != null) {
							this.latitude = lastLocation.getLatitude();
							this.longitude = lastLocation.getLongitude();
						}
					}
				}

				// GPS를 이용한 좌표 가져오기
				if (this.gpsEnabled && this.lastLocation == null) {
					this.locationManager.requestLocationUpdates(
							LocationManager.GPS_PROVIDER, 60000, 10, this);

					LogUtil.debug(logTag, "isGPSEnabled");

					if (this.locationManager != null) {
						lastLocation = this.locationManager
								.getLastKnownLocation(LocationManager.GPS_PROVIDER);

						if (lastLocation != null) {
							this.latitude = lastLocation.getLatitude();
							this.longitude = lastLocation.getLongitude();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 에러처리
		}

		return lastLocation;
	}

	/**
	 * With a cached fix at 37.5, this returns 37.5 without refreshing. With no fix or 0.0, it
	 * calls updateLocation; if that still yields no fix, the exception is caught and 0.0 returned.
	 * A true latitude of exactly 0.0 triggers a refresh on every call.
	 */
	public double getLatitude() {
		double latitude = 0.0;

		try {

			if (this.lastLocation != null) {
				this.latitude = this.lastLocation.getLatitude();
			}

            if(this.lastLocation == null || this.latitude == 0.0) {
                updateLocation();
                this.latitude = this.lastLocation.getLatitude();
            }
		
			latitude = this.latitude;
		} catch (Exception e) {
			LogUtil.debug(logTag, "MyLocation getLatitude Exception : e "
					+ e.toString());
			e.printStackTrace();
		}

		return latitude;
	}

	/**
	 * Mirrors getLatitude for longitude, including the refresh on 0.0 and the 0.0 result when no
	 * fix is found.
	 */
	public double getLongitude() {
		double longitude = 0.0;

		try {
			if (this.lastLocation != null) {
				this.longitude = this.lastLocation.getLongitude();
			}
            if(this.lastLocation == null || this.longitude == 0.0) {
                updateLocation();
                this.longitude = this.lastLocation.getLongitude();
            }
			longitude = this.longitude;
		} catch (Exception e) {
			LogUtil.debug(logTag, "MyLocation getLongitude Exception : e "
					+ e.toString());
			e.printStackTrace();
		}

		return longitude;
	}

	public void removeUpdates() {
		if (this.locationManager != null) {
			this.locationManager.removeUpdates(this);
		}
	}

	public boolean isLocationAvailable() {
		return locationAvailable;
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
