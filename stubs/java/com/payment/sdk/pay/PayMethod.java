// Stand-in for the SMS billing SDK's PayMethod: no payment service is reached. Every purchase
// answers unpaid through GameMain.myMessage.sendFailue; only a test's own setPaid(true) makes it
// answer sendSucess. exitGame ends the game by finishing the activity given to init.
package com.payment.sdk.pay;

import android.app.Activity;

import com.belreno.GameEntry.GameMain;

public class PayMethod {
	public static PayMethod instance;
	private static boolean paid;
	private Activity activity;

	public static PayMethod getInstance() {
		if (instance == null)
			instance = new PayMethod();
		return instance;
	}

	/** For tests only: makes the next purchases answer paid (true) or unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void pay(int id) {
		if (paid)
			GameMain.myMessage.sendSucess(id);
		else
			GameMain.myMessage.sendFailue(id);
	}

	public void exitGame() {
		activity.finish();
	}
}
