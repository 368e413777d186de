/*
 * Runs a timed intro in which fixed delays on one Handler reveal the views in turn and then open
 * MainActivity. Counting from onCreate, the main layout slides in at 200 ms and the left star
 * appears at 2700. The right star follows at 3200, the left and right galaxies at 3700 and 4200,
 * and the tag line fades in at 4800 ms. The tag's runnable posts the launch one second later, so
 * MainActivity starts at about 5800 ms and the splash finishes. Back presses are ignored, and
 * onDestroy drops every pending step.
 */
package com.mitarix.speed.master.game.booster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Splash extends Activity {

	public static final int SPLASH_TIME_OUT = 2000;
	private LinearLayout mainLay;
	private ImageView rocketImage, leftStar, leftGlaxy, rightStar, rightGlaxy;
	private TextView appLable, tag;
	private Animation bottomToTopAnim, rotationAnim, growFromMiddleAnim, fadeInAnim;
	/**
	 * Created with the activity on the main thread, so every posted step runs on the UI thread.
	 */
	private Handler handler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order can't change.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash_screen);
		mainLay = (LinearLayout) findViewById(R.id.mainLay);
		rocketImage = (ImageView) findViewById(R.id.rocketImage);
		leftStar = (ImageView) findViewById(R.id.leftStar);
		leftGlaxy = (ImageView) findViewById(R.id.leftGlaxy);
		rightStar = (ImageView) findViewById(R.id.rightStar);
		rightGlaxy = (ImageView) findViewById(R.id.rightGlaxy);
		appLable = (TextView) findViewById(R.id.textView);
		tag = (TextView) findViewById(R.id.textView3);
		appLable.setTypeface(MyApplication.RobotoBold);
		tag.setTypeface(MyApplication.RobotoLight);
		bottomToTopAnim = AnimationUtils.loadAnimation(this, R.anim.bottomtotop);
		rotationAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		growFromMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
		fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mainLay.startAnimation(bottomToTopAnim);
				mainLay.setVisibility(View.VISIBLE);
			}
		}, 200);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Each view gets its own grow animation: one instance restarted on the next view
				// leaves the view before it undrawn.
				leftStar.startAnimation(growFromMiddleAnim);
				leftStar.setVisibility(View.VISIBLE);
			}
		}, 2700);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				rightStar.startAnimation(AnimationUtils.loadAnimation(Splash.this, R.anim.grow_from_middle));
				rightStar.setVisibility(View.VISIBLE);
			}
		}, 3200);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				leftGlaxy.startAnimation(AnimationUtils.loadAnimation(Splash.this, R.anim.grow_from_middle));
				leftGlaxy.setVisibility(View.VISIBLE);
			}
		}, 3700);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				rightGlaxy.startAnimation(AnimationUtils.loadAnimation(Splash.this, R.anim.grow_from_middle));
				rightGlaxy.setVisibility(View.VISIBLE);
			}
		}, 4200);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				tag.startAnimation(fadeInAnim);
				tag.setVisibility(View.VISIBLE);

				// This delay counts from the tag step, not from onCreate.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						startActivity(new Intent(Splash.this, MainActivity.class));
						// Called right after startActivity so that the push-left animations
						// replace the default transition.
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						finish();
					}
				}, 1000);
			}
		}, 4800);
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		// Passing null removes all pending runnables, so leaving early doesn't start MainActivity
		// or animate views of a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		System.gc();
		super.onDestroy();
	}
}
