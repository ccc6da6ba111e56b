/*
 * Counts frames from init; the splash image stays on the top layer until the count reaches FRAMES.
 */
package com.belreno.GameLogic;

import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;

/** State -2: shows the splash for a while, then opens the menu. */
public class GameSP {
	/** How many frames the splash shows. */
	static final int FRAMES = 60;
	private ActorImage logo;
	private int frames;

	public void init() {
		frames = 0;
		logo = new ActorImage(1, 0, 0, 0, GameLayer.top);
	}

	public void run() {
		// Pre-increment: calls 1 to 59 return, and the 60th switches.
		if (++frames < FRAMES)
			return;
		GameStage.removeActor(logo);
		MyGameCanvas.myGameCanvas.setST(1);
	}
}
