package com.mitarix.speed.master.game.booster;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Holds the typefaces that the screens share. The platform's sans-serif families are Roboto.
 */
public class MyApplication extends Application {
	public static Typeface	RobotoBold;
	public static Typeface	RobotoLight;
	public static Typeface	RobotoRegular;

	@Override
	public void onCreate() {
		super.onCreate();
		RobotoBold = Typeface.create("sans-serif", Typeface.BOLD);
		RobotoLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
		RobotoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
	}
}
