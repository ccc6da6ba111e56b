/*
 * An ActorImage that swaps among a fixed list of image ids by frame index.
 */
package com.ralmenix.Actors;

/** Shows one of several images, its frames in the order given. */
public class ActorSprite extends ActorImage {
	private final int[] ids;
	private int frame;

	public ActorSprite(int... ids) {
		super(ids[0]);
		this.ids = ids;
	}

	public void setTexture(int frame) {
		this.frame = frame;
		// frame must lie within ids; the actor's size follows the new image.
		setImage(ids[frame]);
	}

	public int getFrame() {
		return frame;
	}
}
