// Stand-in for the MM billing SDK's Purchase: no billing service is reached. init reports
// INIT_OK; every order answers unpaid (ORDER_FAILED, no map) unless a test's own setPaid(true)
// makes it answer ORDER_OK with the paycode and a new order id in the map.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100, ORDER_OK = 102, ORDER_FAILED = 401;
	private static Purchase instance;
	private static boolean paid;
	private static int orders;
	private String appId;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	/** For tests only: makes the next orders answer paid (true) or unpaid (false). */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/**
	 * appKey is ignored here, unlike the MM SDK, which uses it with appId; only appId is kept, as
	 * the order id prefix.
	 */
	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(ORDER_FAILED, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		result.put("OrderId", appId + "-" + (++orders));
		listener.onBillingFinish(ORDER_OK, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok (" + code + ")";
		case ORDER_OK:
			return "order ok (" + code + ")";
		case ORDER_FAILED:
			return "order failed (" + code + ")";
		default:
			return "code " + code;
		}
	}
}
