/*
 * Static builder shared by all callers. Actions go into one list, setAction groups them by index
 * into steps, and startAction attaches a repeated sequence of those steps to an actor. clean must
 * come first, or old entries remain.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;

/**
 * Builds an actor's animation: actions are listed in the order they are added, setAction makes a
 * step of some of them, and startAction runs the steps one after another.
 */
public class GameAction {
	private static final Array<Action> actions = new Array<Action>();
	private static final Array<Action> steps = new Array<Action>();

	public static void clean() {
		actions.clear();
		steps.clear();
	}

	public static void alpha(float a) {
		actions.add(Actions.alpha(a));
	}

	public static void alpha(float a, float time) {
		actions.add(Actions.alpha(a, time));
	}

	public static void rotateBy(float degrees, float time) {
		actions.add(Actions.rotateBy(degrees, time));
	}

	public static void scaleTo(float x, float y, float time) {
		actions.add(Actions.scaleTo(x, y, time));
	}

	public static void addAction(Action action) {
		actions.add(action);
	}

	/** One step of the listed actions, run together, or one after another when isSequence. */
	public static void setAction(int[] indexes, boolean isSequence) {
		// SequenceAction extends ParallelAction in libgdx, so either fits here. With alpha(0,
		// 0.5f) at 0 and rotateBy at 1, indexes {0, 1} make one half-second step doing both.
		ParallelAction step = isSequence ? new SequenceAction() : new ParallelAction();
		for (int index : indexes)
			step.addAction(actions.get(index));
		steps.add(step);
	}

	/** Runs the steps on the actor, count times over; isClear first ends the actor's actions. */
	public static void startAction(Actor actor, boolean isClear, int count) {
		if (isClear)
			actor.clearActions();
		SequenceAction sequence = new SequenceAction();
		// Steps run in the order setAction made them.
		for (Action step : steps)
			sequence.addAction(step);
		// A count of RepeatAction.FOREVER repeats without end.
		actor.addAction(Actions.repeat(count, sequence));
	}
}
