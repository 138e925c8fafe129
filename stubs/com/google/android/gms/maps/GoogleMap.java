/*
 * Stand-in for the Google Maps library, which no registry here serves: only the members that
 * MapActivity calls. It draws no map; see SupportMapFragment.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers and the camera that the code sets. Each marker shows as a button with its
 * title; a tap on it stands for a tap on the marker's info window.
 */
public final class GoogleMap {
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface CancelableCallback {
	}

	private final LinearLayout view;
	private final List<Marker> markers = new ArrayList<Marker>();
	private OnInfoWindowClickListener onInfoWindowClickListener;
	private LatLng cameraTarget;
	private float cameraZoom;

	GoogleMap(LinearLayout view) {
		this.view = view;
	}

	/**
	 * Accepts options without a position, which the real GoogleMap rejects with
	 * IllegalArgumentException.
	 */
	public Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker(options);
		markers.add(marker);
		Button button = new Button(view.getContext());
		button.setText(marker.getTitle());
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onInfoWindowClickListener != null) {
					onInfoWindowClickListener.onInfoWindowClick(marker);
				}
			}
		});
		view.addView(button);
		return marker;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			cameraTarget = update.target;
		}
		cameraZoom = update.zoom;
	}

	/** Moves at once: there is nothing to animate. */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
	}
}
