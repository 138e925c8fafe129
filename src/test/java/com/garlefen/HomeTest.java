/*
 * Checks the home screen under Robolectric: before each test the database is copied, then
 * MainTabActivity is built and taken through setup(). One test selects each of the three tabs in
 * turn and checks its label, its visible icon and the class that the LocalActivityManager then
 * runs. The other checks that the help tab's text scrolls and that its link asks for a browser
 * view.
 */
package com.garlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sql.ManageDB;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private MainTabActivity home;

	@Before
	public void openHome() {
		// The copy has to exist before any tab's activity, such as ListActivity, reads from the
		// database.
		new ManageDB(RuntimeEnvironment.getApplication()).initDB();
		home = Robolectric.buildActivity(MainTabActivity.class).setup().get();
	}

	@Test
	public void eachTabShowsItsLabelIconAndScreen() {
		String[] labels = {"Aiuto", "Misteri", "Mappa"};
		Class<?>[] screens = {HelpActivity.class, ListActivity.class, MapActivity.class};
		TabWidget tabs = home.getTabWidget();
		assertEquals(3, tabs.getTabCount());
		for (int i = 0; i < 3; i++) {
			View tab = tabs.getChildTabViewAt(i);
			assertEquals(labels[i], ((TextView) tab.findViewById(android.R.id.title)).getText().toString());
			ImageView icon = (ImageView) tab.findViewById(android.R.id.icon);
			assertEquals(View.VISIBLE, icon.getVisibility());
			assertNotNull(icon.getDrawable());
			home.getTabHost().setCurrentTab(i);
			assertEquals(screens[i], home.getLocalActivityManager().getCurrentActivity().getClass());
		}
	}

	@Test
	public void helpShowsScrollableTextAndItsLinkOpensTheBlog() {
		// Nothing selects a tab here, so this relies on tab 0, the help screen, being current
		// after setup().
		View help = home.getTabHost().getCurrentView();
		TextView scopo = (TextView) help.findViewById(R.id.scopo);
		assertTrue(scopo.getText().toString().startsWith("Benvenuti in Napoli Misteriosa."));
		assertTrue(scopo.getMovementMethod() instanceof ScrollingMovementMethod);
		help.findViewById(R.id.blog_autore).performClick();
		// The intent is looked for on home because an activity inside an ActivityGroup starts
		// other activities through its parent.
		Intent browser = shadowOf((Activity) home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.blog-autore.example", browser.getDataString());
	}
}
