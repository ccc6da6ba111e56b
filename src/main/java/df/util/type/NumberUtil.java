/*
 * Wraps Integer.parseInt; text that is not a decimal int throws NumberFormatException.
 */
package df.util.type;

public class NumberUtil {
	/** The decimal number that s spells. */
	public static int toInt(String s) {
		return Integer.parseInt(s);
	}
}
