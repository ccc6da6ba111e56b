/*
 * Declares the callbacks a platform layer implements for SMS sending and billing, plus painting,
 * music state, pausing, exit and a generic ctrl hook; most calls pick an item by int index or id.
 */
package com.belreno.util;

public interface MyMessage {
	public boolean toSendState(int index, boolean isSingle,boolean isSend);
	public void paint(int i, int x, int y);
	public void sendSMS(int id, boolean repeated, boolean isMengWang);
	public boolean isMusicEnabled();
	public void smsInit();
	public void smsSetPause();
	public void sendSucess(int index);
	public void sendFailue(int index);
	public void toMore();
	public boolean canSendAgian(int index);
	/** true：购买成功，false：失败 */
	public boolean isBilling(int index);
	public void exit();
	public void addSmsDialog(int id, boolean repeated,boolean isMengWang);
	public void ctrl(int i);

	/**
	 * Consecutive codes 0 to 7, ints like the index and id parameters above.
	 */
	public static final int Billing_购买2个冲锋 = 0,Billing_购买2个护盾=1,Billing_购买4个滑板 = 2,Billing_购买礼包1=3,Billing_购买礼包2=4
			,Billing_购买礼包3=5,Billing_复活=6,Billing_新手礼包=7;
}
