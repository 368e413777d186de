/*
 * Tests the Splash intro with real drawing. The first test steps the clock to 1 ms before 5800 and
 * checks that nothing has started yet. One more millisecond then opens MainActivity, and each of
 * four shapes has a centre pixel that differs from the background colour. The second test checks
 * that an intro recreated partway through starts MainActivity only once.
 */
package com.mitarix.speed.master.game.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

	@Test
	public void introRevealsItsShapesAndOpensMainActivityAt5800ms() {
		// frames run only as the test moves the clock, in steps, so the animations keep to the timeline
		ShadowChoreographer.setPaused(true);
		long start = SystemClock.uptimeMillis();
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Back during the intro must not end it early; the checks below show it still running.
		splash.onBackPressed();
		for (long now = start; now < start + 5799; now = SystemClock.uptimeMillis()) {
			// Steps are at most 10 ms, and the last one is cut short to land exactly on start +
			// 5799: at start + 5790 it idles 9 ms.
			StartApp.idle(Math.min(10, start + 5799 - now));
		}
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		StartApp.idle(1);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent()
				.getClassName());
		Bitmap screen = StartApp.picture(splash);
		int[] at = new int[2];
		for (int id : new int[] { R.id.leftStar, R.id.rightStar, R.id.leftGlaxy, R.id.rightGlaxy }) {
			View shape = splash.findViewById(id);
			shape.getLocationInWindow(at);
			assertNotEquals(splash.getResources().getColor(R.color.splash_back),
					screen.getPixel(at[0] + shape.getWidth() / 2, at[1] + shape.getHeight() / 2));
		}
	}

	@Test
	public void introMadeAnewOnTheWayOpensMainActivityOnce() {
		Robolectric.buildActivity(Splash.class).setup().recreate();
		StartApp.idle(6000);
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		assertNotNull(app.getNextStartedActivity());
		// A second started activity would mean that both the old and the new intro opened
		// MainActivity.
		assertNull(app.getNextStartedActivity());
	}
}
