/*
 * A scene2d actor that draws one asset-table image, sized to its region and optionally placed on a
 * layer at creation.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/** Shows one image of the asset table, at the image's size. */
public class ActorImage extends Actor {
	private int id;
	private TextureRegion region;

	public ActorImage(int id) {
		setImage(id);
	}

	/** Also places the image at (x, y) and adds it to the layer. */
	public ActorImage(int id, int x, int y, int layIndex, GameLayer layer) {
		this(id);
		setPosition(x, y);
		GameStage.addActorByLayIndex(this, layIndex, layer);
	}

	protected void setImage(int id) {
		this.id = id;
		region = Tools.getImage(id);
		// Size follows each new image, so a frame change can resize the actor.
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public int getId() {
		return id;
	}

	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		// Multiplying by parentAlpha lets a fading group fade its images too.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Origin, scale and rotation are passed so that actions on the actor show.
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
	}
}
