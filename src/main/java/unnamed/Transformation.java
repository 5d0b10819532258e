package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap transformation, identified by its key.
 */
public interface Transformation {

	/**
	 * Transforms the source bitmap and returns the result.
	 */
	Bitmap transform(Bitmap source);

	/**
	 * Returns a key identifying the transformation.
	 */
	String getKey();
}
