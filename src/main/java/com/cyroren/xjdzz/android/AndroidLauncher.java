/*
 * Starts the libGDX game GameMain in an Android activity and connects it to payment and exit
 * handling. onCreate stores the activity in the static me and initialises PayMethod with it. It
 * then installs a MyAndroidMessage as GameMain.myMessage, which the back key and billing results
 * report through.
 */
package com.cyroren.xjdzz.android;

import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GamePlay;
import com.belreno.GameLogic.MyGameCanvas;
import com.payment.sdk.pay.PayMethod;

public class AndroidLauncher extends AndroidApplication {

	static AndroidLauncher me;
	public static MyAndroidMessage myAndroidMessage;
	public ChinaMM mm;

	public static void initSms() {
		myAndroidMessage = new MyAndroidMessage();
		GameMain.myMessage = myAndroidMessage;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new GameMain(), config);

		me = this;
		PayMethod.getInstance().init(this);

		initSms();

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下的如果是BACK，同时没有重复
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Consumes the first Back press and hands exit to the game's message object instead of
			// letting the activity close.
			myAndroidMessage.exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onResume() {
		// game state 2: in play
		if (MyGameCanvas.gameStatus == 2
				&& GamePlay.isPause == false) {
			// Reopens a running level on the pause menu rather than straight into play.
			MyGameCanvas.myGameCanvas.getGamePlay().addPauseMenu();
		}

		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	public void SmsExit() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				dialog();
			}
		});
	}

	public void dialog() {
		PayMethod.instance.exitGame();
	}

}
