/*
 * Shows a Google map centred on Naples, with one marker for Naples and one per record that
 * ManageDB.getTesti returns. Tapping a record marker's info window stores that record's id under
 * "itemId" in the "MyPrefs" preferences, which TextActivity and PhotosActivity read, then opens
 * ItemDetailActivity. Any exception during setup ends in a dialog whose OK button opens
 * ListActivity instead. The last known device location is kept in fields and truncated to whole
 * degrees by onLocationChanged.
 */
package com.garlefen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Vector;

import model.Testo;

import sql.ManageDB;

/**
 * @class - MapActivity
 * Implementa l'activity che gestisce la mappa con annessi markers relativi ai punti di interesse
 */
public class MapActivity extends FragmentActivity implements
		LocationListener {

	// coordinate di Napoli
	final static LatLng NAPOLI = new LatLng(40.85193, 14.268101);
	// coordinate di Kiel
	final static LatLng KIEL = new LatLng(53.551, 9.993);

	private GoogleMap map;
	private LocationManager locationManager;
	private String provider;
	String latitute;
	String longitude;
	Location location;
	ManageDB manageDB;
	/**
	 * Same preferences file as the other activities, so an "itemId" written here is the one the
	 * detail tabs load.
	 */
	public static final String PREFS_NAME = "MyPrefs";
	SharedPreferences settings;

	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Ad ogni creazione dell'istanza nel dettaglio si occupa di posizionare i markers e di gestire le
	 * interazioni correlate agli eventi di tap sui markers (vedi: onInfoWindowClick())
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		settings = getSharedPreferences(PREFS_NAME, 0);
		manageDB = new ManageDB(getBaseContext());
		// Getting LocationManager object from System Service LOCATION_SERVICE
		try {
			LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
			service.isProviderEnabled(LocationManager.GPS_PROVIDER);

			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

			// Creating an empty criteria object
			Criteria criteria = new Criteria();

			// Getting the name of the provider that meets the criteria
			provider = locationManager.getBestProvider(criteria, false);

			// Can be null when the provider has no fix yet; the branch below covers that case.
			location = locationManager.getLastKnownLocation(provider);

			// Initialize the location fields
			if (location != null) {
				Log.d("MyApp", "Provider " + provider + " has been selected.");
				onLocationChanged(location);
			} else {
				Log.d("MyApp", "Coords: " + getLatitude() + "," + getLongitude());
			}

			FragmentManager fragmentManager = getSupportFragmentManager();
			SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager
					.findFragmentById(R.id.map);
			map = mapFragment.getMap();
			// Kept final so the info-window listener can search it after onCreate returns; the
			// database is closed at once because the listener uses only this in-memory vector.
			final Vector<Testo> testi = manageDB.getTesti("%");
			manageDB.closeDB();

			// Create marker with default icon and set the position to Naples on the map
			map.addMarker(new MarkerOptions().position(NAPOLI).title("Napoli"));
			Double latitudine, longitudine;
			String titolo;
			for (int i = 0; i < testi.size(); i++) {
				// A latitude or longitude that is null or not numeric throws here, which jumps to
				// the catch block and shows the dialog; markers already added stay on the map.
				latitudine = Double.parseDouble(testi.get(i).getLatitudine());
				longitudine = Double.parseDouble(testi.get(i).getLongitudine());
				titolo = testi.get(i).getTitolo();
				LatLng tempData = new LatLng(latitudine, longitudine);
				map.addMarker(new MarkerOptions().position(tempData).title(
						titolo));
				// Set again on each loop pass, replacing the previous listener with an identical
				// one; with no records no listener is set, so taps do nothing.
				map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				    @Override
				    public void onInfoWindowClick(Marker marker) {
				    	// Stays "-1" when no title matches, as for the Naples marker; with
				    	// duplicate titles the last match wins because the loop does not break.
				    	String _id = "-1";
				    	for (int j = 0; j < testi.size(); j++) {
				    		if(testi.get(j).getTitolo().equals(marker.getTitle())) {
				    			_id = testi.get(j).getId();
				    		}
				    	}
						SharedPreferences.Editor editor = settings.edit();
						editor.putString("itemId", _id);
						// Commit the edits!
						editor.commit();
						// Finishing first and using NO_HISTORY keeps neither this map nor the
						// detail screen on the back stack.
						finish();
						Intent myIntent = new Intent(getBaseContext(),
								ItemDetailActivity.class);
						myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						startActivityForResult(myIntent, 0);
				    }
				});
			}
			
			// Move the camera instantly to Naples with a zoom of 16
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(NAPOLI, 16));
			// Zoom in, animating the camera
			map.animateCamera(CameraUpdateFactory.zoomTo(11), 2000, null);
		} catch (Exception e) {
			
			// Reached by any exception in the try block, such as a failed provider lookup, a
			// missing map fragment or a bad coordinate.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Attention");
			alertDialog.setMessage("You devide does nott support this functionality");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					finish();
					Intent myIntent = new Intent(getBaseContext(),
							ListActivity.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivityForResult(myIntent, 0);
				}
			});
			alertDialog.setIcon(R.drawable.ic_launcher);
			alertDialog.show();
			
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// The int casts truncate toward zero, so 40.85193, 14.268101 gives "40" and "14".
		int lat = (int) location.getLatitude();
		int lng = (int) location.getLongitude();
		latitute = String.valueOf(lat);
		longitude = String.valueOf(lng);
	}

	@Override
	public void onProviderDisabled(String provider) {
		Toast.makeText(this, "Disabled provider " + provider,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProviderEnabled(String provider) {
		Toast.makeText(this, "Enabled new provider " + provider,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Returns 0 when no location was found in onCreate; the 0f literal widens to 0.0.
	 */
	public double getLatitude() {
		double _latitude = 0f;
		if (location != null) {
			_latitude = location.getLatitude();
		}
		return _latitude;
	}

	public double getLongitude() {
		double _longitude = 0f;
		if (location != null) {
			_longitude = location.getLongitude();
		}
		return _longitude;
	}
	
	/**
	 * Back finishes this screen and opens MainTabActivity rather than returning to the previous
	 * one.
	 */
	@Override
    public void onBackPressed() {
		finish();
		Intent myIntent = new Intent(getBaseContext(),
				MainTabActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivityForResult(myIntent, 0);
	}

}
