/*
 * Image load action that targets an ImageView. A finished load puts the bitmap into the view
 * through ImageUtils, a failure shows the configured error image, and the optional callback hears
 * about either outcome. Cancelling drops the callback so it is not called afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class ImageViewAction extends ImageAction<ImageView> {

	ImageCallback callback;

	ImageViewAction(ImageLoader loader, ImageView imageView, Request request, boolean skipCache, boolean noFade,
			int errorResId, Drawable errorDrawable, String key, ImageCallback callback) {
		super(loader, imageView, request, skipCache, noFade, errorResId, errorDrawable, key);
		this.callback = callback;
	}

	@Override
	public void complete(Bitmap result, LoadedFrom from) {
		// A finished action must carry a bitmap, and a null bitmap fails loudly instead of leaving
		// the view empty.
		if (result == null) {
			throw new AssertionError(String.format(
					"Attempted to complete action with no result!\n%s", this));
		}

		ImageView view = this.target.get();
		// When get() returns no view, nothing is drawn and the callback is not told.
		if (view == null) {
			return;
		}

		ImageUtils.setBitmap(view, loader.context, result, from, this.noFade, loader.debugging);

		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override
	public void error() {
		ImageView view = this.target.get();
		if (view == null) {
			return;
		}
		// A resource id wins over a drawable, and with neither set the view is left as it is.
		if (errorResId != 0) {
			view.setImageResource(errorResId);
		} else if (errorDrawable != null) {
			view.setImageDrawable(errorDrawable);
		}

		if (callback != null) {
			callback.onError();
		}
	}

	@Override
	void cancel() {
		super.cancel();
		if (callback != null) {
			// After cancel, a late complete or error still updates the view but does not call the
			// callback.
			callback = null;
		}
	}
}
