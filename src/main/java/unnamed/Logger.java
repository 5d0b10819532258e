/*
 * Static entry points for logging messages and category/action events, plus a storage root path
 * built from the external storage directory with a trailing slash.
 */
package unnamed;

import android.os.Environment;

public class Logger {

	private static String storageRoot = Environment
			.getExternalStorageDirectory().toString() + "/";

	public static void logMessage(String message) {
	}

	public static void logEvent(String category, String action) {
	}

}
