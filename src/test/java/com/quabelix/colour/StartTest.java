/*
 * Gets the package's launch intent and starts that activity through a full create, start and
 * resume cycle. It then checks the activity's class, title and theme, and the application's icon
 * and banner.
 */
package com.quabelix.colour;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchIntentOpensThePlayerActivity() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.quabelix.colour");
		// The class name comes from the resolved launch intent, and the cast fails here only if
		// that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		assertEquals("com.unity3d.player.UnityPlayerActivity", launcher.getName());
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		// The theme resource id is read through the shadow because Activity exposes no public
		// getter for it.
		assertEquals(R.style.UnityThemeSelector, (int) shadowOf(activity).callGetThemeResId());
		ApplicationInfo app = activity.getApplicationInfo();
		assertEquals(R.drawable.app_icon, app.icon);
		assertEquals(R.drawable.app_banner, app.banner);
	}
}
