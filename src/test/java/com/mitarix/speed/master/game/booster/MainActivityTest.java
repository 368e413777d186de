/*
 * Tests the games grid with two apps that are both installed and saved. Setup resets MainAdaptar's
 * statics and fills DataBase before the activity starts. It then lets the main looper run so the
 * grid lays out its rows. The tests check titles and icons, the reload on return, launching on a
 * tap, and the long-press remove mode through to the database.
 */
package com.mitarix.speed.master.game.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity>	controller;
	private MainActivity	main;
	private RecyclerView	grid;

	@Before
	public void setUp() throws Exception {
		MainAdaptar.mainlist = new ArrayList<listitem>();
		MainAdaptar.chk = 0;
		StartApp.install("Racer", "com.example.racer");
		StartApp.install("Puzzle", "com.example.puzzle");
		DataBase db = new DataBase(RuntimeEnvironment.getApplication());
		db.insertrow("Racer", "com.example.racer");
		db.insertrow("Puzzle", "com.example.puzzle");
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		grid = (RecyclerView) main.findViewById(R.id.gridgames);
		// Rows exist only after layout, which runs on the looper; titles reads the laid-out
		// children.
		StartApp.idle(0);
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText().toString());
		}
		return titles;
	}

	@Test
	public void showsSavedGamesWithTheirIconsAndReloadsOnReturn() {
		assertEquals(List.of("Racer", "Puzzle"), titles());
		assertNotNull(MainAdaptar.mainlist.get(0).getImage());
		// Gone is saved but not installed, so after the reload its icon lookup fails and its image
		// stays null.
		new DataBase(main).insertrow("Gone", "com.example.gone");
		controller.pause().resume();
		StartApp.idle(0);
		assertEquals(List.of("Racer", "Puzzle", "Gone"), titles());
		assertNull(MainAdaptar.mainlist.get(2).getImage());
	}

	@Test
	public void tapLaunchesTheGame() {
		StartApp.touch(grid, 1, false);
		assertEquals("com.example.puzzle", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void longPressThenDeleteRemovesTheCheckedGames() {
		StartApp.touch(grid, 0, true);
		assertEquals(1, MainAdaptar.chk);
		// In remove mode this tap checks the second game instead of launching it.
		StartApp.touch(grid, 1, false);
		StartApp.idle(0);
		assertEquals(main.getResources().getColor(R.color.darkgray),
				((ColorDrawable) grid.getChildAt(1).getBackground()).getColor());
		// A second tap unchecks it again and starts nothing, so only the long-pressed first game
		// is deleted.
		StartApp.touch(grid, 1, false);
		assertNull(shadowOf(main).getNextStartedActivity());
		main.findViewById(R.id.deletebtn).performClick();
		StartApp.idle(0);
		assertEquals(0, MainAdaptar.chk);
		assertEquals(List.of("Puzzle"), titles());
		List<listitem> saved = new DataBase(main).getvalues();
		assertEquals(1, saved.size());
		assertEquals("Puzzle", saved.get(0).getTitle());
	}
}
