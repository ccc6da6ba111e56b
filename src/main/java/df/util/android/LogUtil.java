/*
 * Thin wrappers over android.util.Log at verbose, debug and error level.
 */
package df.util.android;

import android.util.Log;

/** Writes the parts of a message, joined, to android.util.Log. */
public class LogUtil {
	public static void v(String tag, Object... parts) {
		Log.v(tag, join(parts));
	}

	public static void d(String tag, Object... parts) {
		Log.d(tag, join(parts));
	}

	public static void exception(String tag, Object... parts) {
		Log.e(tag, join(parts));
	}

	private static String join(Object... parts) {
		// Parts are appended with no separator: ("x=", 3) gives x=3, and a null part gives null.
		StringBuilder builder = new StringBuilder();
		for (Object part : parts)
			builder.append(part);
		return builder.toString();
	}
}
