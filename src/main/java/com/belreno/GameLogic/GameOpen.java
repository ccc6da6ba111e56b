/*
 * Builds and runs the title screen: init registers input processors, creates the shared sound
 * object on first entry, restores or seeds saved progress, and places a background and buttons on
 * the stage. Each button's touchDown plays sound 0 and scales the button to 1.2, and its touchUp
 * scales it back; start switches MyGameCanvas to status 2 and exit calls exit. The shop, help and
 * about panels are built inside the shared curStateGroup on the UI layer, and any of their close
 * buttons empties that group. The panel opened by libaoButton goes straight onto the UI layer and
 * is removed actor by actor. The static gameSound and isSound are shared with other code, and
 * whichever of playSound, initSound or setSound runs first creates gameSound.
 */
package com.belreno.GameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.belreno.GameEntry.GameMain;
import com.belreno.pak.GameConstant;
import com.belreno.pak.PAK_ASSETS;
import com.belreno.util.GameLayer;
import com.belreno.util.GameScreen;
import com.belreno.util.GameStage;
import com.belreno.util.MyMessage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorSprite;
import com.ralmenix.Sound.GameSound;

public class GameOpen extends GameScreen implements GameConstant {
	// 声音
	public static boolean isBuyLibao = false;
	/**
	 * Last value passed to setSound; switchShoundImg shows texture 0 when it is true and texture 1
	 * when it is false.
	 */
	public static boolean isSound = true;
	/**
	 * Null until first created; every listener calls playSound(0) on it directly, so init (through
	 * initSound) must run before any button can be pressed.
	 */
	public static GameSound gameSound;
	/**
	 * Set by changeToHelp and cleared in gTouchDown, but only while isTouch is false.
	 */
	private boolean isHelp;
	// UI
	ActorImage startButton;
	ActorImage setButton;
	ActorImage aboutButton;
	ActorImage helpButton;
	ActorImage moreGamebutton;
	ActorImage exitButton;
	ActorImage openBGImage;
	ActorSprite soundButton;
	/**
	 * Static and reassigned on each call to addLibaoButton that passes the isBuyLibao check.
	 */
	public static ActorImage libaoButton;
	private boolean isSubMenu;
	ActorImage chaImg;
	/**
	 * Mirrors the saved "isFistSave" key: false on the very first run, after which initLoad writes
	 * it as true.
	 */
	boolean isFistSave = false;
	/**
	 * Set to true when the shop, help or about panel opens, and reset on every gTouchUp.
	 */
	private boolean isTouch;
	ActorImage buyLibaoButton;
	ActorImage libaoUImage;
	ActorImage exitBuyLibaoUI;

	public void addLibaoButton() {
		// Loads saved data first so that isBuyLibao holds its saved value before the check below.
		initLoad();
		System.err.println("isbuyLIbao:" + isBuyLibao);
		if (!isBuyLibao) {
			libaoButton = new ActorImage(134);
			libaoButton.setPosition(0, 50);
			GameStage.addActorByLayIndex(libaoButton, 1, GameLayer.ui);
			// Centring the origin makes the 1.2 press scale grow the button around its middle
			// instead of its lower-left corner.
			libaoButton.setOrigin(libaoButton.getWidth() / 2,
					libaoButton.getHeight() / 2);
			libaoButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					gameSound.playSound(0);
					addLibaoUI();
					libaoButton.setScale(1.2f);

					// Returning true keeps this listener on the pointer, so touchUp later restores
					// scale 1.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					libaoButton.setScale(1f);

				}
			});
		}
	}

	/**
	 * Removes only the three actors held in the fields, that is, the ones from the latest
	 * addLibaoUI call.
	 */
	public void removeLibaoUI() {
		GameStage.removeActor(libaoUImage);
		GameStage.removeActor(buyLibaoButton);
		GameStage.removeActor(exitBuyLibaoUI);
	}

	public void addLibaoUI() {
		libaoUImage = new ActorImage(127);
		// Centres the panel on an 800x480 area; for example, a panel 600 wide gets x = (800 - 600)
		// / 2 = 100.
		float x = (800 - libaoUImage.getWidth()) / 2;
		float y = (480 - libaoUImage.getHeight()) / 2;
		libaoUImage.setPosition(x, y);
		GameStage.addActorByLayIndex(libaoUImage, 0, GameLayer.ui);

		buyLibaoButton = new ActorImage(97);
		// Centres the buy button horizontally and puts its top edge 50 below the panel's top edge;
		// with y = 40, a panel height of 400 and a button height of 60, the button's y is 40 + 400
		// - 60 - 50 = 330.
		buyLibaoButton.setPosition(x + libaoUImage.getWidth() / 2
				- buyLibaoButton.getWidth() / 2, y + libaoUImage.getHeight()
				- buyLibaoButton.getHeight() - 50);
		GameStage.addActorByLayIndex(buyLibaoButton, 0, GameLayer.ui);

		buyLibaoButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				// Requests the billing dialog and then closes the panel; isBuyLibao is left
				// unchanged here.
				GameMain.myMessage.addSmsDialog(MyMessage.Billing_新手礼包, true, true);
				removeLibaoUI();
				// The default InputListener.touchDown returns false, so this listener gets no
				// touchUp for the touch.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		exitBuyLibaoUI = new ActorImage(87);
		// Right-aligns the close button with the panel's right edge and places it 10 above the
		// panel's bottom edge.
		exitBuyLibaoUI.setPosition(x + libaoUImage.getWidth()
				- exitBuyLibaoUI.getWidth(), y + 10);
		GameStage.addActorByLayIndex(exitBuyLibaoUI, 0, GameLayer.ui);
		exitBuyLibaoUI.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				removeLibaoUI();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	public void init() {
		// 监听初始化
		initGestureProcessor();
		initInputProcessor();
		// The sound object is static, so it survives a return to this screen and music is started
		// only on the first entry.
		if (gameSound == null) {
			initSound();
			if (GameMain.myMessage.isMusicEnabled()) {
				gameSound.playMusic(0);
			} else {
				// When music is disabled in the settings, music is still started and then
				// setSound(false) turns both music and sound off.
				gameSound.playMusic(0);
				setSound(false);
			}

		}

		openBGImage = new ActorImage(126, 0, 0, 0, GameLayer.bottom);

		// The libao button goes on the ui layer, while the remaining buttons go on the bottom
		// layer at index 1.
		addLibaoButton();

		aboutButton = new ActorImage(89);
		aboutButton.setPosition(5, 280);
		GameStage.addActorByLayIndex(aboutButton, 1, GameLayer.bottom);

		helpButton = new ActorImage(90);
		helpButton.setPosition(5, 380);
		GameStage.addActorByLayIndex(helpButton, 1, GameLayer.bottom);

		soundButton = new ActorSprite(91, 93);
		// Right-aligns with a 5-unit margin: a button 80 wide gets x = 795 - 80 = 715.
		soundButton.setPosition(795 - soundButton.getWidth(), 280);
		// The first texture is chosen from gameSound.isMusicOpen, which may have just been set by
		// setSound in the block above.
		soundButton.setTexture(gameSound.isMusicOpen ? 0 : 1);
		GameStage.addActorByLayIndex(soundButton, 1, GameLayer.bottom);

		setButton = new ActorImage(94);
		setButton.setPosition(795 - setButton.getWidth(), 380);
		GameStage.addActorByLayIndex(setButton, 1, GameLayer.bottom);

		startButton = new ActorImage(88);
		// Centres the button horizontally; a button 200 wide sits at x = 300, y = 360.
		startButton.setPosition((800 - startButton.getWidth()) / 2, 360);
		startButton.setOrigin(startButton.getWidth() / 2,
				startButton.getHeight() / 2);
		GameStage.addActorByLayIndex(startButton, 1, GameLayer.bottom);

		startButton.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				gameSound.playSound(0);

				startButton.setScale(1.2f);

				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// The switch happens on release: setST(2) runs stateDispose for status 1, which
				// clears all stage layers, and then GamePlay.init.
				MyGameCanvas.myGameCanvas.setST(2);

				startButton.setScale(1f);

			}
		});

		setButton.setOrigin(setButton.getWidth() / 2, setButton.getHeight() / 2);
		setButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				changeToShop();
				setButton.setScale(1.2f);

				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				setButton.setScale(1f);
			}
		});

		aboutButton.setOrigin(aboutButton.getWidth() / 2,
				aboutButton.getHeight() / 2);
		aboutButton.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				gameSound.playSound(0);
				aboutButton.setScale(1.2f);
				changeToAbout();
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				aboutButton.setScale(1f);
			}
		});

		helpButton.setOrigin(helpButton.getWidth() / 2,
				helpButton.getHeight() / 2);
		helpButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				changeToHelp();
				gameSound.playSound(0);
				helpButton.setScale(1.2f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				helpButton.setScale(1f);

			}
		});

		soundButton.setOrigin(soundButton.getWidth() / 2,
				soundButton.getHeight() / 2);
		soundButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				gameSound.playSound(0);

				// This button does not scale; returning true still captures the pointer even
				// though touchUp does nothing.
				touchSoundSwith();

				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}
		});

		exitButton = new ActorImage(87);
		// Places the button at the bottom-right corner of the 800-wide area.
		exitButton.setPosition(800 - exitButton.getWidth(), 0);
		GameStage.addActorByLayIndex(exitButton, 1, GameLayer.bottom);
		exitButton.setOrigin(exitButton.getWidth() / 2,
				exitButton.getHeight() / 2);
		exitButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				exitButton.setScale(1.2f);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				exitButton.setScale(1f);
				// Exit happens on release, after the scale has been restored.
				GameMain.myMessage.exit();
			}
		});

	}

	private void switchShoundImg() {

		// Reads isSound, which touchSoundSwith has just updated through setSound.
		soundButton.setTexture(isSound ? 0 : 1);

	}

	public void touchSoundSwith() {
		System.out.println("gameSound.isMusicOpen:" + gameSound.isMusicOpen);
		// The toggle is decided by gameSound.isMusicOpen, and setSound then sets both the music
		// and the sound flags to the new value.
		if (gameSound.isMusicOpen) {
			setSound(false);
		} else {
			setSound(true);
		}

		switchShoundImg();

	}

	protected void changeToShop() {
		isTouch = true;

		ActorImage bg = new ActorImage(130);
		float x = (800 - bg.getWidth()) / 2;
		float y = (480 - bg.getHeight()) / 2;

		bg.setPosition(x, y);

		ActorImage buy0 = new ActorImage(129);
		// The six buy buttons form two columns (panel x offsets 163 and 409) and three rows (y
		// offsets 48, 113 and 184).
		buy0.setPosition(163 + x, 48 + y);

		buy0.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				pay_buy0();
				return true;
			}
		});

		ActorImage buy1 = new ActorImage(129);
		buy1.setPosition(409 + x, 48 + y);

		buy1.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				// The mapping is by column, not by index: the left column calls pay_buy0, 1 and 2
				// from top to bottom, and the right column calls pay_buy3, 4 and 5, so buy1 calls
				// pay_buy3.
				pay_buy3();
				return true;
			}
		});

		ActorImage buy2 = new ActorImage(129);
		buy2.setPosition(163 + x, 113 + y);

		buy2.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				pay_buy1();
				return true;
			}
		});

		ActorImage buy3 = new ActorImage(129);
		buy3.setPosition(409 + x, 113 + y);

		buy3.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				pay_buy4();
				return true;
			}
		});

		ActorImage buy4 = new ActorImage(129);
		buy4.setPosition(163 + x, 184 + y);

		buy4.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				pay_buy2();
				return true;
			}
		});

		ActorImage buy5 = new ActorImage(129);
		buy5.setPosition(409 + x, 184 + y);

		buy5.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				pay_buy5();
				return true;
			}
		});

		ActorImage cha = new ActorImage(87);
		// Places the close button 462 in from the panel's left edge and 16 below its bottom edge.
		cha.setPosition(462 + x, y - 16);
		cha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				touchCha();
				return true;
			}
		});

		// The background is added first so that the buttons added after it draw on top.
		curStateGroup.addActor(bg);
		curStateGroup.addActor(buy0);

		curStateGroup.addActor(buy1);

		curStateGroup.addActor(buy2);

		curStateGroup.addActor(buy3);

		curStateGroup.addActor(buy4);

		curStateGroup.addActor(buy5);

		curStateGroup.addActor(cha);

		// Every panel shares curStateGroup, so touchCha closes whichever panel is open.
		GameStage.addActorToUiLayer(curStateGroup);

	}

	protected void touchCha() {
		// Removes only the group's children; the empty group itself stays on the UI layer.
		curStateGroup.clear();
	}

	protected void pay_buy0() {
		// Each pay_buy method only opens a billing dialog for one MyMessage constant, always with
		// the flags true, true.
		GameMain.myMessage.addSmsDialog(MyMessage.Billing_购买2个冲锋, true, true);
	}

	protected void pay_buy1() {
		GameMain.myMessage.addSmsDialog(MyMessage.Billing_购买2个护盾, true, true);
	}

	protected void pay_buy2() {
		GameMain.myMessage.addSmsDialog(MyMessage.Billing_购买4个滑板, true, true);
	}

	protected void pay_buy3() {
		GameMain.myMessage.addSmsDialog(MyMessage.Billing_购买礼包1, true, true);
	}

	protected void pay_buy4() {
		GameMain.myMessage.addSmsDialog(MyMessage.Billing_购买礼包2, true, true);
	}

	protected void pay_buy5() {
		GameMain.myMessage.addSmsDialog(MyMessage.Billing_购买礼包3, true, true);
	}

	protected void changeToHelp() {
		isHelp = true;
		isTouch = true;
		ActorImage bg = new ActorImage(96);

		float x = (800 - bg.getWidth()) / 2;
		float y = (480 - bg.getHeight()) / 2;

		bg.setPosition(x, y);

		ActorImage cha = new ActorImage(87);
		// Centres the close button on the panel's right edge, with its centre 10 above the panel's
		// bottom edge; changeToAbout uses the same placement.
		cha.setPosition(x + bg.getWidth() - cha.getWidth() / 2, y
				- cha.getHeight() / 2 + 10);
		cha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				touchCha();
				return true;
			}
		});

		curStateGroup.addActor(bg);

		curStateGroup.addActor(cha);

		GameStage.addActorToUiLayer(curStateGroup);

	}

	protected void changeToAbout() {
		isTouch = true;
		ActorImage bg = new ActorImage(108);

		float x = (800 - bg.getWidth()) / 2;
		float y = (480 - bg.getHeight()) / 2;

		bg.setPosition(x, y);
		ActorImage cha = new ActorImage(87);
		cha.setPosition(x + bg.getWidth() - cha.getWidth() / 2, y
				- cha.getHeight() / 2 + 10);
		cha.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				gameSound.playSound(0);
				touchCha();
				return true;
			}
		});

		curStateGroup.addActor(bg);
		curStateGroup.addActor(cha);

		GameStage.addActorToUiLayer(curStateGroup);

	}

	protected void changeToMore() {
		GameMain.myMessage.toMore();

	}

	/**
	 * Called each frame by MyGameCanvas.paint while the status is 1; this screen has no per-frame
	 * work.
	 */
	public void run() {

	}

	public void dispose() {
	}

	public boolean gTouchDown(int screenX, int screenY, int pointer) {

		// isHelp is cleared only when no panel was opened since the last touch up.
		if (!isTouch) {

			if (isHelp) {
				isHelp = false;
			}

		}

		return super.gTouchDown(screenX, screenY, pointer);
	}

	public boolean gTouchUp(int screenX, int screenY, int pointer, int button) {
		// Runs on every release, so isTouch marks a panel opening only until the next touch up.
		isTouch = false;

		return super.gTouchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Creates the sound object lazily with the SOUND_NAME and MUSIC_NAME constants, so it can be
	 * called before init.
	 */
	public static void playSound(int soundIndex) {
		if (gameSound == null) {
			gameSound = new GameSound();
			gameSound.init(SOUND_NAME, MUSIC_NAME);
		}
		gameSound.playSound(soundIndex);
	}

	public static void initSound() {
		if (gameSound == null) {
			gameSound = new GameSound();
			gameSound.init(PAK_ASSETS.SOUND_NAME, PAK_ASSETS.MUSIC_NAME);
		}
	}

	public static void setSound(boolean b) {
		isSound = b;
		// Both the music flag and the sound flag always get the same value.
		if (gameSound == null) {
			gameSound = new GameSound();
			gameSound.init(SOUND_NAME, MUSIC_NAME);
		}
		gameSound.setMusicOpen(isSound);
		gameSound.setSoundOpen(isSound);
	}

	/**
	 * Needs MyGameCanvas.saveData to be assigned first, which MyGameCanvas.init does.
	 */
	public void initLoad() {
		isFistSave = MyGameCanvas.saveData.getBoolean("isFistSave");
		if (isFistSave) {
			// Restores the best score, the four item counts and isBuyLibao from their same-named
			// keys.
			GameData.gameScoreMax = MyGameCanvas.saveData
					.getInteger("gameScoreMax");
			GameData.lifeItemNum = MyGameCanvas.saveData
					.getInteger("lifeItemNum");
			GameData.xiaoQiuItemNum = MyGameCanvas.saveData
					.getInteger("xiaoQiuItemNum");
			GameData.fuhuoItemNum = MyGameCanvas.saveData
					.getInteger("fuhuoItemNum");
			GameData.chargeItemNum = MyGameCanvas.saveData
					.getInteger("chargeItemNum");
			isBuyLibao = MyGameCanvas.saveData.getBoolean("isBuyLibao");
		} else {
			// On the first run, writes the flag, a best score of 0 and the current GameData item
			// counts as defaults; isBuyLibao is not written, so it keeps its field value.
			MyGameCanvas.saveData.putBoolean("isFistSave", true);
			MyGameCanvas.saveData.putInteger("gameScoreMax", 0);
			MyGameCanvas.saveData
					.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.putInteger("xiaoQiuItemNum",
					GameData.xiaoQiuItemNum);
			MyGameCanvas.saveData
					.putInteger("fuhuoItemNum", GameData.fuhuoItemNum);
			MyGameCanvas.saveData.putInteger("chargeItemNum",
					GameData.chargeItemNum);
			// The preferences are persisted only when flushed; without this call, the seeded
			// values may not reach storage.
			MyGameCanvas.saveData.flush();
		}

	}

}
