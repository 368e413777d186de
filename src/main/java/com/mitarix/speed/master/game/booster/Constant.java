/*
 * Finds an app by package name, ignoring case, in a list such as the main grid's, and returns 1 on
 * a match or 2 otherwise; the index of the match is recorded.
 */
package com.mitarix.speed.master.game.booster;

import java.util.ArrayList;

public class Constant {
	private static int	matchState	= 0;
	private static int	matchIndex	= 0;

	public static int contain(ArrayList<listitem> arr, String key) {
		// each lookup starts as "not found"
		matchState = 2;
		for (int i = 0; i < arr.size(); i++) {
			String n = arr.get(i).getPackege();
			if (n.equalsIgnoreCase(key)) {
				matchState = 1;
				matchIndex = i;
				break;
			} else {
				matchState = 2;
			}
		}
		return matchState;
	}
}
