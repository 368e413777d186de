/*
 * Lists a fixed settings menu of four entries, each a title with a checkbox. Building an adapter
 * refills the static list through addItems. Binding shows or hides each entry's checkbox and sets
 * its state from that entry's flags.
 */
package com.mitarix.speed.master.game.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingAdaptar extends RecyclerView.Adapter<SettingAdaptar.MyviewHolder> {
	SharedPreferences Pref;
	SharedPreferences.Editor editor;
	/**
	 * Static, so every adapter instance shares one list; addItems clears it first, so repeated
	 * construction doesn't duplicate entries.
	 */
	public static ArrayList<item> listitem = new ArrayList<item>();
	Context context;
	private LayoutInflater mInflater;

	public SettingAdaptar(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		Pref = PreferenceManager.getDefaultSharedPreferences(context);
		editor = Pref.edit();
		addItems();
	}

	@Override
	public int getItemCount() {
		return listitem.size();
	}

	@Override
	public void onBindViewHolder(MyviewHolder holder, int position) {

		holder.title.setTypeface(MyApplication.RobotoRegular);
		holder.title.setText(listitem.get(position).name);
		if (listitem.get(position).isvisible) {
			holder.buton.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the box but keeps its space in the row layout.
			holder.buton.setVisibility(View.INVISIBLE);
		}
		// Both states are set explicitly so that a recycled row never keeps an old check mark.
		if (listitem.get(position).ischeck) {
			holder.buton.setChecked(true);
		} else {
			holder.buton.setChecked(false);
		}

	}

	@Override
	public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {

		View view = mInflater.inflate(R.layout.item_setting, null);
		MyviewHolder holder = new MyviewHolder(view);
		return holder;
	}

	class MyviewHolder extends RecyclerView.ViewHolder {

		TextView title;
		CheckBox buton;

		public MyviewHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.apptitle);
			buton = (CheckBox) itemView.findViewById(R.id.checkBox1);
		}
	}

	public void addItems() {
		listitem.clear();
		// The constructor takes (name, ischeck, isvisible), so each entry starts unchecked with a
		// hidden checkbox.
		listitem.add(new item("About Us", false, false));
		listitem.add(new item("Feedback", false, false));
		listitem.add(new item("Rate Us", false, false));
		listitem.add(new item("More Apps", false, false));

	}

}
