package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

/**
 * Puts a loaded bitmap in its view, fading it in unless told not to.
 */
class ImageUtils {

	static void setBitmap(ImageView view, Context context, Bitmap bitmap, LoadedFrom from, boolean noFade,
			boolean debugging) {
		view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
		// Starts fully transparent and animates to opaque with the default duration.
		if (!noFade) {
			view.setAlpha(0f);
			view.animate().alpha(1f);
		}
		if (debugging) {
			Log.d("ImageLoader", "Loaded from " + from);
		}
	}
}
