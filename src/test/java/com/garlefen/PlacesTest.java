/*
 * Tests the places list and ItemDetailActivity over a freshly copied database. The first test
 * follows a tap all the way: the list tab shows five rows, and a click on row 1 stores "3" as
 * "itemId". The intent that click starts is then launched to check the detail's text tab, its
 * photo tab and the way back home. The other tests store an id first and build the detail
 * directly, covering a place with several photos, one with none, and no stored id at all.
 */
package com.garlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlefen.host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sql.ManageDB;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(ListActivity.PREFS_NAME, 0);

	@Before
	public void copyDatabase() {
		new ManageDB(RuntimeEnvironment.getApplication()).initDB();
	}

	@Test
	public void tapOnTheSecondPlaceOpensItsTextAndPhotos() throws Exception {
		MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		home.getTabHost().setCurrentTab(1);
		ListView list = (ListView) home.getTabHost().getCurrentView().findViewById(R.id.listView);
		assertEquals(5, list.getAdapter().getCount());
		// A null convertView makes the adapter inflate a new row rather than reuse one on screen.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Cimitero delle Fontanelle", ((TextView) row.findViewById(R.id.textView)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());

		// Position 1 reaches the tap handler, which reads index 1 of getTesti("%") and so stores
		// id "3".
		list.performItemClick(row, 1, 1);
		assertEquals("3", prefs.getString("itemId", null));
		// Robolectric only records the started intent; Launcher.launch builds the activity it
		// names.
		ItemDetailActivity detail = (ItemDetailActivity) Launcher.launch(shadowOf((Activity) home).getNextStartedActivity());
		View text = detail.getTabHost().getCurrentView();
		assertEquals("Cimitero delle Fontanelle", ((TextView) text.findViewById(R.id.titolo)).getText().toString());
		assertTrue(((TextView) text.findViewById(R.id.testo)).getText().toString().startsWith("Antica cava di tufo"));

		detail.getTabHost().setCurrentTab(1);
		ImageView photo = (ImageView) detail.getTabHost().getCurrentView().findViewById(R.id.imageView1);
		assertEquals(View.VISIBLE, photo.getVisibility());
		assertEquals(320, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

		// Back goes to the tab's own activity, and the intent for home is recorded on detail, its
		// parent.
		detail.getLocalActivityManager().getCurrentActivity().onBackPressed();
		assertEquals(MainTabActivity.class.getName(),
				shadowOf((Activity) detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void severalPhotosLeaveTheLastShowing() {
		View photos = openDetailTab("1", 1);
		ImageView photo = (ImageView) photos.findViewById(R.id.imageView1);
		assertEquals(View.VISIBLE, photo.getVisibility());
		// foto/sansevero_3.png: a green triangle on a light ground
		assertEquals(0xFF2E7D32, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(160, 150));
	}

	@Test
	public void placeWithoutPhotosHidesTheView() {
		View photos = openDetailTab("6", 1);
		// INVISIBLE, not GONE, so the view keeps its space in the layout.
		assertEquals(View.INVISIBLE, photos.findViewById(R.id.imageView1).getVisibility());
	}

	@Test
	public void noPlaceChosenShowsAnEmptyTextWhoseBackOpensHome() {
		// Removing the key leaves the detail screen with no id to read.
		prefs.edit().remove("itemId").commit();
		ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class).setup().get();
		assertEquals("", ((TextView) detail.getTabHost().getCurrentView().findViewById(R.id.titolo)).getText().toString());
		detail.getLocalActivityManager().getCurrentActivity().onBackPressed();
		assertEquals(MainTabActivity.class.getName(),
				shadowOf((Activity) detail).getNextStartedActivity().getComponent().getClassName());
	}

	private View openDetailTab(String itemId, int tab) {
		// The id must be stored before the build, because the detail screen reads it while being
		// created.
		prefs.edit().putString("itemId", itemId).commit();
		ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class).setup().get();
		detail.getTabHost().setCurrentTab(tab);
		return detail.getTabHost().getCurrentView();
	}
}
