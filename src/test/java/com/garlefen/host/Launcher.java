/*
 * start() chains the two static helpers as the system and a user would. launch() builds the
 * activity named by the package's launch intent, awaitNextStarted() waits for that splash to ask
 * for its next screen, and launch() builds that screen too. The result is cast to TabActivity so
 * that its tab labels can be listed, with the current one marked. Every text in the current tab is
 * then printed by walking its views.
 */
package com.garlefen.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host, as a launcher would be: starts the manifest's MAIN/LAUNCHER activity in
 * Robolectric, lets the splash's timer run in real time, then starts the screen that the splash
 * asks for and prints it. The README's start command runs it; Surefire's default includes leave
 * it out of the tests, which use launch() to start what an activity asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity and returns
		// null if there is none.
		Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		System.out.println("Splash: " + splash.getClass().getSimpleName());
		TabActivity home = (TabActivity) launch(awaitNextStarted(splash, 10000));
		System.out.println("Schermata: " + home.getClass().getSimpleName());
		TabWidget tabs = home.getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			TextView label = (TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title);
			System.out.println((i == home.getTabHost().getCurrentTab() ? "[Tab] " : " Tab  ") + label.getText());
		}
		printTexts(home.getTabHost().getCurrentView());
	}

	/** Builds, starts and shows the activity that an intent names, as the system would. */
	public static Activity launch(Intent intent) throws ClassNotFoundException {
		// The class comes from the intent's component, so an intent without one fails with a
		// NullPointerException; asSubclass throws ClassCastException for a class that is not an
		// Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Runs the main looper in real time until the activity starts another, and returns its intent. */
	public static Intent awaitNextStarted(Activity activity, long timeoutMs) throws InterruptedException {
		long deadline = System.currentTimeMillis() + timeoutMs;
		Intent next = null;
		// Each pass sleeps 100 ms so real time passes for the splash's timer, idles the main
		// looper to run what that timer posted, then takes the next started intent off the
		// shadow's queue. A 10000 ms timeout allows about 100 passes.
		while (next == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		if (next == null) {
			throw new AssertionError(activity.getClass().getSimpleName() + " started nothing in " + timeoutMs + " ms");
		}
		return next;
	}

	private static void printTexts(View view) {
		// Buttons are TextViews, so their labels are printed here too.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
