/*
 * Holds one image load's options and keeps its target only weakly, so a queued load does not keep
 * the target alive. ImageLoader later calls complete or error on the main thread, unless the
 * cancelled flag has been set first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * What to do with one loaded image for a weakly held target.
 */
abstract class ImageAction<T> {

	final ImageLoader loader;
	/**
	 * get() returns null once the target has been garbage-collected.
	 */
	final WeakReference<T> target;
	final Request request;
	final boolean skipCache;
	final boolean noFade;
	final int errorResId;
	final Drawable errorDrawable;
	final String key;
	/**
	 * Checked on the main thread before a result is delivered; once it is set, the result is
	 * dropped.
	 */
	boolean cancelled;

	ImageAction(ImageLoader loader, T target, Request request, boolean skipCache, boolean noFade,
			int errorResId, Drawable errorDrawable, String key) {
		this.loader = loader;
		this.target = new WeakReference<T>(target);
		this.request = request;
		this.skipCache = skipCache;
		this.noFade = noFade;
		this.errorResId = errorResId;
		this.errorDrawable = errorDrawable;
		this.key = key;
	}

	abstract void complete(Bitmap result, LoadedFrom from);

	abstract void error();

	void cancel() {
		cancelled = true;
	}
}
