/*
 * Holds the emitters parsed from one particle effect file and attaches their sprites. load() first
 * parses the text into ParticleEmitter objects. It then resolves each emitter's image name either
 * to a loose texture under imageAll/ when isDebug is set, or to a region in one of two lazily
 * created static atlases, chosen by whether the image's pack path contains _jpg. The atlases are
 * shared by all data objects until remove() disposes them and clears MyParticleEffect's per-id
 * cache.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;
import com.ralmenix.tools.Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** Stores template information for a particle effect and the sprites used by the particles.
 * @see ParticleEmitter */
public class MyParticleEffectData {
	/**
	 * Set by loadEmitterImages before any image is resolved; MyParticleEffect.dispose reads it.
	 */
	public boolean ownsTexture;
	public Array<ParticleEmitter> emitters = new Array(8);
	public static boolean isDebug = false;
	private static TextureAtlas textureAtlas_jpg, textureAtlas_normal, textureAtlas;

	public void load(FileHandle effectFile) {
		loadEmitters(effectFile);
		loadEmitterImages();
	}

	public void loadEmitters(FileHandle effectFile) {
		InputStream input = effectFile.read();
		// Clearing first makes a second load replace the emitters instead of appending to them.
		emitters.clear();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(input), 512);
			// Each block holds the emitter's settings, one blank line, then one image path line;
			// reading stops when either of the next two lines is missing, so the file may end one
			// or two lines after the last path.
			while (true) {
				ParticleEmitter emitter = new ParticleEmitter(reader);
				reader.readLine(); // Empty line
				String line = reader.readLine();
				emitter.setImagePaths(Array.with(line));
				emitters.add(emitter);
				if (reader.readLine() == null)
					break; // Empty line or end of stream.
				if (reader.readLine() == null)
					break; // Second empty line or end of stream.
			}
		} catch (IOException ex) {
			// Wraps IO errors with the file name, and the finally block closes the reader either
			// way.
			throw new GdxRuntimeException("Error loading effect: " + effectFile, ex);
		} finally {
			StreamUtils.closeQuietly(reader);
		}
	}

	public void loadEmitterImages() {

		ownsTexture = true;
		for (int i = 0, n = emitters.size; i < n; i++) {
			ParticleEmitter emitter = emitters.get(i);
			String imagePath = emitter.getImagePaths().first();
			if (imagePath == null)
				continue;
			imagePath = imagePath.replace('\\', '/');
			String imageName = new File(imagePath).getName();
			// The pack folder comes from Tools lookups on the image file name; the non-debug
			// branch only checks it for _jpg.
			String path = "imageAll/" + Tools.getPackName(Tools.getImageId(imageName));
			FileHandle fileHandle = Gdx.files.internal(path);
			if (isDebug) {

				// Debug mode loads a separate Texture without mipmaps for each emitter from that
				// folder.
				Texture texture = loadTexture(fileHandle.child(imageName));
				emitter.setSprites(Array.with(new Sprite(texture)));
			} else {
				if (path.indexOf("_jpg") != -1) {
					if (textureAtlas_jpg == null) {
						fileHandle = Gdx.files.internal("imagePack/imageAll/imagePartical_jpg.atlas");
						textureAtlas_jpg = new TextureAtlas(fileHandle);
					}
					// Region names drop the last four characters, so spark.png gives spark; this
					// assumes a three-letter extension.
					emitter.setSprites(Array.with(new Sprite(textureAtlas_jpg.findRegion(imageName.substring(0, imageName.length() - 4)))));
				} else {
					if (textureAtlas == null) {
						fileHandle = Gdx.files.internal("imagePack/imageAll/imagePartical.atlas");
						textureAtlas = new TextureAtlas(fileHandle);
					}
					emitter.setSprites(Array.with(new Sprite(textureAtlas.findRegion(imageName.substring(0, imageName.length() - 4)))));
				}
			}
		}
	}

	protected Texture loadTexture(FileHandle file) {
		return new Texture(file, false);
	}

	/**
	 * The atlases are shared, so this affects every effect that still uses them. Effects made
	 * afterwards load their data and atlases again.
	 */
	public static void remove() {
		// 只释放已加载的图集
		if (textureAtlas != null)
			textureAtlas.dispose();
		if (textureAtlas_jpg != null)
			textureAtlas_jpg.dispose();
		textureAtlas = textureAtlas_jpg = null;
		// An array of the same length keeps every id valid while dropping all cached entries.
		MyParticleEffect.myParticleData = new MyParticleEffectData[MyParticleEffect.myParticleData.length];
	}
}
