/*
 * An interface with no members, so implementing it costs nothing.
 */
package df.util.engine.layout.andeng;

public interface LayoutSpriteInitHandler {
}
