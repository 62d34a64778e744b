/*
 * Checks the generated resource table against the packaged resources: every constant must resolve
 * by its own name to its own id, and the total count is pinned. A second test inflates five
 * layouts and uses ranges of id offsets to check that each layout holds exactly its own views.
 */
package com.quabelix.colour;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/**
	 * Both tests use this; it comes from the Robolectric application, so it sees the app's merged
	 * resources.
	 */
	Resources res = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void everyConstantNamesItsResource() throws Exception {
		int count = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				String name = field.getName();
				if (type == R.style.class) {
					// Style constants turn the dots of style names into underscores, so the name
					// is turned back before the lookup.
					name = name.replace('_', '.');
				}
				int id = field.getInt(null);
				// getIdentifier returns 0 when no resource of that type and name exists, so a
				// missing or renamed resource fails with the field name as the message.
				assertEquals(name, id, res.getIdentifier(name, type.getSimpleName(), "com.quabelix.colour"));
				if (type == R.drawable.class) {
					assertNotNull(name, res.getDrawable(id, null));
				} else if (type == R.color.class) {
					// There is no assertion here because getColor throws when the id cannot be
					// resolved, which fails the test.
					res.getColor(id, null);
				}
				count++;
			}
		}
		// This is the sum of fields across all nested classes, so adding or removing any resource
		// changes it.
		assertEquals(123, count);
		assertEquals("Colour", res.getString(R.string.app_name));
		assertEquals(0x80000000, res.getColor(R.color.mobvista_reward_black_transparent, null));
		Resources.Theme theme = res.newTheme();
		// The style is applied with force set, and the default of false makes an absent
		// windowIsTranslucent fail.
		theme.applyStyle(R.style.UnityThemeSelector_Translucent, true);
		assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
	}

	@Test
	public void eachLayoutHoldsTheViewsOfItsIds() throws Exception {
		int[] layouts = {R.layout.mobvista_playercommon_player_view, R.layout.mobvista_reward_activity_ad_end_hor,
				R.layout.mobvista_reward_activity_ad_end_land, R.layout.mobvista_reward_activity_ad_vast_end,
				R.layout.mobvista_reward_activity_mvrewardvideo};
		// There are six bounds for five layouts: layout i owns offsets from firstIds[i] up to but
		// not including firstIds[i + 1], so the land end layout owns offsets 17 to 30.
		int[] firstIds = {0, 4, 17, 31, 36, 55};
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		for (int i = 0; i < layouts.length; i++) {
			View root = inflater.inflate(layouts[i], null);
			for (Field field : R.id.class.getFields()) {
				int id = field.getInt(null);
				int offset = id - 0x7f070000;
				View view = root.findViewById(id);
				// The view must be found exactly when its offset falls in this layout's range, so
				// a stray id and a missing id both fail.
				assertEquals(field.getName(), offset >= firstIds[i] && offset < firstIds[i + 1], view != null);
			}
		}
	}
}
