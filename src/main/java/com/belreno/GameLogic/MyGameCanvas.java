/*
 * Acts as the top-level screen: it holds one GameOpen, GamePlay and GameSP and picks among them
 * with the static gameStatus. init creates the three screens, enters status -2 and then opens the
 * "duobiqiuSave" preferences. setST records the previous status, disposes the screen for that old
 * status and initialises the one for the new status, while paint runs the current screen each
 * frame. It also offers open and close animations for a Group and a helper that moves every
 * layer's actors into one group.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.Actors.GameAction;
import com.ralmenix.tools.Tools;

public class MyGameCanvas extends GameScreen implements GameConstant {
	/**
	 * Assigned in the constructor; GameOpen uses it to call setST.
	 */
	public static MyGameCanvas myGameCanvas;
	
	private GamePlay playST;
	private GameOpen openST;
	GameSP gameSP;
	
	/**
	 * 999 means no status has been set yet; setST does not copy it into gameLastStatus, so the
	 * first transition keeps -1 and disposes nothing.
	 */
	public static int gameStatus = 999;
	public static int gameLastStatus = -1;
	public static int gameTime = 0;
	public static Preferences saveData;
	protected Group curStateGroup;
	

	public GamePlay getGamePlay() {
		return playST;
	}
	

	public MyGameCanvas() {
		myGameCanvas=this;

	}

	/**
	 * For example, going from 1 to 2 sets gameLastStatus = 1 and gameStatus = 2, then clears all
	 * layers and calls playST.init.
	 */
	public void setST(int status) {
		if (gameStatus!=999)
		{
			gameLastStatus = gameStatus;
		}
		gameStatus = status;
		stateChange();

	}


	public void stateChange() {
		stateDispose();
		stateInit();
	}

	public void stateInit() {
		switch (gameStatus) {
		case -2:
			gameSP.init();
			break;
		case 1:
			openST.init();

			break;
		case 2:
			playST.init();
			break;
		}
	}

	public void stateDispose() {
		// Only statuses 1 and 2 are torn down; for status 1, the null checks only print messages
		// before all stage layers are cleared.
		switch (gameLastStatus) {
		case 1:

			if (openST == null) {
				System.out.println("openST ==null");
			} else {
				if (openST.curStateGroup == null) {
					System.out.println("curStaGroup == null");
				}
			}
			GameStage.clearAllLayers();
			break;
		case 2:
			playST.dispose();
			break;
		}
	}

	
	ActorNum fpsActorNum;
	
	public void addFpsNumber() {

		fpsActorNum = new ActorNum(0, 0, 0, 0, 100, GameLayer.top);
		// The FPS value is set once, when the actor is created; nothing here updates it
		// afterwards.
		fpsActorNum.setNum(GameStage.getFPS());
		GameStage.addActorByLayIndex(
				fpsActorNum, 100, GameLayer.top);

	}
	
	public void paint() {
		gameTime++;
		switch (gameStatus) {
		case -2:
			gameSP.run();
			break;
		case 1:
			openST.run();
			break;
		case 2:
			playST.run();
			break;
		}

	}
	
	
	public void closeScreenEff(final Group group){

		// (400, 240) is the centre of the 800x480 area, so the spin and scale happen around the
		// screen centre.
		group.setOrigin(400, 240);
		//背景动画
		GameAction.clean();
		// Queues a fade to 0, a 360-degree turn and a scale to 0, each over 0.5 s, then a run
		// action that empties the group; the indices passed to setAction refer to the order in
		// which actions were queued.
		GameAction.alpha(0, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		GameAction.scaleTo(0, 0, 0.5f);
		Action isEndAction = Actions.run(new Runnable() {
			@Override
			public void run() {
				group.clear();
			}
		});
		GameAction.addAction(isEndAction);
		GameAction.setAction(new int[]{0,1,2},false);
		GameAction.setAction(new int[]{3},false);
		GameAction.startAction(group, true, 1);	
		
	}
	
	public void openScreenEff(final Group group){

		group.setOrigin(400, 240);
		//背景动画
		GameAction.clean();
		// Indices 0 and 1 set alpha and scale to 0 at once; indices 2 to 4 then fade in, grow to
		// full size and spin over 0.5 s, and index 5 removes the group from the bottom layer.
		GameAction.alpha(0);
		GameAction.scaleTo(0, 0, 0);
		GameAction.alpha(1, 0.5f);
		GameAction.scaleTo(1, 1, 0.5f);
		GameAction.rotateBy(360, 0.5f);
		Action isEndAction = Actions.run(new Runnable() {
			@Override
			public void run() {
				System.out.println("111111111");
				GameStage.removeActor(GameLayer.bottom, group);
			}
		});
		GameAction.addAction(isEndAction);
		GameAction.setAction(new int[]{0,1},false);
		GameAction.setAction(new int[]{2,3,4},false);
		GameAction.setAction(new int[]{5},true);
		GameAction.startAction(group, true, 1);	
		
	}
	
	
	public void addAllActor(Group group) {
		SnapshotArray<Actor> children = GameStage.getLayer(GameLayer.bottom)
				.getChildren();
		while (children.size > 0) {
			// addActor takes the actor out of its current parent, so each loop shrinks the layer
			// until it is empty; the layers are moved in the order bottom, map, sprite, ui, top.
			group.addActor(children.first());
		}
		SnapshotArray<Actor> children1 = GameStage.getLayer(GameLayer.map)
				.getChildren();
		while (children1.size > 0) {
			group.addActor(children1.first());
		}
		SnapshotArray<Actor> children2 = GameStage.getLayer(GameLayer.sprite)
				.getChildren();
		while (children2.size > 0) {
			group.addActor(children2.first());
		}
		SnapshotArray<Actor> children3 = GameStage.getLayer(GameLayer.ui)
				.getChildren();
		while (children3.size > 0) {
			group.addActor(children3.first());
		}

		SnapshotArray<Actor> children4 = GameStage.getLayer(GameLayer.top)
				.getChildren();
		while (children4.size > 0) {
			group.addActor(children4.first());
		}

	}

	@Override
	public void init() {
		Tools.initTools(true);
		
		openST = new GameOpen();
		playST = new GamePlay();
		gameSP = new GameSP();
		
		// GameSP.init runs here, before saveData is assigned on the next line.
		setST(-2);
	
		
		saveData=Gdx.app.getPreferences("duobiqiuSave");
	}

	@Override
	public void run() {
		// Each frame goes through paint, which also increments gameTime.
		paint();
	}

	@Override
	public void dispose() {
		
	}

}
