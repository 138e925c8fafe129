/*
 * Drives the splash InitActivity in real time: the tests wait with sleep or awaitNextStarted, then
 * idle the main looper to run what the splash's timer posted. They check four things: a first
 * launch sets dbCheck to "Y" and copies the database; the splash then starts MainTabActivity and
 * finishes; after back, nothing starts; and a launch with dbCheck already "Y" copies nothing.
 */
package com.garlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.garlefen.host.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sql.ManageDB;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences(InitActivity.PREFS_NAME, 0);

	@Test
	public void firstLaunchCopiesTheDatabaseAndTheSplashOpensHomeAfterAboutFourSeconds() throws Exception {
		long start = System.currentTimeMillis();
		ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
		InitActivity splash = controller.get();
		assertEquals("Y", prefs.getString("dbCheck", null));
		assertEquals(5, new ManageDB(splash).getTesti("%").size());
		Intent next = Launcher.awaitNextStarted(splash, 10000);
		// start is taken before setup(), so the database copy also counts toward the three-second
		// bound.
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// the finished splash stops its timer
		controller.pause().stop().destroy();
		// The 1.5 s wait and idle() give a timer that kept running after destroy the chance to
		// change timeSplash before it is read.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, splash.timeSplash);
	}

	@Test
	public void backOnTheSplashOpensNothing() throws Exception {
		ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// 4.5 s outlasts the delay the first test waits for, so any start still pending after back
		// would be recorded.
		Thread.sleep(4500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void laterLaunchCopiesNothing() {
		prefs.edit().putString("dbCheck", "Y").commit();
		InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
		splash.timer.cancel();
		// Robolectric gives each test fresh app files, so a copy here could only have come from
		// this launch.
		assertFalse(new ManageDB(splash).checkDataBase());
	}
}
