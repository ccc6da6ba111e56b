/*
 * Wraps libGDX particle emitters in a MyParticleEffectData and overrides the ParticleEffect
 * operations so that each one loops over those emitters instead of the superclass's own list. The
 * id constructor looks up DATAPARTICAL_NAME[id] and parses that file under dataPartical/ once per
 * id. It caches the result in the static myParticleData array, so every effect built with the same
 * id shares the same ParticleEmitter objects and their state. The copy constructors instead give
 * each effect its own emitter copies. The atlas load path builds fresh, uncached data and takes
 * sprites from a given TextureAtlas by image name.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;
import com.belreno.pak.GameConstant;

import java.io.File;
import java.io.IOException;
import java.io.Writer;

public class MyParticleEffect extends ParticleEffect implements GameConstant{
	/**
	 * Created on the first loadNormal call and shared by every instance afterwards.
	 */
	public static TextureAtlas textureAtlas;
	private MyParticleEffectData myParticleEffectData;// 这个是粒子的实体
	/**
	 * One loaded data object per entry in DATAPARTICAL_NAME, shared by every effect with the same
	 * id, until MyParticleEffectData.remove() drops them. An id outside that range fails here.
	 */
	static MyParticleEffectData[] myParticleData = new MyParticleEffectData[DATAPARTICAL_NAME.length];
	private BoundingBox bounds;
	/**
	 * Index into DATAPARTICAL_NAME and myParticleData; only the id constructor sets it, so copies
	 * keep 0.
	 */
	private int id;
	
	public void remove() {

	}

	/**
	 * Loads through the per-id cache, so two effects with the same id share emitters and moving
	 * one moves the other.
	 */
	public MyParticleEffect(int id) {
		this.id = id;
		load();
	}

	/**
	 * Copies each emitter with ParticleEmitter's copy constructor; the result is not cached and
	 * leaves ownsTexture false, so dispose on it frees nothing.
	 */
	public MyParticleEffect(ParticleEffect effect) {
		myParticleEffectData = new MyParticleEffectData();
		myParticleEffectData.emitters = new Array(true, effect.getEmitters().size);
		for (int i = 0, n = effect.getEmitters().size; i < n; i++)
			myParticleEffectData.emitters.add(new ParticleEmitter(effect.getEmitters().get(i)));
	}

	/**
	 * Same copy from another MyParticleEffect, so an effect loaded by id can be cloned and then
	 * positioned and started on its own.
	 */
	public MyParticleEffect(MyParticleEffect effect) {
		myParticleEffectData = new MyParticleEffectData();
		myParticleEffectData.emitters = new Array(true, effect.myParticleEffectData.emitters.size);
		for (int i = 0, n = effect.myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.add(new ParticleEmitter(effect.myParticleEffectData.emitters.get(i)));
	}
/**
 * 加载粒子信息文件
 * @param fileHandle 粒子文件路径
 */
	private void load(String fileHandle) {
		load(Gdx.files.internal(fileHandle));
	}
	
	private void load(String fileHandle, TextureAtlas atlas) {
		load(Gdx.files.internal(fileHandle), atlas);
	}
	
	/**
	 * Goes through load(FileHandle), so textures come from MyParticleEffectData.loadEmitterImages
	 * and the data is cached.
	 */
	private void loadDebug(String pFileName) {
		load("dataPartical/" + pFileName);
	}
	
	/**
	 * Atlas route: builds fresh, uncached data on each call and takes sprites from the class-wide
	 * atlas.
	 */
	private void loadNormal(String pFileName) {
		if(textureAtlas == null)
			textureAtlas = new TextureAtlas(Gdx.files.internal("imagePartical") + ".atlas");
		load("dataPartical/" + pFileName, textureAtlas);
	}

	private void load() {
		// An id outside DATAPARTICAL_NAME throws ArrayIndexOutOfBoundsException here, before any
		// file is read.
		String pFileName = DATAPARTICAL_NAME[id];
		loadDebug(pFileName);
	}

	/**
	 * Like the other overrides below, this acts on myParticleEffectData.emitters; on effects
	 * loaded by id it restarts the shared emitters.
	 */
	public void start() {
		// 循环取得粒子实体 开启
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).start();
	}

	public void reset() {
		// 循环取得粒子实体 置为默认状态
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).reset();
	}

	/**
	 * delta is in seconds, as ParticleEmitter.update expects.
	 */
	public void update(float delta) {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).update(delta);
	}

	public void draw(Batch spriteBatch) {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).draw(spriteBatch);
	}

	/**
	 * ParticleEmitter.draw(batch, delta) updates and draws in one pass, so don't also call update
	 * for the same frame.
	 */
	public void draw(Batch spriteBatch, float delta) {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).draw(spriteBatch, delta);
	}

	public void setAdd(boolean isAdd) {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setAdditive(isAdd);
	}

	/**
	 * Stops continuous emitters from spawning, so isComplete can turn true once the live particles
	 * die.
	 */
	public void allowCompletion() {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).allowCompletion();
	}

	/**
	 * An effect with no emitters counts as complete.
	 */
	public boolean isComplete() {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			if (!emitter.isComplete())
				return false;
		}
		return true;
	}

	/**
	 * Turning off continuous mode and zeroing durationTimer makes each emitter spawn for duration
	 * milliseconds from now; for example, 500 stops spawning after half a second.
	 */
	public void setDuration(int duration) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			emitter.setContinuous(false);
			emitter.duration = duration;
			emitter.durationTimer = 0;
		}
	}

	public void setPosition(float x, float y) {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setPosition(x, y);
	}

	public void setFlip(boolean flipX, boolean flipY) {
		// 循环取得粒子实体
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).setFlip(flipX, flipY);
	}

	public void flipY() {
		// 循环取得粒子实体 flipY
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++)
			myParticleEffectData.emitters.get(i).flipY();
	}

	/**
	 * Returns the live array, not a copy, so changes reach every effect sharing this data.
	 */
	public Array<ParticleEmitter> getEmitters() {
		return myParticleEffectData.emitters;
	}

	/**
	 * Returns the first emitter whose name matches, or null when none does.
	 */
	public ParticleEmitter findEmitter(String name) {
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			if (emitter.getName().equals(name))
				return emitter;
		}

		return null;
	}

	public void save(Writer output) throws IOException {
		// index counts the emitters already written, so the blank lines go only between blocks:
		// three emitters give two separators and no trailing one.
		int index = 0;
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			if (index++ > 0) {
				// 如果索引大于0 则换行，换行两次
				output.write("\n\n");
			}
			emitter.save(output);
			output.write("- Image Path -\n");
			// Only the first image path is written, matching the single path line loadEmitters
			// reads back per emitter.
			output.write(emitter.getImagePaths().first() + "\n");
		}
	}

	/**
	 * When the id slot is already filled, effectFile is ignored and the cached data is reused, so
	 * the first caller's file wins.
	 */
	public void load(FileHandle effectFile) {
		// 判断当前是否有对应的粒子数据，如果没有则重新创建该粒子
		if (this.myParticleData[this.id] == null) {
			myParticleEffectData = new MyParticleEffectData();// 新建
			myParticleEffectData.load(effectFile);
			this.myParticleData[this.id] = myParticleEffectData;// 存入
		}else{
			myParticleEffectData = this.myParticleData[this.id];
		}
	}

	/**
	 * Never cached and never sets ownsTexture, so dispose leaves the atlas textures alone.
	 */
	public void load(FileHandle effectFile, TextureAtlas atlas) {
		myParticleEffectData = new MyParticleEffectData();
		myParticleEffectData.loadEmitters(effectFile);
		loadEmitterImages(atlas);
	}

	public void loadEmitterImages(TextureAtlas atlas) {
		Sprite sprite;
		for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
			ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
			String imagePath = emitter.getImagePaths().first();
			if (imagePath == null)
				continue;
			// For example, fx\spark.png becomes fx/spark.png, then spark.png, then the region name
			// spark; a region missing from the atlas throws.
			imagePath = imagePath.replace('\\', '/');
			String imageName = new File(imagePath).getName();
			int lastDotIndex = imageName.lastIndexOf('.');
			if (lastDotIndex != -1)
				imageName = imageName.substring(0, lastDotIndex);
			sprite = atlas.createSprite(imageName);
			if (sprite == null)
				throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
			emitter.setSprites(Array.with(sprite));
		}
	}

	protected Texture loadTexture(FileHandle file) {
		return new Texture(file, false);
	}

	public void dispose() {
		// ownsTexture is set only by MyParticleEffectData.loadEmitterImages, and with shared
		// per-id data this frees textures that other effects of the same id still draw with.
		if (myParticleEffectData.ownsTexture) {
			for (int i = 0, n = myParticleEffectData.emitters.size; i < n; i++) {
				ParticleEmitter emitter = myParticleEffectData.emitters.get(i);
				// Disposes only the first sprite of each emitter, the one that loadEmitterImages
				// sets.
				emitter.getSprites().first().getTexture().dispose();
			}
		}
	}

	public BoundingBox getBoundingBox() {
		// One BoundingBox is reused: inf() empties it and each emitter extends it, so the next
		// call overwrites the returned object; copy it if you keep it.
		if (bounds == null)
			bounds = new BoundingBox();
		BoundingBox bounds = this.bounds;
		bounds.inf();

		for (ParticleEmitter emitter : myParticleEffectData.emitters)
			bounds.ext(emitter.getBoundingBox());

		return bounds;
	}
}
