/*
 * Builds the play screen's fixed actors on init, and each frame watches GameData.life so the
 * revive panel rises once life reaches zero. The pause menu is built once per init and only
 * attached by addPauseMenu; the revive panel is built anew each time it shows. Both panels share
 * the ui layer, ordered by layIndex. Their buttons either detach the panel or switch the canvas to
 * state 1.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.belreno.util.MyMessage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorNum;

/**
 * State 2, the play screen: its background and the life count, with the pause menu and the
 * revive panel on the ui layer. The play rules themselves are not part of this program.
 */
public class GamePlay extends GameScreen {
	public static boolean isPause, isTouch;
	private static ActorNum lifeNum;
	private Group pauseMenu;
	private Group fuHuoUI;
	/** A press goes back to the menu. */
	private final InputListener toMenu = new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			GameOpen.playSound(0);
			MyGameCanvas.myGameCanvas.setST(1);
			return true;
		}
	};

	public void init() {
		initInputProcessor();
		isPause = false;
		fuHuoUI = null;
		// Each new game starts at full life, whatever the last game left.
		GameData.life = GameData.lifeMax;
		new ActorImage(2, 0, 0, 0, GameLayer.bottom);
		lifeNum = new ActorNum(0, GameData.life, 20, 430, 0, GameLayer.ui);

		pauseMenu = new Group();
		ActorImage bg = new ActorImage(3);
		// Centred on the 800x480 stage: a 400x200 image lands at (200, 140).
		bg.setPosition((800 - bg.getWidth()) / 2, (480 - bg.getHeight()) / 2);
		pauseMenu.addActor(bg);
		ActorImage continueButton = new ActorImage(4);
		continueButton.setPosition((800 - continueButton.getWidth()) / 2, 250);
		continueButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameOpen.playSound(0);
				// Detaching rather than discarding lets addPauseMenu show the same group again.
				GameStage.removeActor(pauseMenu);
				isPause = false;
				return true;
			}
		});
		pauseMenu.addActor(continueButton);
		ActorImage menuButton = new ActorImage(5);
		menuButton.setPosition((800 - menuButton.getWidth()) / 2, 170);
		menuButton.addListener(toMenu);
		pauseMenu.addActor(menuButton);
	}

	/** Shows the revive panel once when life reaches 0. */
	public void run() {
		// The null test keeps one panel per death; removeFuHuoUI clears it so a later death can
		// show the panel again.
		if (GameData.life <= 0 && fuHuoUI == null)
			addFuHuoUI();
	}

	public void dispose() {
		GameStage.clearAllLayers();
	}

	/** Shows the pause menu above all of play; continue hides it, menu goes back to state 1. */
	public void addPauseMenu() {
		isPause = true;
		// Index 2 beats the revive panel's 1, so a pause over that panel draws on top and takes
		// touches first.
		GameStage.addActorByLayIndex(pauseMenu, 2, GameLayer.ui);
	}

	/** The revive panel: buy asks for a revive, close goes back to the menu. */
	private void addFuHuoUI() {
		fuHuoUI = new Group();
		ActorImage bg = new ActorImage(6);
		float x = (800 - bg.getWidth()) / 2;
		float y = (480 - bg.getHeight()) / 2;
		bg.setPosition(x, y);
		fuHuoUI.addActor(bg);
		ActorImage buy = new ActorImage(129);
		// Buy sits centred across the panel, 40 above its bottom; close goes in the top-right
		// corner.
		buy.setPosition(x + (bg.getWidth() - buy.getWidth()) / 2, y + 40);
		buy.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GameOpen.playSound(0);
				GameMain.myMessage.addSmsDialog(MyMessage.Billing_复活, true, true);
				return true;
			}
		});
		fuHuoUI.addActor(buy);
		ActorImage cha = new ActorImage(87);
		cha.setPosition(x + bg.getWidth() - cha.getWidth(), y + bg.getHeight() - cha.getHeight());
		cha.addListener(toMenu);
		fuHuoUI.addActor(cha);
		GameStage.addActorByLayIndex(fuHuoUI, 1, GameLayer.ui);
	}

	public void removeFuHuoUI() {
		if (fuHuoUI != null)
			GameStage.removeActor(fuHuoUI);
		fuHuoUI = null;
	}

	/** Shows GameData.life. */
	public static void setlife() {
		// lifeNum is null until an init has run, so calling this first throws
		// NullPointerException.
		lifeNum.setNum(GameData.life);
	}
}
