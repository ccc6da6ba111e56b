/*
 * Cuts a digit strip into ten regions once, keeps the number as text and draws one region per
 * character.
 */
package com.ralmenix.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.tools.Tools;

/** Draws a number in digits cut from one image that holds 0 to 9 side by side. */
public class ActorNum extends Actor {
	private final TextureRegion[] digits;
	private String num;

	public ActorNum(int id, int num, int x, int y, int layIndex, GameLayer layer) {
		TextureRegion image = Tools.getImage(id);
		// Row 0 of the split: a 200-pixel strip gives ten 20-pixel digits.
		digits = image.split(image.getRegionWidth() / 10, image.getRegionHeight())[0];
		setPosition(x, y);
		setNum(num);
		GameStage.addActorByLayIndex(this, layIndex, layer);
	}

	public void setNum(int num) {
		this.num = String.valueOf(num);
		// Width is one digit times the digit count: 120 with 20-pixel digits is 60 wide.
		setSize(digits[0].getRegionWidth() * this.num.length(), digits[0].getRegionHeight());
	}

	public int getNum() {
		return Integer.parseInt(num);
	}

	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float width = digits[0].getRegionWidth();
		// Each character minus '0' picks its region, so the number must not be negative.
		for (int i = 0; i < num.length(); i++)
			batch.draw(digits[num.charAt(i) - '0'], getX() + i * width, getY());
	}
}
