/*
 * Android side of MyMessage. A buy request pauses play when in state 2 and hands the billing id to
 * PayMethod; answers are handled by sendSucess and sendFailue. Success grants what the id stands
 * for in GameData and saves it to MyGameCanvas.saveData. Both answers end by clearing
 * GamePlay.isTouch.
 */
package com.cyroren.xjdzz.android;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GameOpen;
import com.belreno.GameLogic.GamePlay;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.MyMessage;
import com.payment.sdk.pay.PayMethod;

public class MyAndroidMessage implements MyMessage {

	public static MyAndroidMessage me;
	int index;

	public boolean canSendAgian(int index) {
		return false;
	}

	public void paint(int x, int y, int index) {

	}

	public void ctrl(int keyCode) {

	}

	public void toMore() {

	}

	public void smsInit() {
		// Publishes this instance as me; nothing else here sets it.
		me = this;
	}

	public void smsSetPause() {

	}

	public void sendSucess(int index) {
		// Item purchases add a fixed amount to lifeItemNum, such as 15 for Billing_购买2个护盾, then
		// write it and flush so it outlives the process.
		switch (index) {
		case Billing_购买2个冲锋:
			GameData.lifeItemNum += 5;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.flush();
			break;
		case Billing_购买2个护盾:
			GameData.lifeItemNum += 15;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.flush();
			break;
		case Billing_购买4个滑板:
			GameData.lifeItemNum += 35;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.flush();
			break;
		case Billing_购买礼包1:
			GameData.lifeItemNum += 60;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.flush();
			break;
		case Billing_购买礼包2:
			GameData.lifeItemNum += 80;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.flush();
			break;
		case Billing_购买礼包3:
			GameData.lifeItemNum += 100;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			MyGameCanvas.saveData.flush();
			break;
		// The revive is not saved: it drops the panel, refills life and refreshes the number.
		case Billing_复活:
			MyGameCanvas.myGameCanvas.getGamePlay().removeFuHuoUI();
			GameData.life = GameData.lifeMax;
			GamePlay.setlife();
			break;
		// Also marks the pack bought and hides its button; one flush writes both keys.
		case Billing_新手礼包:
			GameData.lifeItemNum += 5;
			MyGameCanvas.saveData.putInteger("lifeItemNum", GameData.lifeItemNum);
			GameOpen.isBuyLibao = true;
			GameOpen.libaoButton.setVisible(false);
			MyGameCanvas.saveData.putBoolean("isBuyLibao", GameOpen.isBuyLibao);
			MyGameCanvas.saveData.flush();

			break;
		default:
			break;
		}
		// Runs for every index, unknown ones too.
		endSendSmsResumeGame();
	}

	public void sendFailue(int index) {
		switch (index) {
		case Billing_购买2个冲锋:
			break;
		case Billing_购买2个护盾:
			break;
		case Billing_购买4个滑板:
			break;
		default:
			break;
		}
		// As with success, failure always clears isTouch.
		endSendSmsResumeGame();
	}

	public boolean isBilling(int index) {
		return true;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	void addAndroidSmsDialog(final int id, final boolean repeated,
			final boolean isMengWang) {
		// The dialog's confirm button calls toSendState; its cancel button dismisses the dialog
		// and reports failure for the id.
		AlertDialog.Builder builder = new AlertDialog.Builder(AndroidLauncher.me);

		builder.setMessage("计费点" + id);
		builder.setTitle("计费点" + id);
		builder.setPositiveButton("发送", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				toSendState(id, repeated, isMengWang);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				sendFailue(id);
			}
		});

		AlertDialog ad = builder.create();
		ad.show();
	}

	public void addSmsDialog(final int id, final boolean repeated,
			final boolean isMengWang) {
		// Posted to the launcher's handler, so the purchase starts on that handler's thread after
		// the touch callback returns.
		AndroidLauncher.me.handler.post(new Runnable() {
			public void run() {
				toSendState(id, repeated, isMengWang);
			}
		});
	}

	public void startSendSmsPauseGame() {
		// game state 2: in play
		if (MyGameCanvas.gameStatus == 2) {
			GamePlay.isTouch = true;
			MyGameCanvas.myGameCanvas.getGamePlay().addPauseMenu();
		}

	}

	public void endSendSmsResumeGame() {
		GamePlay.isTouch = false;
	}

	public boolean isMusicEnabled() {
		return true;
	}

	public void exit() {
		AndroidLauncher.me.SmsExit();
	}

	public boolean toSendState(final int id, final boolean repeated,
			final boolean isMengWang) {
		// Pauses before paying, and always reports false.
		startSendSmsPauseGame();
		sendSMS(id, repeated, isMengWang);
		return false;
	}

	public void sendSMS(int id, boolean repeated, boolean isMengWang) {
		PayMethod.instance.pay(id);

	}

}
