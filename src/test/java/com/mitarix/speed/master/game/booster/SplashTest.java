package com.mitarix.speed.master.game.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void introOpensMainActivityAt5800msAndBackWaits() {
		// frames run only as the test moves the clock, in steps, so the animations keep to the timeline
		ShadowChoreographer.setPaused(true);
		long start = SystemClock.uptimeMillis();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onBackPressed();
		for (long now = start; now < start + 5799; now = SystemClock.uptimeMillis()) {
			StartApp.idle(Math.min(10, start + 5799 - now));
		}
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		StartApp.idle(1);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent()
				.getClassName());
	}
}
