/*
 * Lists Model.items, each row showing an image opened from the assets and its title, and turns a
 * tap into the detail screen. The tap handler takes the row at the tapped position from a fresh
 * getTesti("%") query, so the list and that query must keep the same order. It passes the chosen
 * id to ItemDetailActivity through the "itemId" preference rather than through the intent.
 */
package com.garlefen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import model.Item;
import model.Model;

import sql.ManageDB;

/**
 * @class - ListActivity
 * Implementa l'activity che elenca i misteri; un tap su una riga apre il dettaglio del luogo
 */
public class ListActivity extends Activity {
	public static final String PREFS_NAME = "MyPrefs";
	SharedPreferences settings;

	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Viene attivata alla creazione dell'istanza (nel nostro caso ogni volta che selezioniamo il Tab Misteri)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		settings = getSharedPreferences(PREFS_NAME, 0);
		// Must run before the adapter is built, because the adapter hands Model.items to
		// ArrayAdapter.
		Model.LoadModel(getBaseContext());
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ItemAdapter(this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Item.Id is the position in the query result: the database id comes from the same query.
				ManageDB manageDB = new ManageDB(getBaseContext());
				// "%" matches every title; with the shipped data, position 1 gives id "3", the
				// Cimitero delle Fontanelle.
				String _id = manageDB.getTesti("%").get(position).getId();
				manageDB.closeDB();
				SharedPreferences.Editor editor = settings.edit();
				editor.putString("itemId", _id);
				// commit() stores the value before returning, so it is in place when the detail
				// screen reads it.
				editor.commit();
				// Come il tap su un marker della mappa: il dettaglio prende il posto della home.
				finish();
				Intent myIntent = new Intent(getBaseContext(), ItemDetailActivity.class);
				// With NO_HISTORY the detail screen keeps no back-stack entry once the user leaves
				// it.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivityForResult(myIntent, 0);
			}
		});
	}

	/**
	 * Mostra in ogni riga l'immagine (dagli assets) ed il titolo di un Item
	 */
	private class ItemAdapter extends ArrayAdapter<Item> {
		ItemAdapter(Context context) {
			super(context, R.layout.row, Model.items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if (row == null) {
				row = LayoutInflater.from(getContext()).inflate(R.layout.row, parent, false);
			}
			Item item = getItem(position);
			ImageView iV = (ImageView) row.findViewById(R.id.imageView);
			try {
				// The asset is decoded on every getView call; if it can't be opened, the error is
				// only printed and the row still gets its title.
				InputStream istr = getAssets().open(item.Image);
				iV.setImageBitmap(BitmapFactory.decodeStream(istr));
				istr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			((TextView) row.findViewById(R.id.textView)).setText(item.Title);
			return row;
		}
	}
}
