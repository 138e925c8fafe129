package com.garlefen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import model.Testo;

import sql.ManageDB;

/**
 * @class - TextActivity
 * Implementa l'activity di gestione delle interazioni correlate alla visualizzazione dei contenuti testuali
 */
public class TextActivity extends Activity {
	public static final String PREFS_NAME = "MyPrefs";
	SharedPreferences settings;
	
	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Viene attivata alla creazione dell'istanza ( nel nostro caso ad ogni selezione di un item della lista, oppure ogni volta
	 * che selezioniamo il Tab Testo dell'activity ItemDetailActivity )
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);
		settings = getSharedPreferences(PREFS_NAME, 0);
		// all istances of R.id are only available by calling findViewById
		ManageDB manageDB = new ManageDB(getBaseContext());
		// Reads the id last stored under "itemId", for example by a tap on a map marker; "-1" when
		// none is stored.
		String id = settings.getString("itemId", "-1");
		Testo testo = manageDB.getTesto(id);
		manageDB.closeDB();
		TextView tVTesto = (TextView)findViewById(R.id.testo);
		// findViewById only works after setContentView has loaded activity_text.
		TextView tVTitolo = (TextView)findViewById(R.id.titolo);
		tVTitolo.setText(testo.getTitolo());
		tVTesto.setText(testo.getTesto());
	}
	
	@Override
    public void onBackPressed() {
		// Back leaves through a new MainTabActivity, matching the map and photo screens.
		finish();
		Intent myIntent = new Intent(getBaseContext(),
				MainTabActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivityForResult(myIntent, 0);
	}
}
