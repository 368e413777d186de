package com.mitarix.speed.master.game.booster;

/**
 * Row model for simple lists: a label, a checked flag and a visibility flag.
 */
public class item {
	 String name;
	 boolean isvisible;
	 boolean ischeck;
	/**
	 * The argument order is (name, ischeck, isvisible), which differs from the field order.
	 */
	public item(String name,boolean ischeck,boolean isvisible) {
		this.name=name;
		this.ischeck=ischeck;
		this.isvisible=isvisible;
	}
}
