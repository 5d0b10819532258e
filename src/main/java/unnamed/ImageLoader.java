/*
 * A single process-wide loader, built on the application context, runs each action on a background
 * thread. That thread installs the HTTP cache, downloads and decodes the bitmap, and posts the
 * outcome to the main thread. The targets map holds the latest action for each target, which is
 * how an older action gets cancelled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches images through the shared HTTP cache on a background thread and hands them to their
 * actions on the main thread. A newer action for the same target cancels the older one.
 */
public class ImageLoader {

	private static ImageLoader instance;

	final Context context;
	boolean debugging;

	/**
	 * A single worker thread, so downloads run one at a time in the order they were submitted.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * With weak keys, a collected target drops out of the map by itself.
	 */
	private final Map<Object, ImageAction<?>> targets = new WeakHashMap<Object, ImageAction<?>>();

	private ImageLoader(Context context) {
		this.context = context;
	}

	public static synchronized ImageLoader with(Context context) {
		if (instance == null) {
			// Keeping the application context means the loader does not hold on to the first
			// caller's activity.
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	public Request load(String url) {
		return new Request(this, url);
	}

	void submit(final ImageAction<?> action) {
		ImageAction<?> previous = targets.put(action.target.get(), action);
		if (previous != null) {
			previous.cancel();
		}
		executor.execute(() -> {
			Bitmap bitmap = null;
			try {
				// Called on the worker thread before every connection, so the cache is in place
				// even for the first load.
				HttpCacheInstaller.installHttpCache(context);
				URLConnection connection = new URL(action.request.url).openConnection();
				// skipCache turns off cache use for this one connection only.
				connection.setUseCaches(!action.skipCache);
				try (InputStream in = connection.getInputStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				}
			} catch (Exception e) {
				Log.w("ImageLoader", "Failed to load " + action.request.url, e);
			}
			final Bitmap result = bitmap;
			mainHandler.post(() -> {
				// A superseded action leaves the map alone, because the map now holds its
				// successor.
				if (action.cancelled) {
					return;
				}
				// Removed before delivery, so the next submit for this target finds no previous
				// action to cancel.
				targets.remove(action.target.get());
				if (result != null) {
					action.complete(result, LoadedFrom.NETWORK);
				} else {
					action.error();
				}
			});
		});
	}
}
