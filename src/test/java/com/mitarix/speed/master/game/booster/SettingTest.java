/*
 * Taps each of the four settings rows in turn and checks what each does. The first shows the about
 * dialog with the app name and version; the others start the mail, store page and publisher search
 * intents, each read back as the next started activity.
 */
package com.mitarix.speed.master.game.booster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void eachEntryShowsItsDialogOrStartsItsIntent() {
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		RecyclerView list = (RecyclerView) setting.findViewById(R.id.settinglist);
		// The looper must run once so the list lays out the rows that touch looks up.
		StartApp.idle(0);
		StartApp.touch(list, 0, false);
		ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Game Booster", about.getTitle());
		assertEquals("Version 1.0", about.getMessage());
		StartApp.touch(list, 1, false);
		Intent mail = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals("Game Booster", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		StartApp.touch(list, 2, false);
		// The id is the app's own package, as getPackageName gives it.
		assertEquals("market://details?id=com.mitarix.speed.master.game.booster",
				shadowOf(setting).getNextStartedActivity().getDataString());
		StartApp.touch(list, 3, false);
		assertEquals("market://search?q=pub:Mitarix", shadowOf(setting).getNextStartedActivity().getDataString());
	}
}
