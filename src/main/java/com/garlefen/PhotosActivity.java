package com.garlefen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import sql.ManageDB;

/**
 * @class - PhotosActivity
 * Implementa l'activity di gestione delle interazioni correlate alla visualizzazione delle foto
 */
public class PhotosActivity extends Activity {
	public static final String PREFS_NAME = "MyPrefs";
	SharedPreferences settings;
	int MAX_FOTO = 5;
	
	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Viene attivata alla creazione dell'istanza (nel nostro caso ogni volta che selezioniamo il Tab Foto)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos);
		settings = getSharedPreferences(PREFS_NAME, 0);
		// all istances of R.id are only available by calling findViewById
		ManageDB manageDB = new ManageDB(getBaseContext());
		// "-1" is used when no item has been chosen.
		String id = settings.getString("itemId", "-1");
		Vector<String> foto = manageDB.getFoto(id);
		manageDB.closeDB();
		ImageView iV = (ImageView)findViewById(R.id.imageView1);
		// The view stays hidden when the item has no photos.
		iV.setVisibility(View.INVISIBLE);
		// There is only one ImageView, so each photo replaces the previous one. With 7 photos,
		// indexes 0 to 4 are loaded and index 4 is left showing.
		for(int i = 0; i < foto.size(); i++) {
			if(i == MAX_FOTO) {
				break;
			}
			if(i == 0) {
				iV = (ImageView)findViewById(R.id.imageView1);
			} 
			try {
				iV.setVisibility(View.VISIBLE);
				iV.setImageBitmap(getBitmapFromAsset(foto.get(i)));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * @callback - getBitmapFromAsset()
	 * @param strName
	 * @return Bitmap
	 * Ritorna in output una bitmap del file del path ricevuto in input
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = getAssets();
		// The name is a path relative to the assets folder. decodeStream returns null for data it
		// cannot decode, which leaves the view empty.
		InputStream istr = assetManager.open(strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}
	
	@Override
    public void onBackPressed() {
		// Back starts a new home tab screen instead of using the default back behaviour.
		finish();
		Intent myIntent = new Intent(getBaseContext(),
				MainTabActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivityForResult(myIntent, 0);
	}

}
