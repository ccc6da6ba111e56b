/*
 * Gives a manual way to drive the game: it asserts nothing and only prints GameHost.screen().
 * Unlike the other tests, it does not call GameHost.reset first. Example run:
 * -Dsteps="400,395;2;back".
 */
package com.cyroren.xjdzz.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game from AndroidLauncher and plays the steps of the system property steps, split by
 * ';': "x,y" taps the stage point (x, y), y up; "back" presses the back key; a number N draws N
 * frames. After the start and after each step it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void play() {
		GameHost host = GameHost.start();
		System.out.println(host.screen());
		// When steps is unset, splitting "" gives one empty step, which is skipped, so only the
		// start screen is printed.
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty())
				continue;
			if (step.equals("back"))
				host.back();
			else if (step.contains(","))
				host.tap(Float.parseFloat(step.split(",")[0]), Float.parseFloat(step.split(",")[1]));
			else
				host.frames(Integer.parseInt(step));
			System.out.println("> " + step + "\n" + host.screen());
		}
	}
}
