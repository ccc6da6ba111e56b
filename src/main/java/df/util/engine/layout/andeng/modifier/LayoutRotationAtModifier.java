/*
 * Empty class implementing LayoutModifierSingleHandler; it adds nothing.
 */
package df.util.engine.layout.andeng.modifier;

import df.util.engine.layout.andeng.LayoutModifierSingleHandler;

public class LayoutRotationAtModifier implements LayoutModifierSingleHandler {
}
