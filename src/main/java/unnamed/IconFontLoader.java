/*
 * Loads the icon font from the assets once and hands the same Typeface to every later caller.
 */
package unnamed;

import android.graphics.Typeface;

import com.snowfallmobileapps.fitness.FitnessApplication;

public class IconFontLoader {
	
	private static Typeface typeface;

	public static Typeface getIconTypeface() {
		// The first call creates the typeface, and later calls skip the asset read.
		if (typeface == null) {
			typeface = Typeface.createFromAsset(FitnessApplication.getInstance().getAssets(), "fonts/fontello.ttf");
		}
		
		return typeface;
	}
}
