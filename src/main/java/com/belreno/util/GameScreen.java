/*
 * Gives each screen an init, run and dispose life cycle and its own input chain. That chain is a
 * multiplexer, and libgdx is pointed at it whenever a processor is added.
 */
package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A screen of the game: it builds its actors on GameStage and takes the touches. */
public abstract class GameScreen {
	public Group curStateGroup = new Group();
	private final InputMultiplexer input = new InputMultiplexer();
	/**
	 * Forwards raw touches to the overridable hooks; the down hook drops the button.
	 */
	private final InputProcessor touches = new InputAdapter() {
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			return gTouchDown(screenX, screenY, pointer);
		}

		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			return gTouchUp(screenX, screenY, pointer, button);
		}
	};
	/**
	 * Its adapter answers false to every gesture, so events pass down the chain.
	 */
	private final InputProcessor gestures = new GestureDetector(new GestureDetector.GestureAdapter());

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	/** Touches go to gTouchDown and gTouchUp, then to the stage when those return false. */
	public void initInputProcessor() {
		addInputProcessor(touches);
		addInputProcessor(GameStage.getStage());
	}

	public void initGestureProcessor() {
		addInputProcessor(gestures);
	}

	private void addInputProcessor(InputProcessor processor) {
		// Identity check: calling init twice does not queue the same processor twice.
		if (!input.getProcessors().contains(processor, true))
			input.addProcessor(processor);
		// Set on every call, so the newest screen's chain replaces the previous one.
		Gdx.input.setInputProcessor(input);
	}

	public boolean gTouchDown(int screenX, int screenY, int pointer) {
		return false;
	}

	public boolean gTouchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
