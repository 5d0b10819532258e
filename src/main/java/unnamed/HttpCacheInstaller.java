/*
 * Returns the HTTP response cache already installed for the process, or installs one in the
 * directory and with the size that CacheFiles gives.
 */
package unnamed;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

class HttpCacheInstaller {
    
	static Object installHttpCache(Context context) throws IOException {
        File cacheDir = CacheFiles.getCacheDir(context);
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        // Reusing an installed cache avoids installing a second one over it.
        if (cache == null) {
        	cache = HttpResponseCache.install(cacheDir, CacheFiles.getCacheSize(cacheDir));
        }
        return cache;
    }
}
