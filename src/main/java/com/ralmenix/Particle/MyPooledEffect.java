/*
 * Passes the given effect to MyParticleEffect's constructor and adds nothing else.
 */
package com.ralmenix.Particle;

/** An effect of MyParticleEffectPool: a copy of the pool's template. */
public class MyPooledEffect extends MyParticleEffect {
	public MyPooledEffect(MyParticleEffect effect) {
		super(effect);
	}
}
