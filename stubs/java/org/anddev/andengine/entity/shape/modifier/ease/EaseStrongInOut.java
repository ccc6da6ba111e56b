// Stand-in for AndEngine's EaseStrongInOut: its one instance, which LayoutModifierConfig hands on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Computes no easing curve, unlike AndEngine's.
 */
public class EaseStrongInOut implements IEaseFunction {
	private static final EaseStrongInOut INSTANCE = new EaseStrongInOut();

	public static EaseStrongInOut getInstance() {
		return INSTANCE;
	}
}
