/*
 * Stand-in for the Google Maps library, which no registry here serves: only the members that
 * MapActivity calls. It draws no map; see SupportMapFragment.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	/**
	 * Keeps both values as given; the real LatLng clamps latitude and wraps longitude.
	 */
	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
