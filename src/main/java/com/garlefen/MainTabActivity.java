package com.garlefen;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * @class - MainTabActivity
 * Implementa l'activity che contiene i tab della homepage con ciò che ne consegue come la gestione delle interazioni correlate
 */
@SuppressWarnings("deprecation")
public class MainTabActivity extends TabActivity {
	
	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Istanzia i tab e si occupa delle interazioni basilari
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		// Tab tags must be unique within this TabHost.
		TabHost tabHost = getTabHost();

		// prepara Tab Aiuto
		TabHost.TabSpec helpSpec = tabHost.newTabSpec("Aiuto");
		helpSpec.setIndicator("Aiuto", getResources().getDrawable(R.drawable.help_tab));
		Intent helpIntent = new Intent(this, HelpActivity.class);
		helpSpec.setContent(helpIntent);
		
		// prepara Tab Misteri
		TabHost.TabSpec listSpec = tabHost.newTabSpec("Misteri");
		listSpec.setIndicator("Misteri", getResources().getDrawable(R.drawable.book_tab));
		Intent listIntent = new Intent(this, ListActivity.class);
		listSpec.setContent(listIntent);
		
		// prepara Tab Mappa
		TabHost.TabSpec mapSpec = tabHost.newTabSpec("Mappa");
		mapSpec.setIndicator("Mappa", getResources().getDrawable(R.drawable.mappa_tab));
		// The map tab hosts MapActivity, which on Back or on failure starts another activity in
		// its own place.
		Intent mapIntent = new Intent(this, MapActivity.class);
		mapSpec.setContent(mapIntent);

		// aggiungi Tab al TabHost
		tabHost.addTab(helpSpec);
		tabHost.addTab(listSpec);
		tabHost.addTab(mapSpec);
	}

}
