/*
 * Null-tolerant string equality, exact or ignoring case.
 */
package df.util.type;

/** Comparisons that take null: two nulls are equal, null and a string are not. */
public class StringUtil {
	public static boolean equals(String a, String b) {
		// Only a non-null a is dereferenced, so a null b just compares unequal.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
}
