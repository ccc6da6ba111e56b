/*
 * Receives the purchase SDK's callbacks and turns them into short toasts on the given activity
 * and, for billing results, empty messages on the given handler. onBillingFinish sends message 10
 * on success (code 102 or 104 with a non-null detail map), 11 on cancel (222) and 9 on any other
 * code, leaving the handler's owner to decide what each outcome does. The init and unsubscribe
 * callbacks toast the SDK's reason text, the query callback only logs, and the download and apply
 * hooks only log. Both constructor arguments are used without null checks, so they must be set
 * before the SDK calls back.
 */
package df.util.enjoyad.dianxin_cmcc_liantong_pay;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import df.util.Util;
import df.util.android.LogUtil;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class CPurchaseListener implements OnPurchaseListener{
    private static final String TAG = Util.toTAG(CPurchaseListener.class);
    private Activity mAct = null;
    private Handler mHand = null;

	public CPurchaseListener(Activity act,Handler hand){
		this.mAct = act;
		this.mHand = hand;
	}
	
	public void onAfterApply() {
	    LogUtil.v(TAG, "devtag onAfterApply");
	}

	public void onAfterDownload() {
	    LogUtil.v(TAG, "devtag onAfterDownload");
	}

	public void onBeforeApply() {
	    LogUtil.v(TAG, "devtag onBeforeApply");
	}

	public void onBeforeDownload() {
	    LogUtil.v(TAG, "devtag onBeforeDownload");
	}

	public void onBillingFinish(int code, HashMap arg1) {
        LogUtil.v(TAG, "devtag billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        // On success with a null arg1 the method neither toasts nor sends a message, so the
        // handler hears nothing for that purchase.
        if (code == 102 || code == 104) {//102 或 104: 订购成功.
        	if(null != arg1){
				// Each detail value is cast to String and appended only when non-blank; a value of
				// another type in the map would throw ClassCastException.
				String strTemp = (String) arg1.get("LeftDay");
                if(null != strTemp && 0 != strTemp.trim().length()){
                    result += ",剩余时间 :" + strTemp;		
                }

                strTemp = (String) arg1.get("OrderId");
                if(null != strTemp && 0 != strTemp.trim().length()){
                    result += ",OrderID:" + strTemp;		
                }
				
				strTemp = (String) arg1.get("Paycode");
                if(null != strTemp && 0 != strTemp.trim().length()){
                    result += ",Paycode:" + strTemp;		
                }
				
				strTemp = (String) arg1.get("TradeID");
                if(null != strTemp && 0 != strTemp.trim().length()){
                    result += ",tradeID:" + strTemp;		
                }
                
                strTemp = (String) arg1.get("OrderType");
                if(null != strTemp && 0 != strTemp.trim().length()){
                    result += ",ORDERTYPE:" + strTemp;		
                }

        		// The toast text is reset to the fixed success wording before message 10 is sent.
        		result   = "订购成功";
        		showToast(mAct, result);
        		mHand.sendEmptyMessage(10);
			} 
		}else if(code == 222){
			result   = "取消订购";
			showToast(mAct, result);
        	mHand.sendEmptyMessage(11);
		} else {
            // Every code other than 102, 104 and 222 is treated as a failure and sends message 9.
            result = "订购失败" ;
            showToast(mAct, result);
            mHand.sendEmptyMessage(9);
		}
	}
	
	public void onInitFinish(int code) {
        String result = "初始化结果：" + Purchase.getReason(code);
        LogUtil.v(TAG, "devtag onInitFinish " + result);
        showToast(mAct, result);
	}
	
	public void onQueryFinish(int code, HashMap arg1) {
        LogUtil.v(TAG, "devtag onQueryFinish code ", code, ", arg1 ", arg1);

        if (code != 101) {
            String result = "查询结果" + Purchase.getReason(code) ;
        }
	}
	
	public void onUnsubscribeFinish(int code) {
        String result = "退订结果：" + Purchase.getReason(code);
        LogUtil.v(TAG, "onUnsubscribeFinish ", result);
        showToast(mAct, result);
	}
	
	private void showToast(final Activity act , final String str){
        // runOnUiThread lets this be called from whatever thread the SDK uses, and runs the toast
        // at once when already on the UI thread.
        act.runOnUiThread( new Runnable(){ 

            public void run(){ 
                    String txt = "提示：" + str;
                    Toast.makeText(act, txt, Toast.LENGTH_SHORT).show();		
            } 
        }); 
	}

}
