/*
 * Robolectric tests of MyGameCanvas, run on a freshly reset and started GameHost. They cover state
 * bookkeeping, the frame counter, the fps number and the open and close screen effects.
 */
package com.cyroren.xjdzz.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorNum;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CanvasTest {
	private GameHost host;
	private MyGameCanvas canvas;

	@Before
	public void start() {
		// Reset comes before start, since statics outlive each test in the same JVM.
		GameHost.reset();
		host = GameHost.start();
		canvas = MyGameCanvas.myGameCanvas;
	}

	@Test
	public void setStNeverKeeps999AsTheLastState() {
		// Set directly, 999 bypasses setST; the test expects setST(2) to leave the earlier last
		// state, -2, rather than record 999.
		MyGameCanvas.gameStatus = 999;
		canvas.setST(2);
		assertEquals(-2, MyGameCanvas.gameLastStatus);
		canvas.setST(1);
		assertEquals(2, MyGameCanvas.gameLastStatus);
	}

	@Test
	public void paintCountsEveryFrameEvenInAnUnknownState() {
		MyGameCanvas.gameStatus = 5;
		int time = MyGameCanvas.gameTime;
		// gameTime rises by one per frame, even in state 5.
		host.frames(4);
		assertEquals(time + 4, MyGameCanvas.gameTime);
	}

	@Test
	public void addFpsNumberShowsTheFrameRateOnTop() {
		canvas.addFpsNumber();
		Actor fps = GameStage.getLayer(GameLayer.top).getChildren().first();
		assertEquals(Gdx.graphics.getFramesPerSecond(), ((ActorNum) fps).getNum());
	}

	@Test
	public void closeScreenEffFadesSpinsAndShrinksTogetherThenClears() {
		Group group = new Group();
		group.addActor(new ActorImage(87));
		// Halfway at 0.25 seconds: alpha 0.5, rotation 180 and scale 0.5 together, with the
		// children still there.
		canvas.closeScreenEff(group);
		group.act(0.25f);
		assertEquals(0.5f, group.getColor().a, 0.01f);
		assertEquals(180, group.getRotation(), 1);
		assertEquals(0.5f, group.getScaleX(), 0.01f);
		assertEquals(1, group.getChildren().size);
		group.act(0.25f);
		// The extra 0.01 seconds carries past the end, where the children are cleared.
		group.act(0.01f);
		assertEquals(0, group.getChildren().size);
	}

	@Test
	public void openScreenEffGrowsFromNothingThenLeavesTheBottomLayer() {
		Group group = new Group();
		GameStage.addActorByLayIndex(group, 0, GameLayer.bottom);
		canvas.openScreenEff(group);
		// act(0) applies the starting values: alpha and scale both 0.
		group.act(0);
		assertEquals(0, group.getColor().a, 0);
		assertEquals(0, group.getScaleX(), 0);
		group.act(0.25f);
		assertEquals(0.5f, group.getColor().a, 0.01f);
		assertEquals(0.5f, group.getScaleY(), 0.01f);
		assertEquals(180, group.getRotation(), 1);
		assertSame(GameStage.getLayer(GameLayer.bottom), group.getParent());
		group.act(0.25f);
		// After the end the group is fully opaque and detached from the bottom layer.
		group.act(0.01f);
		assertEquals(1, group.getColor().a, 0);
		assertNull(group.getParent());
	}

	@Test
	public void addAllActorGathersEveryLayerBottomFirst() {
		new ActorImage(97, 0, 0, 0, GameLayer.top);
		Group group = new Group();
		canvas.addAllActor(group);
		// Menu actors come bottom layer first, and image 97, added to top, comes last; the bottom
		// layer ends empty.
		assertEquals(Arrays.asList(126, 89, 90, 91, 94, 88, 87, 134, 97), GameHost.ids(group));
		assertEquals(0, GameStage.getLayer(GameLayer.bottom).getChildren().size);
	}
}
