// Stand-in for AndEngine's ease function type: LayoutModifierConfig only hands its instances on.
package org.anddev.andengine.entity.shape.modifier.ease;

/**
 * Declares no easing method, unlike AndEngine's.
 */
public interface IEaseFunction {
}
