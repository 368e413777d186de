/*
 * Runs the app under Robolectric as a scripted session and provides the helpers that the other
 * tests share. start keeps a stack of activity controllers. Each step finds a view, taps it, and
 * then pushes a new screen for an own-package intent, or pops a finishing screen and restarts the
 * one below. install registers launchable apps with the shadow package manager, and idle advances
 * the main looper's clock. touch builds the down and up events, and picture draws a screen into a
 * bitmap.
 */
package com.mitarix.speed.master.game.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Objects;

/**
 * The start: Robolectric hosts the app here, with two games installed on its phone. It launches
 * Splash, lets the intro run out and opens the screen that Splash started. Then it taps, in order,
 * what -Dtap names (a view's text or id, "long:" before it for a long press), following the
 * screens that open and close. After each step it prints the screen's texts; the last screen's
 * picture goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		install("Racer", "com.example.racer");
		install("Puzzle", "com.example.puzzle");
		ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
		screens.push(Robolectric.buildActivity(Splash.class).setup());
		idle(6000);
		// A leading comma makes the first step empty, so the loop first reports the screen Splash
		// opened without tapping anything. For example, -Dtap=Add,long:Racer gives the steps "",
		// "Add" and "long:Racer".
		String steps = System.getProperty("tap", "").isEmpty() ? "" : "," + System.getProperty("tap");
		int toasts = 0;
		// The -1 limit keeps trailing empty strings, so a trailing comma adds one more step that
		// taps nothing.
		for (String step : steps.split(",", -1)) {
			Activity screen = screens.peek().get();
			if (!step.isEmpty()) {
				boolean hold = step.startsWith("long:");
				View view = Objects.requireNonNull(find(screen.getWindow().getDecorView(), step.substring(hold ? 5 : 0)),
						"nothing shown is named " + step);
				// Climbs from a matched text to something that takes a click, but stops at a list
				// row. Rows then go through touch, which RecyclerTouchListener sees, rather than
				// through performClick.
				while (!view.isClickable() && !(view.getParent() instanceof RecyclerView)) {
					view = (View) view.getParent();
				}
				if (view.getParent() instanceof RecyclerView) {
					RecyclerView list = (RecyclerView) view.getParent();
					touch(list, list.getChildAdapterPosition(view), hold);
				} else {
					view.performClick();
				}
				idle(0);
			}
			Intent next = shadowOf(screen).getNextStartedActivity();
			// Only intents for this app's own activities open as screens; outside ones, such as
			// the mail or store intents, are printed instead.
			boolean ours = next != null && next.getComponent() != null
					&& next.getComponent().getPackageName().equals(screen.getPackageName());
			if (ours) {
				// The old screen stops but stays on the stack, so a later finish can restart it.
				screens.peek().pause().stop();
				screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
						.asSubclass(Activity.class), next).setup());
			} else if (screen.isFinishing()) {
				screens.pop().pause().stop().destroy();
				// Restarting and resuming runs the lower screen's onResume, where MainActivity,
				// for one, reloads its grid.
				screens.peek().restart().resume();
			}
			idle(0);
			screen = screens.peek().get();
			System.out.println("== " + step + " -> " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView());
			if (next != null && !ours) {
				System.out.println("-- started " + next.getAction() + " " + next.getDataString() + " " + next.getExtras());
			}
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("-- dialog");
				print(dialog.getWindow().getDecorView());
				// Dismissing it keeps the same dialog from being printed again at the next step.
				dialog.dismiss();
			}
		}
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture(screens.peek().get()).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static Bitmap picture(Activity screen) {
		View decor = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Installs an app with a launcher activity on the host's phone.
	 */
	static void install(String title, String packege) throws Exception {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = packege;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packege;
		info.applicationInfo.nonLocalizedLabel = title;
		pm.installPackage(info);
		pm.setApplicationIcon(packege, new ColorDrawable(Color.rgb(30, 136, 229)));
		ComponentName main = new ComponentName(packege, packege + ".Main");
		// An activity with a MAIN/LAUNCHER filter lets getLaunchIntentForPackage return an intent,
		// so a tap in MainActivity can start the game.
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/**
	 * A finger on a row's centre: down, then up at once or after a long press. It waits first, as
	 * a person does, so that two taps in a row make no double tap.
	 */
	static void touch(RecyclerView list, int position, boolean hold) {
		idle(ViewConfiguration.getDoubleTapTimeout() + 100);
		View row = list.getLayoutManager().findViewByPosition(position);
		// The row's centre, in the list's own coordinates, is where dispatchTouchEvent on the list
		// expects the touch.
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Holding past the long-press timeout lets GestureDetector fire onLongPress before the up;
		// 10 ms stays well under it for a tap.
		idle(hold ? ViewConfiguration.getLongPressTimeout() + 100 : 10);
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle(0);
	}

	static void idle(long millis) {
		// This runs due tasks while moving the paused looper's clock forward by millis; idle(0)
		// runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static View find(View view, String name) {
		// An id counts only above 0xFFFFFF, so getResourceEntryName is never asked about NO_ID
		// (-1) or 0. The search is depth-first and returns the first shown match.
		if (view.isShown() && (view instanceof TextView && ((TextView) view).getText().toString().equals(name)
				|| view.getId() > 0xFFFFFF && view.getResources().getResourceEntryName(view.getId()).equals(name))) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void print(View view) {
		// CheckBox is tested before TextView because it extends it, so a box prints as [x] or [ ]
		// instead of its text.
		if (view.isShown() && view instanceof CheckBox) {
			System.out.println(((CheckBox) view).isChecked() ? "[x]" : "[ ]");
		} else if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
