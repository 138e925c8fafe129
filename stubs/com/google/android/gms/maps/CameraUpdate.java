/*
 * Stand-in for the Google Maps library, which no registry here serves: only the members that
 * MapActivity calls. It draws no map; see SupportMapFragment.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target (null keeps the current one) and a zoom level. */
public final class CameraUpdate {
	final LatLng target;
	final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
