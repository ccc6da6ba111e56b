/*
 * Wraps the mm.purchasesdk Purchase singleton for in-app billing. The constructor registers the
 * app credentials and a listener bound to AndroidLauncher.me, so it must run after the launcher's
 * onCreate has set that field. sendBillingMsg records which of the eight pay codes is being
 * ordered. The listener later reports success or failure for that same index through
 * GameMain.myMessage.
 */
package com.cyroren.xjdzz.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belreno.GameEntry.GameMain;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class ChinaMM {

	public static boolean isMore = true;
	public String APPID = "YOUR_APP_ID";

	public String APPKEY = "YOUR_APP_KEY";

	private String[] mPaycode = { "YOUR_PAYCODE_01", "YOUR_PAYCODE_02",
			"YOUR_PAYCODE_03", "YOUR_PAYCODE_04", "YOUR_PAYCODE_05",
			"YOUR_PAYCODE_06", "YOUR_PAYCODE_07", "YOUR_PAYCODE_08" };

	/**
	 * Only one order is tracked: each sendBillingMsg call overwrites the index that the next
	 * billing result is reported against.
	 */
	int BillingIndex = 0;

	public IAPHandler iapHandler;

	public IAPListener mListener;
	public Purchase purchase;

	public ChinaMM() {
		iapHandler = new IAPHandler(AndroidLauncher.me);
		mListener = new IAPListener(AndroidLauncher.me, iapHandler);
		purchase = Purchase.getInstance();
		purchase.setAppInfo(APPID, APPKEY);
		purchase.init(AndroidLauncher.me, mListener);

	}

	public void sendBillingMsg(int index) {
		BillingIndex = index;
		// index must be 0 to 7. Any other value throws ArrayIndexOutOfBoundsException at this
		// lookup, after BillingIndex has already been overwritten.
		purchase.order(AndroidLauncher.me, mPaycode[BillingIndex], mListener);
	}

	public class IAPListener implements OnPurchaseListener {

		Context context;

		public IAPListener(Context context, IAPHandler iapHandler) {
			this.context = context;
			this.iapHandler = iapHandler;
		}

		private final String TAG = "IAPListener";
		private IAPHandler iapHandler;

		@Override
		public void onInitFinish(int code) {
			Log.d(TAG, "Init finish, status code = " + code);

			Message message = iapHandler
					.obtainMessage(IAPHandler.INIT_FINISH);

			String result = "初始化结果：" + Purchase.getReason(code);
			message.obj = result;
			message.sendToTarget();

		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {

			iapHandler.obtainMessage(IAPHandler.BILL_FINISH);

			// Codes 102, 104 and 1001 all count as a completed purchase, and every other code
			// reports failure. For example, sendBillingMsg(3) followed by code 104 calls
			// sendSucess(3).
			if (code == 102 || code == 104 || code == 1001) {
				GameMain.myMessage.sendSucess(BillingIndex);
			} else
				GameMain.myMessage.sendFailue(BillingIndex);
		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {

		}

		@Override
		public void onUnsubscribeFinish(int arg0) {

		}

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

	}

	public class IAPHandler extends Handler {
		public static final int INIT_FINISH = 10000;
		public static final int BILL_FINISH = 10001;
		public static final int QUERY_FINISH = 10002;
		public static final int UNSUB_FINISH = 10003;

		public IAPHandler(Activity context) {

		}
	}

}
