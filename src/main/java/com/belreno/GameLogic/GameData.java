/*
 * Static counts shared by every screen: current and maximum lives, the best score and four item
 * stocks.
 */
package com.belreno.GameLogic;

/** The player's counts, which GameOpen.initLoad saves and reads back. */
public class GameData {
	public static int life = 3;
	public static int lifeMax = 3;
	public static int gameScoreMax = 0;
	public static int lifeItemNum = 0;
	public static int xiaoQiuItemNum = 0;
	public static int fuhuoItemNum = 0;
	public static int chargeItemNum = 0;
}
