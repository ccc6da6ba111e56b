/*
 * Checks that a fresh start goes from the splash status (-2) to the menu (1) and fills the bottom
 * and ui layers with the menu's actors, in order, while leaving the top layer empty.
 */
package com.cyroren.xjdzz.android;

import static org.junit.Assert.assertEquals;

import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Before
	public void reset() {
		// Reset comes before every start because the checked values are statics, such as
		// MyGameCanvas.gameStatus and the GameStage layers, which would otherwise carry over from
		// an earlier test.
		GameHost.reset();
	}

	@Test
	public void startPassesTheSplashToTheMenu() {
		GameHost.start();
		assertEquals(-2, MyGameCanvas.gameLastStatus);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(Arrays.asList(126, 89, 90, 91, 94, 88, 87), GameHost.ids(GameStage.getLayer(GameLayer.bottom)));
		assertEquals(Arrays.asList(134), GameHost.ids(GameStage.getLayer(GameLayer.ui)));
		assertEquals(0, GameStage.getLayer(GameLayer.top).getChildren().size);
	}
}
