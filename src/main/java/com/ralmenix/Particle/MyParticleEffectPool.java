/*
 * Pools MyPooledEffect objects made from the one template effect given at construction, and
 * obtain() resets each one, new or reused, before handing it out.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.utils.Pool;

public class MyParticleEffectPool extends Pool<MyPooledEffect> {
	private final MyParticleEffect effect;

	public MyParticleEffectPool(MyParticleEffect effect, int initialCapacity, int max) {
		super(initialCapacity, max);
		this.effect = effect;
	}

	protected MyPooledEffect newObject() {
		return new MyPooledEffect(effect);
	}

	/** Obtains a particle effect with all emitters starting. */
	public MyPooledEffect obtain() {
		MyPooledEffect effect = super.obtain();
		effect.reset();
		return effect;
	}
}
