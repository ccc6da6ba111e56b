// Stand-in for AndEngine's EaseBounceIn: its one instance, which LayoutModifierConfig hands on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Computes no easing curve, unlike AndEngine's.
 */
public class EaseBounceIn implements IEaseFunction {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() {
		return INSTANCE;
	}
}
