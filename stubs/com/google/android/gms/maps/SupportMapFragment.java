/*
 * Stand-in for the Google Maps library, which no registry here serves: only the members that
 * MapActivity calls. It draws no map; see SupportMapFragment.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Inflated from the layout; its view lists the map's markers, one tappable row each. */
public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout view = new LinearLayout(inflater.getContext());
		view.setOrientation(LinearLayout.VERTICAL);
		map = new GoogleMap(view);
		return view;
	}

	/** Null until the fragment's view is made, as the real one is null while no map is ready. */
	public final GoogleMap getMap() {
		return map;
	}
}
