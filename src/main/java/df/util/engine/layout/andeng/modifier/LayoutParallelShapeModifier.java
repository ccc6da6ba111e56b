/*
 * An empty combo modifier handler, with no fields or methods.
 */
package df.util.engine.layout.andeng.modifier;

import df.util.engine.layout.andeng.LayoutModifierComboHandler;

public class LayoutParallelShapeModifier implements LayoutModifierComboHandler {
}
