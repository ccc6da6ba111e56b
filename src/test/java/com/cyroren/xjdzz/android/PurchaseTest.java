/*
 * Checks purchases along three paths. GameMain.myMessage answers through PayMethod, ChinaMM orders
 * through Purchase, and CPurchaseListener turns billing result codes into toasts and handler
 * messages. Each answer is recorded as text, for example "paid 4" or "unpaid 3 touch". The
 * recording starts after GameHost.start, so nothing from the start itself appears in the list.
 */
package com.cyroren.xjdzz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GameOpen;
import com.belreno.GameLogic.GamePlay;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.payment.sdk.pay.PayMethod;

import df.util.enjoyad.dianxin_cmcc_liantong_pay.CPurchaseListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private GameHost host;
	private List<String> answers;

	@Before
	public void start() {
		GameHost.reset();
		host = GameHost.start();
		answers = host.recordAnswers();
	}

	@Test
	public void unpaidPurchaseInPlayPausesThenLetsTouchesBack() {
		host.tap(400, 395);
		// addSmsDialog only queues the request; no answer is recorded until a frame is drawn.
		GameMain.myMessage.addSmsDialog(3, true, true);
		assertEquals(Arrays.asList(), answers);
		host.frames(1);
		assertEquals(Arrays.asList("unpaid 3 touch"), answers);
		// An unpaid answer during play pauses the game, turns touch off and adds a second ui
		// child.
		assertFalse(GamePlay.isTouch);
		assertTrue(GamePlay.isPause);
		assertEquals(2, GameStage.getLayer(GameLayer.ui).getChildren().size);
	}

	@Test
	public void paidItemPacksAddLivesThatALaterStartReadsBack() {
		PayMethod.setPaid(true);
		// Ids 0 to 5 are all paid and all answered in one frame, raising lifeItemNum to 295. A
		// later start reads 295 back, so the count is saved.
		for (int i = 0; i <= 5; i++)
			GameMain.myMessage.addSmsDialog(i, true, true);
		host.frames(1);
		assertEquals(295, GameData.lifeItemNum);
		GameHost.reset();
		GameHost.start();
		assertEquals(295, GameData.lifeItemNum);
	}

	@Test
	public void paidGiftPackAddsLivesAndHidesTheGiftButtonForGood() {
		PayMethod.setPaid(true);
		host.tap(40, 90);
		// The paid gift pack (id 7) brings lifeItemNum to 5, hides the gift button, and saves
		// isBuyLibao so that later starts leave the button out.
		host.tap(400, 315);
		assertEquals(Arrays.asList("paid 7"), answers);
		assertEquals(5, GameData.lifeItemNum);
		assertFalse(GameOpen.libaoButton.isVisible());
		assertTrue(Gdx.app.getPreferences("duobiqiuSave").getBoolean("isBuyLibao"));
	}

	@Test
	public void chinaMMInitsAndOrdersThroughThePurchaseSdk() {
		ChinaMM mm = new ChinaMM();
		// The ChinaMM constructor already leaves INIT_FINISH queued on its iapHandler.
		assertTrue(mm.iapHandler.hasMessages(ChinaMM.IAPHandler.INIT_FINISH));
		// Order 2 goes out before Purchase is set to paid, so it answers "unpaid 2". Only order 4
		// is paid, so the 80 lives come from item 4 alone.
		mm.sendBillingMsg(2);
		Purchase.setPaid(true);
		mm.sendBillingMsg(4);
		assertEquals(Arrays.asList("unpaid 2", "paid 4"), answers);
		assertEquals(80, GameData.lifeItemNum);
	}

	@Test
	public void cPurchaseListenerToastsAndSendsTheBillingResult() {
		Handler handler = new Handler(Looper.getMainLooper());
		CPurchaseListener listener = new CPurchaseListener(host.launcher, handler);
		// Code 102 shows no toast and sends no message 10. Code 104 with an OrderId shows the
		// success toast and sends message 10.
		listener.onBillingFinish(102, null);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(handler.hasMessages(10));
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("OrderId", "1");
		listener.onBillingFinish(104, order);
		assertEquals("提示：订购成功", ShadowToast.getTextOfLatestToast());
		assertTrue(handler.hasMessages(10));
		// Code 222 gives the cancel toast and message 11, and code 401 gives the failure toast and
		// message 9.
		listener.onBillingFinish(222, null);
		assertEquals("提示：取消订购", ShadowToast.getTextOfLatestToast());
		assertTrue(handler.hasMessages(11));
		listener.onBillingFinish(401, null);
		assertEquals("提示：订购失败", ShadowToast.getTextOfLatestToast());
		assertTrue(handler.hasMessages(9));
		listener.onInitFinish(100);
		// Init and unsubscribe results are toasted with the text that Purchase.getReason gives for
		// their code.
		assertEquals("提示：初始化结果：" + Purchase.getReason(100), ShadowToast.getTextOfLatestToast());
		listener.onUnsubscribeFinish(401);
		assertEquals("提示：退订结果：" + Purchase.getReason(401), ShadowToast.getTextOfLatestToast());
	}
}
