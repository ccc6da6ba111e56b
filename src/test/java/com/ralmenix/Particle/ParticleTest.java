/*
 * Checks MyParticleEffect against libgdx's ParticleEffect. Effects made from the same id share one
 * emitter list loaded once, and their images come from each pack's atlas. The tests also cover the
 * save and load round trip, copies that run apart from their source, a pool that hands back reset
 * effects, and MyParticleEffectData.remove disposing the loaded atlases. Each test starts the game
 * first, since the effects load through Gdx files and textures.
 */
package com.ralmenix.Particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector3;
import com.cyroren.xjdzz.android.GameHost;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParticleTest {
	@Before
	public void start() {
		GameHost.reset();
		GameHost.start();
	}

	/**
	 * Gives the file name of the texture behind the emitter's first sprite, which tells which
	 * image page the sprite was cut from. The cast requires file-backed texture data.
	 */
	private static String page(ParticleEmitter emitter) {
		Texture texture = emitter.getSprites().first().getTexture();
		return ((FileTextureData) texture.getTextureData()).getFileHandle().name();
	}

	@Test
	public void effectsOfOneIdShareTheFileAndTakeImagesFromTheirPacksAtlas() {
		MyParticleEffect effect = new MyParticleEffect(0);
		// Same id means the very same emitter Array, so changing the emitters of one id-0 effect
		// changes every id-0 effect.
		assertSame(effect.getEmitters(), new MyParticleEffect(0).getEmitters());
		assertEquals("spark", effect.getEmitters().get(0).getName());
		assertEquals("spark.png", page(effect.getEmitters().get(0)));
		// Each emitter takes its image from its own pack's page: spark from spark.png and smoke
		// from smoke.jpg.
		assertEquals("smoke.jpg", page(effect.getEmitters().get(1)));
	}

	@Test
	public void effectRunsEveryEmitter() {
		// The test runs on a copy so that moving, flipping and updating it leaves the shared id-0
		// emitters untouched for other tests.
		MyParticleEffect effect = new MyParticleEffect(new MyParticleEffect(0));
		effect.setPosition(100, 50);
		effect.setAdd(false);
		// flipY negates the angle range, so the loaded angle high max of 360 becomes -360.
		effect.flipY();
		effect.start();
		effect.setDuration(200);
		effect.update(0.1f);
		SpriteBatch batch = new SpriteBatch();
		batch.begin();
		effect.draw(batch);
		batch.end();
		for (ParticleEmitter emitter : effect.getEmitters()) {
			assertEquals(100, emitter.getX(), 0);
			assertFalse(emitter.isAdditive());
			assertEquals(200, emitter.duration, 0);
			assertEquals(-360, emitter.getAngle().getHighMax(), 0);
			assertTrue(emitter.getActiveCount() > 0);
		}
		assertSame(effect.getEmitters().get(1), effect.findEmitter("smoke"));
		assertNull(effect.findEmitter("none"));
		assertTrue(effect.getBoundingBox().contains(new Vector3(100, 50, 0)));
		// allowCompletion lets the emitters stop. Up to 30 updates of 0.1 s (3 s in all) give the
		// live particles time to die, and the loop stops as soon as the effect is complete.
		effect.allowCompletion();
		for (int i = 0; i < 30 && !effect.isComplete(); i++)
			effect.update(0.1f);
		assertTrue(effect.isComplete());
	}

	@Test
	public void saveWritesWhatLoadEmittersReadsBack() throws Exception {
		MyParticleEffect effect = new MyParticleEffect(0);
		File file = File.createTempFile("effect", ".p");
		try (Writer writer = new FileWriter(file)) {
			effect.save(writer);
		}
		MyParticleEffectData data = new MyParticleEffectData();
		// Only the emitter names and image paths are read back, so those are all that is compared.
		data.loadEmitters(new FileHandle(file));
		assertEquals(2, data.emitters.size);
		for (int i = 0; i < 2; i++) {
			assertEquals(effect.getEmitters().get(i).getName(), data.emitters.get(i).getName());
			assertEquals(effect.getEmitters().get(i).getImagePaths(), data.emitters.get(i).getImagePaths());
		}
	}

	@Test
	public void copiesRunApartFromTheirSource() {
		MyParticleEffect source = new MyParticleEffect(0);
		ParticleEffect plain = new ParticleEffect();
		// A plain ParticleEffect holding the same emitter objects checks the copying constructor
		// for a libgdx effect as well as for a MyParticleEffect.
		plain.getEmitters().addAll(source.getEmitters());
		for (MyParticleEffect copy : new MyParticleEffect[] { new MyParticleEffect(source), new MyParticleEffect(plain) }) {
			copy.setPosition(7, 7);
			assertEquals(2, copy.getEmitters().size);
			// A copy has its own emitters: moving it to (7, 7) leaves the source's emitters at x
			// 0.
			assertNotSame(source.getEmitters().first(), copy.getEmitters().first());
			assertEquals(7, copy.getEmitters().first().getX(), 0);
			assertEquals(0, source.getEmitters().first().getX(), 0);
		}
	}

	@Test
	public void poolGivesResetCopiesOfItsTemplate() {
		MyParticleEffect template = new MyParticleEffect(0);
		// The pool starts with room for 1 effect and keeps at most 2.
		MyParticleEffectPool pool = new MyParticleEffectPool(template, 1, 2);
		MyPooledEffect effect = pool.obtain();
		assertNotSame(template.getEmitters().first(), effect.getEmitters().first());
		effect.update(0.1f);
		assertTrue(effect.getEmitters().first().getActiveCount() > 0);
		// A freed effect comes back as the same object on the next obtain, and by then its
		// particles have been cleared.
		pool.free(effect);
		assertSame(effect, pool.obtain());
		assertEquals(0, effect.getEmitters().first().getActiveCount());
	}

	@Test
	public void loadWithAnAtlasTakesTheImagesFromIt() {
		// Both regions are cut from one texture, spark at 16 by 16 and smoke at 8 by 8. A width of
		// 8 therefore proves that the smoke emitter took the atlas region and not its pack image.
		TextureAtlas atlas = new TextureAtlas();
		Texture texture = new Texture(Gdx.files.internal("imagePack/imageAll/spark.png"));
		atlas.addRegion("spark", texture, 0, 0, 16, 16);
		atlas.addRegion("smoke", texture, 0, 0, 8, 8);
		MyParticleEffect effect = new MyParticleEffect(0);
		effect.load(Gdx.files.internal("dataPartical/star.p"), atlas);
		assertEquals("smoke", effect.getEmitters().get(1).getName());
		assertEquals(8, effect.getEmitters().get(1).getSprites().first().getWidth(), 0);
		assertSame(texture, effect.getEmitters().get(0).getSprites().first().getTexture());
	}

	@Test
	public void removeDisposesTheLoadedAtlasesAndLaterEffectsLoadThemAgain() {
		Texture texture = new MyParticleEffect(0).getEmitters().get(1).getSprites().first().getTexture();
		assertTrue(texture.getTextureObjectHandle() != 0);
		// remove disposes the loaded textures, so the handle drops to 0. A new effect loads its
		// atlas again and gets live handles.
		MyParticleEffectData.remove();
		assertEquals(0, texture.getTextureObjectHandle());
		for (ParticleEmitter emitter : new MyParticleEffect(0).getEmitters())
			assertTrue(emitter.getSprites().first().getTexture().getTextureObjectHandle() != 0);
	}
}
