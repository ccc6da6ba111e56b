/*
 * Starts the game and taps into play, then checks the play screen. The checks cover the background
 * and life counter, the pause menu that appears when the controller pauses and resumes, the way
 * back to the menu, and the revive panel that opens when life reaches zero and closes on a paid
 * revive or a close.
 */
package com.cyroren.xjdzz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GamePlay;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.payment.sdk.pay.PayMethod;
import com.ralmenix.Actors.ActorNum;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private GameHost host;

	@Before
	public void startPlay() {
		GameHost.reset();
		// lifeMax is set before the start and the tap into play, so the life counter (the first ui
		// child) shows a known 4.
		GameData.lifeMax = 4;
		host = GameHost.start();
		host.tap(400, 395);
	}

	private static SnapshotArray<Actor> ui() {
		return GameStage.getLayer(GameLayer.ui).getChildren();
	}

	@Test
	public void playShowsItsBackgroundAndLifeMax() {
		assertEquals(Arrays.asList(2), GameHost.ids(GameStage.getLayer(GameLayer.bottom)));
		assertEquals(4, ((ActorNum) ui().first()).getNum());
	}

	@Test
	public void resumeShowsThePauseMenuOnceAndContinueHidesIt() {
		// Pausing and resuming twice still leaves only two ui children, so the pause menu (3, 4,
		// 5) is added once and not on every resume.
		host.controller.pause().resume();
		host.controller.pause().resume();
		assertTrue(GamePlay.isPause);
		assertEquals(2, ui().size);
		assertEquals(Arrays.asList(3, 4, 5), GameHost.ids((Group) ui().peek()));
		// (400, 275) is the continue button. It clears GamePlay.isPause and removes the pause
		// menu.
		host.tap(400, 275);
		assertFalse(GamePlay.isPause);
		assertEquals(1, ui().size);
	}

	@Test
	public void pauseMenuGoesBackToTheMenu() {
		host.controller.pause().resume();
		// (400, 195) in the pause menu takes the status from play (2) back to the menu (1) and
		// rebuilds the menu's bottom layer.
		host.tap(400, 195);
		assertEquals(2, MyGameCanvas.gameLastStatus);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(Arrays.asList(126, 89, 90, 91, 94, 88, 87), GameHost.ids(GameStage.getLayer(GameLayer.bottom)));
	}

	@Test
	public void lifeZeroShowsTheRevivePanelOnceAndAPaidReviveRemovesIt() {
		List<String> answers = host.recordAnswers();
		GameData.life = 0;
		// Two frames are drawn with life at 0, yet only one revive panel (6, 129, 87) is added.
		host.frames(2);
		assertEquals(2, ui().size);
		Group revive = (Group) ui().peek();
		assertEquals(Arrays.asList(6, 129, 87), GameHost.ids(revive));
		// Paid is set before the tap, so the revive answers "paid 6 touch" and detaches the panel.
		// Life is then back at lifeMax, 4.
		PayMethod.setPaid(true);
		host.tap(400, 185);
		assertEquals(Arrays.asList("paid 6 touch"), answers);
		assertNull(revive.getParent());
		assertEquals(4, ((ActorNum) ui().first()).getNum());
	}

	@Test
	public void revivePanelCloseGoesBackToTheMenu() {
		GameData.life = 0;
		host.frames(1);
		// The revive panel's close at (575, 335) goes to the menu (status 1), and the ui layer
		// then holds only 134.
		host.tap(575, 335);
		assertEquals(1, MyGameCanvas.gameStatus);
		assertEquals(Arrays.asList(134), GameHost.ids(GameStage.getLayer(GameLayer.ui)));
	}
}
