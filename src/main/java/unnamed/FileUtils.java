/*
 * Small helpers for reading a text asset into one string and for looking up a drawable resource id
 * by name.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
  public static String readAsset(Context context, String fileName) throws IOException {
	  StringBuilder builder = new StringBuilder();
	  
	  InputStream inputStream = context.getAssets().open(fileName);
	  BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
	  String line = null;
	  // Lines are joined without separators, so "a" and "b" on two lines become "ab". That is
	  // harmless for JSON.
	  while ((line = reader.readLine()) != null) {
		  builder.append(line);
	  }
	  reader.close();

	  return builder.toString();
  }
  
  /**
   * Resources.getIdentifier returns 0 when no drawable has that name.
   */
  public static int getDrawableId(Context context, String resourceName){
	  return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
  }
}
