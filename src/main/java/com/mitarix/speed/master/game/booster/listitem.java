package com.mitarix.speed.master.game.booster;

import android.graphics.drawable.Drawable;

/**
 * One app in the lists: its title, its package and its icon, with the checked flag of the
 * screens' select modes.
 */
public class listitem {
	private String		title;
	private String		packege;
	private Drawable	image;
	public boolean		ischecked;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPackege() {
		return packege;
	}

	public void setPackege(String packege) {
		this.packege = packege;
	}

	public Drawable getImage() {
		return image;
	}

	public void setImage(Drawable image) {
		this.image = image;
	}
}
