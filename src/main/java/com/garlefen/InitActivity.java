package com.garlefen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

import sql.ManageDB;

/* @class - InitActivity
 * Implementa l'animazione della splash screen. Inoltre copia la base di dati all'interno della directory
 * del dispositivo.
 */
public class InitActivity extends Activity {

	/**
	 * The Timer fires on its own background thread, so each tick is passed to changeHandler to run
	 * on the UI thread.
	 */
	Timer timer = new Timer();
	TimerTask task;
	int timeSplash = 0;
	public static final String PREFS_NAME = "MyPrefs";
	SharedPreferences settings;
	ManageDB manageDB;
	final Activity refActivity = this;
	
	/**
	 * @creator - onCreate()
	 * @param savedInstanceState
	 * Esegue l'animazione della splash screen, inoltre se la base di dati non è ancora stata
	 * resa disponibile nella directory del dispositivo, la estrae dalla stessa dove è raccolta,
	 * ovvero il bundle dell'applicazione
	 * */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which would otherwise throw.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init);
		settings = getSharedPreferences(PREFS_NAME, 0);
		manageDB = new ManageDB(getBaseContext());
		// A missing key counts as "N": the database is copied on first launch only, and "Y" is
		// written once initDB succeeds, so a failed copy is tried again at the next launch.
		if(settings.getString("dbCheck", "N").equals("N") && manageDB.initDB()) {
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putString("dbCheck", "Y");
		    // Commit the edits!
		    editor.commit();
		}
	    
		task = new TimerTask() {
			  @Override
			  public void run() {
			    changeHandler.sendEmptyMessage(0);
			  }
			};
		timer.scheduleAtFixedRate(task, 0, 1000);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler changeHandler = new Handler() {
		  @Override
		  public void handleMessage(Message msg) {
		    // The first tick comes at 0 s, so the count reaches 5 about 4 seconds after start.
		    timeSplash++;
		    // Only the value 5 matches; later ticks, until onDestroy stops the timer, go on counting
		    // without launching anything again.
		    if(timeSplash == 5) {
		    	finish();
				Intent myIntent = new Intent(getBaseContext(),
							MainTabActivity.class);
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivityForResult(myIntent, 0);
		    }
		    
		  }
		};

	/**
	 * Ferma il timer, così la splash chiusa (anche con Back) non apre più la home
	 */
	@Override
	protected void onDestroy() {
		timer.cancel();
		changeHandler.removeMessages(0);
		super.onDestroy();
	}
}
