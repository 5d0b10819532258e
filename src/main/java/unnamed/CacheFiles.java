package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the HTTP cache lives and how large it may grow: a fiftieth of the free space, 5 to 50 MB.
 */
class CacheFiles {

	static File getCacheDir(Context context) {
		File dir = new File(context.getCacheDir(), "http-cache");
		dir.mkdirs();
		return dir;
	}

	static long getCacheSize(File dir) {
		// For example, 1 GB free gives about 20 MB, while 100 MB free gives 2 MB, which is raised
		// to 5 MB.
		return Math.max(5L << 20, Math.min(dir.getUsableSpace() / 50, 50L << 20));
	}
}
