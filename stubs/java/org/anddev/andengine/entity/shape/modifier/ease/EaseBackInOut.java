// Stand-in for AndEngine's EaseBackInOut: its one instance, which LayoutModifierConfig hands on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Computes no easing curve, unlike AndEngine's.
 */
public class EaseBackInOut implements IEaseFunction {
	private static final EaseBackInOut INSTANCE = new EaseBackInOut();

	public static EaseBackInOut getInstance() {
		return INSTANCE;
	}
}
