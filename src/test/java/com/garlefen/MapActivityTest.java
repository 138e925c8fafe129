/*
 * Tests the map screen over a freshly copied database. The GoogleMap used here adds one Button per
 * marker to the fragment's view, so markers are counted, read and tapped as views. A place's
 * marker stores its id as "itemId" and starts ItemDetailActivity, while the "Napoli" marker stores
 * "-1". A latitude that doesn't parse brings up an alert whose OK opens ListActivity, and back
 * opens the home screen.
 */
package com.garlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sql.ManageDB;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(MapActivity.PREFS_NAME, 0);
	private ManageDB manageDB;

	@Before
	public void copyDatabase() {
		manageDB = new ManageDB(RuntimeEnvironment.getApplication());
		manageDB.initDB();
	}

	@Test
	public void mapTabShowsNaplesAndEachPlaceWhoseTapOpensItsDetail() {
		MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// Tab 2 is the map, the third of Aiuto, Misteri and Mappa.
		home.getTabHost().setCurrentTab(2);
		MapActivity map = (MapActivity) home.getLocalActivityManager().getCurrentActivity();
		// support-v4 wraps the fragment's own view, the list of markers, in a frame
		ViewGroup frame = (ViewGroup) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		ViewGroup markers = (ViewGroup) frame.getChildAt(0);
		// Six children: "Napoli" first, then one per shipped place. The second place is the
		// Cimitero delle Fontanelle, so its marker sits at index 2.
		assertEquals(6, markers.getChildCount());
		assertEquals("Napoli", ((TextView) markers.getChildAt(0)).getText().toString());
		TextView fontanelle = (TextView) markers.getChildAt(2);
		assertEquals("Cimitero delle Fontanelle", fontanelle.getText().toString());

		fontanelle.performClick();
		// "3" is that place's id in the shipped data.
		assertEquals("3", prefs.getString("itemId", null));
		assertEquals(ItemDetailActivity.class.getName(),
				shadowOf((Activity) home).getNextStartedActivity().getComponent().getClassName());

		markers.getChildAt(0).performClick();
		assertEquals("-1", prefs.getString("itemId", null));
	}

	@Test
	public void malformedCoordinateShowsTheAlertWhoseOkOpensTheList() {
		// 'quaranta' is not a number, so parsing place 4's latitude fails; the activity is then
		// built on its own, outside the home screen.
		assertTrue(manageDB.executeQuery("UPDATE testi SET latitudine = 'quaranta' WHERE id = 4"));
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle() runs what the OK click posted, before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ListActivity.class.getName(),
				shadowOf(map).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOpensHome() {
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
		map.onBackPressed();
		assertEquals(MainTabActivity.class.getName(),
				shadowOf(map).getNextStartedActivity().getComponent().getClassName());
	}
}
