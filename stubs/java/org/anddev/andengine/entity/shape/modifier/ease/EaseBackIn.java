// Stand-in for AndEngine's EaseBackIn: its one instance, which LayoutModifierConfig hands on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Computes no easing curve, unlike AndEngine's.
 */
public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() {
		return INSTANCE;
	}
}
