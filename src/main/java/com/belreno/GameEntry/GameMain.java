/*
 * Bridges libgdx's application callbacks to the game. create builds the shared stage before the
 * canvas, whose screens add actors to it. Each frame then clears to black, runs the canvas's
 * current state, and advances and draws the stage.
 */
package com.belreno.GameEntry;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameStage;
import com.belreno.util.MyMessage;

/** The game: each frame runs the state of MyGameCanvas, then acts and draws the stage. */
public class GameMain extends ApplicationAdapter {
	public static MyMessage myMessage;
	private MyGameCanvas canvas;

	public void create() {
		GameStage.init();
		canvas = new MyGameCanvas();
		canvas.init();
	}

	public void resize(int width, int height) {
		GameStage.getStage().getViewport().update(width, height, true);
	}

	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		canvas.run();
		GameStage.getStage().act(Gdx.graphics.getDeltaTime());
		GameStage.getStage().draw();
	}

	public void dispose() {
		GameStage.getStage().dispose();
	}
}
