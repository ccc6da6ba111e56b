// Stand-in for AndEngine's EaseBounceInOut: its one instance, which LayoutModifierConfig hands on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Computes no easing curve, unlike AndEngine's.
 */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}
}
