// Stand-in for AndEngine's EaseBackOut: its one instance, which LayoutModifierConfig hands on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Computes no easing curve, unlike AndEngine's.
 */
public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}
}
