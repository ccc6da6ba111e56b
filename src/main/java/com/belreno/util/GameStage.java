/*
 * Static holder of the single Stage; every screen adds and removes actors through it, and init
 * must run before any other call.
 */
package com.belreno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one stage of the game, on an 800x480 screen, with a group per GameLayer. Within a layer an
 * actor's layIndex orders it: a higher index draws and takes touches above a lower one, and equal
 * indexes keep the order they were added in.
 */
public class GameStage {
	private static Stage stage;
	private static Group[] layers;

	public static void init() {
		stage = new Stage(new StretchViewport(800, 480));
		// Groups join the stage in enum order, which becomes their draw order.
		layers = new Group[GameLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Group();
			stage.addActor(layers[i]);
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GameLayer layer) {
		return layers[layer.ordinal()];
	}

	/** The actor keeps its layIndex as its user object. */
	public static void addActorByLayIndex(Actor actor, int layIndex, GameLayer layer) {
		// Removing first keeps a re-added actor from counting against itself or appearing twice.
		actor.remove();
		actor.setUserObject(layIndex);
		SnapshotArray<Actor> children = getLayer(layer).getChildren();
		int at = children.size;
		// Scans back past higher indexes: with indexes 0, 1 and 3 present, a new 1 goes before the
		// 3. Every child needs an Integer user object, or unboxing throws.
		while (at > 0 && (Integer) children.get(at - 1).getUserObject() > layIndex)
			at--;
		getLayer(layer).addActorAt(at, actor);
	}

	/** Adds the actor above all that the ui layer holds. */
	public static void addActorToUiLayer(Actor actor) {
		// Nothing compares greater than MAX_VALUE, so this always appends.
		addActorByLayIndex(actor, Integer.MAX_VALUE, GameLayer.ui);
	}

	public static void removeActor(Actor actor) {
		actor.remove();
	}

	public static void removeActor(GameLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearAllLayers() {
		// Empties the layers but keeps their groups on the stage.
		for (Group layer : layers)
			layer.clearChildren();
	}

	public static int getFPS() {
		return Gdx.graphics.getFramesPerSecond();
	}
}
