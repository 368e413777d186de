/*
 * Tests the screen for adding games, opened the way a user reaches it: from MainActivity's add
 * button. Setup installs two apps, saves one of them and resets the static lists and count that
 * the screens share, so each test starts from the same state. The tests check that only the
 * unsaved app is offered, with its own icon, and that checking and adding it saves it and closes
 * the screen. They also check that adding with nothing checked only shows a toast, and how
 * DataBase and Constant.contain behave.
 */
package com.mitarix.speed.master.game.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallappsListTest {
	private DataBase		db;
	private ActivityController<InstallappsList>	controller;
	private InstallappsList	screen;

	@Before
	public void setUp() throws Exception {
		// These statics outlive a test, so without the resets one test's rows and count would leak
		// into the next.
		MainAdaptar.mainlist = new ArrayList<listitem>();
		ListAdaptar.listApps = new ArrayList<listitem>();
		InstallappsList.checkedCount = 0;
		// the icon task runs at once, so it comes before the adapter that refreshAdepter makes
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		StartApp.install("Racer", "com.example.racer");
		StartApp.install("Puzzle", "com.example.puzzle");
		db = new DataBase(RuntimeEnvironment.getApplication());
		db.insertrow("Racer", "com.example.racer");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.addgame).performClick();
		// The screen is built from the very intent the add button started, as a real tap would
		// open it.
		controller = Robolectric.buildActivity(InstallappsList.class, shadowOf(main).getNextStartedActivity()).setup();
		screen = controller.get();
		StartApp.idle(0);
	}

	private List<String> saved() {
		List<String> titles = new ArrayList<String>();
		for (listitem app : db.getvalues()) {
			titles.add(app.getTitle());
		}
		return titles;
	}

	@Test
	public void listsUnsavedAppsWithIconsAndAddsTheCheckedOne() {
		assertEquals(1, ListAdaptar.listApps.size());
		assertEquals("com.example.puzzle", ListAdaptar.listApps.get(0).getPackege());
		RecyclerView list = (RecyclerView) screen.findViewById(R.id.listapps);
		ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.appicon);
		// The installed icon is a ColorDrawable, so sharing ic_launcher's constant state would
		// mean the loaded icon never reached the row.
		assertNotSame(screen.getResources().getDrawable(R.drawable.ic_launcher).getConstantState(),
				icon.getDrawable().getConstantState());
		StartApp.touch(list, 0, false);
		screen.findViewById(R.id.addbtn).performClick();
		assertEquals(List.of("Racer", "Puzzle"), saved());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void addWithNothingCheckedSavesNothing() {
		// a checked row, then the screen comes back with its list made anew
		StartApp.touch((RecyclerView) screen.findViewById(R.id.listapps), 0, false);
		controller.pause().resume();
		screen.findViewById(R.id.addbtn).performClick();
		assertEquals("Select item first", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("Racer"), saved());
	}

	@Test
	public void dataBaseRefusesATitleTwiceAndDeletesById() {
		// -1 marks the refused insert: the title Racer is already saved, even though the package
		// differs.
		assertEquals(-1, db.insertrow("Racer", "com.example.other"));
		long id = db.insertrow("Chess", "com.example.chess");
		db.deleterow((int) id);
		assertEquals(List.of("Racer"), saved());
	}

	@Test
	public void containFindsAPackageWhateverItsCase() {
		assertEquals(1, Constant.contain(db.getvalues(), "COM.EXAMPLE.RACER"));
		assertEquals(2, Constant.contain(db.getvalues(), "com.example.puzzle"));
		// contain gives 1 for a match in any letter case and 2 for a package absent from the list,
		// including an empty list.
		assertEquals(2, Constant.contain(new ArrayList<listitem>(), "com.example.racer"));
	}
}
