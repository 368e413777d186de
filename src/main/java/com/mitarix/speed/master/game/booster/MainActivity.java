/*
 * Lists the games saved in DataBase as a three-column grid and acts on them. The list lives in the
 * static MainAdaptar.mainlist and the mode flag in MainAdaptar.chk, and the adapter shares both.
 * refreshGrid refills the list on every onResume and adds the installed icons. A long press sets
 * chk to 1, checks that game and shows the delete button. After that, taps toggle checks instead
 * of launching, and the delete button removes every checked title, resets chk and reloads.
 */
package com.mitarix.speed.master.game.booster;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

/**
 * Shows the saved games in a grid. A tap launches a game; a long press starts the remove mode,
 * where taps check games and the delete button removes the checked ones.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener {
	Context context;
	private RecyclerView grid;
	MainAdaptar mAdaptor;
	private Button addBtn, settingBtn, deleteBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		addBtn = (Button) findViewById(R.id.addgame);
		settingBtn = (Button) findViewById(R.id.settingbtn);
		deleteBtn = (Button) findViewById(R.id.deletebtn);
		addBtn.setOnClickListener(this);
		settingBtn.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		grid = (RecyclerView) findViewById(R.id.gridgames);
		// Three columns: position 4 lands in row 1, column 1, from 4 / 3 and 4 % 3.
		grid.setLayoutManager(new GridLayoutManager(context, 3));
		mAdaptor = new MainAdaptar(context);
		grid.setAdapter(mAdaptor);
		grid.addOnItemTouchListener(new Setting.RecyclerTouchListener(context, grid, new Setting.ClickListener() {

			@Override
			public void onLongClick(View view, int position) {
				MainAdaptar.chk = 1;
				// The touch position indexes mainlist directly, so the grid must show that list in
				// its own order.
				MainAdaptar.mainlist.get(position).ischecked = true;
				deleteBtn.setVisibility(View.VISIBLE);
				mAdaptor.notifyDataSetChanged();
			}

			@Override
			public void onClick(View view, int position) {
				listitem game = MainAdaptar.mainlist.get(position);
				if (MainAdaptar.chk == 1) {
					game.ischecked = !game.ischecked;
					mAdaptor.notifyDataSetChanged();
				} else {
					// This is null when the package is not installed or has no launcher activity,
					// as for a saved game that has since been removed; the tap then does nothing.
					Intent launch = getPackageManager().getLaunchIntentForPackage(game.getPackege());
					if (launch != null) {
						startActivity(launch);
					}
				}
			}
		}));
	}

	/**
	 * Reloads the games from DataBase, so games added on InstallappsList show up here.
	 */
	public void refreshGrid() {
		DataBase db = new DataBase(context);
		MainAdaptar.mainlist = db.getvalues();
		db.close();
		for (listitem game : MainAdaptar.mainlist) {
			try {
				game.setImage(getPackageManager().getApplicationIcon(game.getPackege()));
			} catch (PackageManager.NameNotFoundException e) {
				// the app is gone: the adapter shows its default image
			}
		}
		mAdaptor.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.addgame:
			startActivity(new Intent(context, InstallappsList.class));
			break;
		case R.id.settingbtn:
			startActivity(new Intent(context, Setting.class));
			break;
		case R.id.deletebtn:
			DataBase db = new DataBase(context);
			for (listitem game : MainAdaptar.mainlist) {
				if (game.ischecked) {
					// Rows are removed by title, not by package.
					db.deleterow(game.getTitle());
				}
			}
			db.close();
			MainAdaptar.chk = 0;
			deleteBtn.setVisibility(View.GONE);
			refreshGrid();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate builds the adapter on whatever mainlist already holds, so the first load from
		// DataBase happens here, and each return from another screen reloads it.
		refreshGrid();
	}
}
