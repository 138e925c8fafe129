/*
 * Only a holder for shadow classes, never instantiated. The four for ActivityGroup, TabActivity,
 * TabHost and TabSpec declare no @Implementation methods, so calls reach the real framework code.
 * TabActivityShadow extends ActivityGroupShadow, just as TabActivity extends ActivityGroup. The
 * last shadow answers one static call with false.
 */
package com.garlefen.host;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric fakes TabActivity and TabHost, so that no tab's activity would start. These empty
 * shadows, listed in robolectric.properties, replace its own and let the real framework run the
 * tabs, for the start (Launcher) and the tests alike.
 */
@SuppressWarnings("deprecation")
public final class RealTabs {
	private RealTabs() {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ActivityGroupShadow {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/** The real LocalActivityManager asks this, which Robolectric cannot answer: no tab is a sandbox activity. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false, minSdk = 34)
	public static class SdkSandboxActivityAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
