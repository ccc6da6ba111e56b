/*
 * Drives the main menu after a fresh start by tapping or touching stage points where its buttons
 * lie. Each test then checks one thing: the game status, the actor ids on a layer, the answers
 * recorded for purchases, the sound state, whether the activity is finishing, or the saved
 * preferences. All of that state is static, so every test resets before it starts. Coordinates are
 * stage points with y up, as StartGame describes.
 */
package com.cyroren.xjdzz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GameOpen;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorSprite;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private GameHost host;

	@Before
	public void start() {
		GameHost.reset();
		host = GameHost.start();
	}

	private static List<Integer> ui() {
		return GameHost.ids(GameStage.getLayer(GameLayer.ui));
	}

	/** The panel that shop, help and about open: the last actor of the ui layer. */
	private static List<Integer> panel() {
		// The cast assumes the last ui child is a Group. After a close, that group is still the
		// last child but has no children, which is why the close checks expect an empty list.
		return GameHost.ids((Group) GameStage.getLayer(GameLayer.ui).getChildren().peek());
	}

	@Test
	public void startLeavesTheMenuForPlay() {
		host.tap(400, 395);
		assertEquals(1, MyGameCanvas.gameLastStatus);
		assertEquals(2, MyGameCanvas.gameStatus);
		// Leaving the menu swaps its whole bottom layer for the single actor 2 and the ui layer
		// for the single actor -1.
		assertEquals(Arrays.asList(2), GameHost.ids(GameStage.getLayer(GameLayer.bottom)));
		assertEquals(Arrays.asList(-1), ui());
	}

	@Test
	public void shopButtonsAskForTheirPurchasesAndCloseEmptiesThePanel() {
		List<String> answers = host.recordAnswers();
		// The shop panel is already open after ACTION_DOWN alone, so it is checked before the
		// ACTION_UP that completes the touch.
		host.touch(MotionEvent.ACTION_DOWN, 735, 410);
		assertEquals(Arrays.asList(130, 129, 129, 129, 129, 129, 129, 87), panel());
		host.touch(MotionEvent.ACTION_UP, 735, 410);
		// The buy buttons sit in two columns (x 333 and 579) of three rows (y 163, 228, 299).
		// Tapping the left column first and then the right gives the ids 0 to 5 in that order.
		for (int y : new int[] { 163, 228, 299 })
			host.tap(333, y);
		for (int y : new int[] { 163, 228, 299 })
			host.tap(579, y);
		// PayMethod was never set to paid here, so every answer is "unpaid" followed by the item
		// id.
		assertEquals(Arrays.asList("unpaid 0", "unpaid 1", "unpaid 2", "unpaid 3", "unpaid 4", "unpaid 5"), answers);
		host.tap(607, 99);
		assertEquals(Arrays.asList(), panel());
	}

	@Test
	public void helpAndAboutOpenTheirPanelsAndCloseEmptiesThem() {
		// Help (65, 410) and about (65, 310) open different panels but share the same close point
		// (650, 100).
		host.tap(65, 410);
		assertEquals(Arrays.asList(96, 87), panel());
		host.tap(650, 100);
		assertEquals(Arrays.asList(), panel());
		host.tap(65, 310);
		assertEquals(Arrays.asList(108, 87), panel());
		host.tap(650, 100);
		assertEquals(Arrays.asList(), panel());
	}

	@Test
	public void soundTurnsMusicAndEffectsOffThenOn() {
		// This is the fourth bottom actor of the menu; its frame shows the sound state, 0 for on
		// and 1 for off.
		ActorSprite sound = (ActorSprite) GameStage.getLayer(GameLayer.bottom).getChildren().get(3);
		assertTrue(GameOpen.gameSound.isMusicPlaying());
		// One button switches music and effects together: the first tap turns both off and stops
		// the music, and the second tap turns both on and plays the music again.
		host.tap(735, 310);
		assertEquals(1, sound.getFrame());
		assertFalse(GameOpen.gameSound.isMusicOpen || GameOpen.gameSound.isSoundOpen());
		assertFalse(GameOpen.gameSound.isMusicPlaying());
		host.tap(735, 310);
		assertEquals(0, sound.getFrame());
		assertTrue(GameOpen.gameSound.isMusicOpen && GameOpen.gameSound.isSoundOpen());
		assertTrue(GameOpen.gameSound.isMusicPlaying());
	}

	@Test
	public void exitButtonEndsTheGame() {
		// The exit acts on release. The activity is not yet finishing after ACTION_DOWN and is
		// finishing after ACTION_UP.
		host.touch(MotionEvent.ACTION_DOWN, 775, 25);
		assertFalse(host.launcher.isFinishing());
		host.touch(MotionEvent.ACTION_UP, 775, 25);
		assertTrue(host.launcher.isFinishing());
	}

	@Test
	public void backKeyEndsTheGame() {
		host.back();
		assertTrue(host.launcher.isFinishing());
	}

	@Test
	public void giftPackBuyAsksForPurchase7AndClosesThePanel() {
		List<String> answers = host.recordAnswers();
		// The gift button puts 127, 97 and 87 in front of 134. Both the buy at (400, 315) and the
		// close at (575, 125) remove those three again.
		host.tap(40, 90);
		assertEquals(Arrays.asList(127, 97, 87, 134), ui());
		host.tap(400, 315);
		assertEquals(Arrays.asList("unpaid 7"), answers);
		assertEquals(Arrays.asList(134), ui());
		host.tap(40, 90);
		host.tap(575, 125);
		assertEquals(Arrays.asList(134), ui());
	}

	@Test
	public void firstStartSavesTheDefaultsAndALaterStartReadsThemBack() {
		// The file name "duobiqiuSave" and the key "isFistSave" must match exactly what the game
		// writes.
		Preferences saved = Gdx.app.getPreferences("duobiqiuSave");
		assertTrue(saved.getBoolean("isFistSave"));
		assertTrue(saved.contains("lifeItemNum"));
		saved.putInteger("lifeItemNum", 42);
		saved.putBoolean("isBuyLibao", true);
		// flush writes the changes to storage, so the second start reads 42 and the gift flag
		// back.
		saved.flush();
		GameHost.reset();
		GameHost.start();
		assertEquals(42, GameData.lifeItemNum);
		assertTrue(GameOpen.isBuyLibao);
		// With isBuyLibao saved as true, the start leaves the ui layer empty, whereas a first
		// start has 134 there.
		assertEquals(Arrays.asList(), ui());
	}
}
