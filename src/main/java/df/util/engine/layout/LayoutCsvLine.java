/*
 * Plain holder of a sprite's left and top coordinates.
 */
package df.util.engine.layout;

/** One line of a layout CSV: where its sprite stands. */
public class LayoutCsvLine {
	public int leftX, topY;
}
