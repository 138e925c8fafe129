package com.garlefen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

/**
 * @class - HelpActivity
 * Implementa l'activity di gestione delle interazioni correlate agli elementi di aiuto
 */
public class HelpActivity extends Activity {

	/**
	 * @creator - onCreate()
	 * Viene attivata alla creazione dell'istanza (nel nostro caso ogni volta che selezioniamo il Tab Aiuto)
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before findViewById, or the lookup returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		TextView tV = (TextView) findViewById(R.id.scopo);
		tV.setText("Benvenuti in Napoli Misteriosa.\n" +
				"\n" +
				"L'APP, totalmente GRATUITA, assolutamente priva di BANNER e di ogni scopo di lucro ( la cultura va condivisa ), è nata " +
				"con l'intenzione di fornirvi curiosi suggerimenti di viaggio verso i luoghi più misteriosi ed affascinanti di Napoli.\n" +
				"\n" +
				"Sarà aggiornata periodicamente e perfezionata man mano, anche in base ai vostri riscontri.\n" +
				"\n"+
				"Spero che gradirete l'idea è che la stessa possa contribuire a stimolare la vostra curiosità ed a rendere omaggio ad una città" +
				" ancora troppo in balia delle onde.\n" +
				"\n" +
				"Napoli è molto bella. Qualora non l'abbiate già visitata vi invito caldamente a farlo.\n" +
				"\n" +
				"Questo è il mio piccolo omaggio a Napoli.\n"+
				"\n" +
				"\n" +
				"\n" +
				"Credits " +
				"Foto di copertina: Carlo Bianchi ( licenza Creative  Commons Attribuzione - Condividi allo stesso modo 2.0 Generico )"+
				"\n" +
				"\n" +
				"Per tutte le altre foto:  wikipedia - licenza Creative Commons Attribuzione-Condividi allo stesso modo.");
		// Without a ScrollingMovementMethod a plain TextView does not scroll by touch, so text
		// longer than the view would be cut off.
		tV.setMovementMethod(new ScrollingMovementMethod());
	}

	/**
	 * @callback - go()
	 * @param view
	 * Handler del link che riconduce al Blog dell'autore
	 */
	public void go(View view) {
		// finish() only marks this activity for closing; the rest of the method still runs and the
		// browser is started.
		finish();
		// open the system browser to a specified URL
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("http://www.blog-autore.example"));
		// NO_HISTORY drops the browser activity from the back stack as soon as the user leaves it;
		// setFlags replaces any flags already set.
		browserIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		startActivity(browserIntent);
	}

}
