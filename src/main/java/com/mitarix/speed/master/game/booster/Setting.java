/*
 * Shows the settings entries in a vertical list and turns a tap on a row into one fixed action,
 * chosen by the row's position. Taps reach it through the nested RecyclerTouchListener, which
 * feeds each touch on the list to a GestureDetector and calls a ClickListener with the row's view
 * and adapter position. MainActivity reuses the same pair for its grid. Long presses are ignored
 * here.
 */
package com.mitarix.speed.master.game.booster;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The settings menu: About Us, Feedback, Rate Us and More Apps, in SettingAdaptar's order.
 */
public class Setting extends ActionBarActivity {
	Context context;
	private RecyclerView mlist;
	SettingAdaptar mAdaptor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		context = this;
		mlist = (RecyclerView) findViewById(R.id.settinglist);
		mlist.setLayoutManager(new LinearLayoutManager(context));
		mAdaptor = new SettingAdaptar(context);
		mlist.setAdapter(mAdaptor);
		mlist.addOnItemTouchListener(new RecyclerTouchListener(context, mlist, new ClickListener() {

			@Override
			public void onLongClick(View view, int position) {

			}

			@Override
			public void onClick(View view, int position) {
				// Positions past 3 match no case and do nothing.
				switch (position) {
				case 0:
					// This stays empty if the lookup fails, so the dialog then reads "Version "
					// with nothing after it.
					String version = "";
					try {
						version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					new AlertDialog.Builder(context).setTitle(R.string.app_name)
							.setMessage("Version " + version).setPositiveButton(android.R.string.ok, null).show();
					break;
				case 1:
					// A bare mailto: leaves the recipient to the mail app; only the subject, the
					// app name, is filled in.
					Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
					mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					startActivity(mail);
					break;
				case 2:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
					break;
				case 3:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
							+ getString(R.string.developer_name))));
					break;
				}
			}
		}));
	}

	public interface ClickListener {
		void onClick(View view, int position);

		void onLongClick(View view, int position);
	}

	/**
	 * Turns touches on a RecyclerView's rows into taps and long presses for a ClickListener.
	 */
	public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
		private GestureDetector	gestureDetector;
		private ClickListener	clickListener;

		public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
				final ClickListener clickListener) {
			this.clickListener = clickListener;
			gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					// Returning true makes gestureDetector.onTouchEvent return true on a quick
					// tap's ACTION_UP, the signal onInterceptTouchEvent waits for. The UP that
					// ends a long press gives no tap, so a long press never also clicks.
					return true;
				}

				@Override
				public void onLongPress(MotionEvent e) {
					// The press is mapped back to a row by its coordinates; a press between rows
					// finds no child and is dropped.
					View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
					if (child != null) {
						clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
					}
				}
			});
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
			View child = rv.findChildViewUnder(e.getX(), e.getY());
			if (child != null && gestureDetector.onTouchEvent(e)) {
				clickListener.onClick(child, rv.getChildAdapterPosition(child));
			}
			// Returning false leaves the events to the list and its rows, so scrolling still works
			// and onTouchEvent here is never called.
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		}
	}
}
