/*
 * Drives the real AndroidLauncher under Robolectric with no device. libgdx runs with host natives,
 * a proxy answers GL calls, frames are drawn by calling AndroidGraphics directly, and touches and
 * the back key go through the real view and activity. Tests call reset, then start, then frames,
 * tap, touch or back, and read screen or ids. Each input helper draws three frames afterwards, so
 * listeners, posted Runnables and state switches have taken effect before a test looks.
 */
package com.cyroren.xjdzz.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.belreno.GameEntry.GameMain;
import com.belreno.GameLogic.GameData;
import com.belreno.GameLogic.GameOpen;
import com.belreno.GameLogic.GamePlay;
import com.belreno.GameLogic.MyGameCanvas;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.payment.sdk.pay.PayMethod;
import com.ralmenix.Actors.ActorImage;
import com.ralmenix.Actors.ActorNum;
import com.ralmenix.Actors.ActorSprite;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import mm.purchasesdk.Purchase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part for AndroidLauncher under Robolectric: libgdx's natives, the GL thread
 * (it draws the frames), the touch screen and the back key. screen() tells what the screen shows.
 */
public class GameHost {
	static {
		// Android's native loader is switched off and the gdx library is loaded for the host JVM
		// instead, so libgdx classes run off-device.
		GdxNativesLoader.disableNativesLoading = true;
		new SharedLibraryLoader().load("gdx");
	}

	/**
	 * Every GL10 call answers with this version text; Java's Proxy ignores the value for void
	 * methods.
	 */
	private static final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> "OpenGL ES 2.0");

	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher launcher;
	private final AndroidGraphics graphics;

	private GameHost() {
		// Each media source reports a 1000 ms length and no preparation delay, so music loads
		// without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup runs the activity through create, start and resume.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(gl, null);
		// 800x480 matches the stage's virtual size, so screen and stage coordinates map one to
		// one.
		graphics.onSurfaceChanged(gl, 800, 480);
		// Frames go on until the splash leaves state -2, then three more let the menu settle.
		while (MyGameCanvas.gameStatus == -2)
			graphics.onDrawFrame(gl);
		frames(3);
	}

	/** Starts the game and lets the splash pass. */
	public static GameHost start() {
		return new GameHost();
	}

	/** Puts the statics back as a new process has them; purchases answer unpaid. */
	public static void reset() {
		MyGameCanvas.gameStatus = 999;
		MyGameCanvas.gameLastStatus = -1;
		GameOpen.gameSound = null;
		GameOpen.isSound = true;
		GameOpen.isBuyLibao = false;
		GamePlay.isPause = false;
		GamePlay.isTouch = false;
		// Chained assignment: life and lifeMax both become 3.
		GameData.life = GameData.lifeMax = 3;
		GameData.gameScoreMax = GameData.lifeItemNum = GameData.xiaoQiuItemNum = 0;
		GameData.fuhuoItemNum = GameData.chargeItemNum = 0;
		PayMethod.setPaid(false);
		Purchase.setPaid(false);
	}

	/**
	 * From now on notes the answer to each purchase, with "touch" while GamePlay.isTouch is set,
	 * then hands it on to MyAndroidMessage.
	 */
	public List<String> recordAnswers() {
		final List<String> answers = new ArrayList<String>();
		// Replaces the message object used by GamePlay's buy button. The answer is noted before
		// super runs, because super clears isTouch.
		GameMain.myMessage = new MyAndroidMessage() {
			public void sendSucess(int index) {
				answers.add("paid " + index + (GamePlay.isTouch ? " touch" : ""));
				super.sendSucess(index);
			}

			public void sendFailue(int index) {
				answers.add("unpaid " + index + (GamePlay.isTouch ? " touch" : ""));
				super.sendFailue(index);
			}
		};
		return answers;
	}

	/** Draws n frames, then runs what waits on the main looper. */
	public void frames(int n) {
		for (int i = 0; i < n; i++)
			graphics.onDrawFrame(gl);
		// Looper work runs after the frames, so anything it changes on the stage is drawn only by
		// the next frames call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Touches the stage point (x, y), y up, and lets go. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Android y grows downward, so stage y is flipped: tap(400, 100) sends y 380.
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 480 - y, 0));
		// Input is handled during frames, so three frames follow each event.
		frames(3);
	}

	public void back() {
		// Sent to the activity, not the view, as a down event only.
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(3);
	}

	/** The image ids of the group's children, in drawing order; -1 for one that is not an image. */
	public static List<Integer> ids(Group group) {
		List<Integer> ids = new ArrayList<Integer>();
		// An ActorSprite passes the instanceof test and reports its current image id.
		for (Actor actor : group.getChildren())
			ids.add(actor instanceof ActorImage ? ((ActorImage) actor).getId() : -1);
		return ids;
	}

	/** The state, each layer's actors and the saved data. */
	public String screen() {
		StringBuilder text = new StringBuilder("gameStatus " + MyGameCanvas.gameStatus + "\n");
		for (GameLayer layer : GameLayer.values()) {
			text.append(layer).append(":\n");
			for (Actor actor : GameStage.getLayer(layer).getChildren())
				describe(actor, "  ", text);
		}
		// A TreeMap sorts the saved keys, so the text is stable between runs.
		text.append("saved ").append(new TreeMap<>(Gdx.app.getPreferences("duobiqiuSave").get())).append("\n");
		return text.toString();
	}

	private static void describe(Actor actor, String indent, StringBuilder text) {
		text.append(indent);
		// The tests chain: a sprite prints image then frame, a number prints number, and a group
		// prints group.
		if (actor instanceof ActorImage)
			text.append("image ").append(((ActorImage) actor).getId());
		if (actor instanceof ActorSprite)
			text.append(" frame ").append(((ActorSprite) actor).getFrame());
		if (actor instanceof ActorNum)
			text.append("number ").append(((ActorNum) actor).getNum());
		if (actor instanceof Group)
			text.append("group");
		// Position and size are cut to int, so x 19.7 prints 19.
		text.append(" at ").append((int) actor.getX()).append(',').append((int) actor.getY()).append(" size ")
				.append((int) actor.getWidth()).append('x').append((int) actor.getHeight())
				.append(actor.isVisible() ? " visible\n" : " hidden\n");
		// Children follow their group, two spaces deeper.
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				describe(child, indent + "  ", text);
	}
}
