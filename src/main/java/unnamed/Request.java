package unnamed;

import android.widget.ImageView;

/**
 * One image to load, from its URL into a target.
 */
public class Request {

	final ImageLoader loader;
	final String url;

	Request(ImageLoader loader, String url) {
		this.loader = loader;
		this.url = url;
	}

	public void into(ImageView imageView) {
		// The defaults: cache used, fade on, no error image, keyed by the URL, and no callback.
		loader.submit(new ImageViewAction(loader, imageView, this, false, false, 0, null, url, null));
	}
}
