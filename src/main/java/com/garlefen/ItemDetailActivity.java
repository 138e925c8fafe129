package com.garlefen;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

/**
 * @class - ItemDetailActivity
 * Implementa l'activity che gestisce i tab (testo e foto) per la visualizzazione dell'item scelto
 */
public class ItemDetailActivity extends TabActivity {

	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Istanzia i tab
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_detail);
		// Each tab hosts a whole activity; both tabs read the chosen item from the "itemId"
		// preference.
		TabHost tabHost = getTabHost();

		// prepara Tab testo
		TabHost.TabSpec textSpec = tabHost.newTabSpec("Testo");
		textSpec.setIndicator("Testo", getResources().getDrawable(R.drawable.book_tab));
		Intent textIntent = new Intent(this, TextActivity.class);
		textSpec.setContent(textIntent);
		
		// prepara Tab foto
		TabHost.TabSpec photoSpec = tabHost.newTabSpec("Foto");
		photoSpec.setIndicator("Foto", getResources().getDrawable(R.drawable.foto_tab));
		Intent photoIntent = new Intent(this, PhotosActivity.class);
		photoSpec.setContent(photoIntent);

		// aggiungi Tab al TabHost
		tabHost.addTab(textSpec);
		// Tabs appear in the order they are added, so "Testo" is first and shown on opening.
		tabHost.addTab(photoSpec);
	}

}
