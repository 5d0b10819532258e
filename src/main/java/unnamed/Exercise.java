/*
 * Base class for one workout exercise, read from a JSON object. It keeps a default time and a
 * current time, and the current time is restored from AppSettings by exercise index. Subclasses
 * decide the step size and lower bound of increment and decrement, and they save each change back
 * under the same index.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Exercise {

	private int index;
	
	private String text;
	
	private int animationDuration;
	
	private int time;
	
	protected int currentTime;
	
	private ArrayList<String> animationImages = new ArrayList<String>();
	
	public Exercise(JSONObject jsonObject) throws JSONException {
		// With an animationImages array, animationDuration is required. Without the array, a
		// single required image entry becomes the only frame.
		JSONArray jsonArray = jsonObject.optJSONArray("animationImages");
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				animationImages.add(jsonArray.getString(i));
			}
			animationDuration = jsonObject.getInt("animationDuration"); 
		} else {
			animationImages.add(jsonObject.getString("image"));
		}
		
		index = jsonObject.optInt("index", 0);
		// optString gives an empty string when text is missing, but time is required and getInt
		// throws.
		text = jsonObject.optString("text");
		time = jsonObject.getInt("time");
		
		currentTime = AppSettings.getInstance().getWorkoutRepTime(index);
		// A stored 0 means nothing was saved. For example, time 30 with no saved value gives 30,
		// and a saved 40 gives 40.
		if(currentTime==0){
			currentTime = time;
		}
	}
	
	public ArrayList<String> getAnimationImages() {
		return animationImages;
	}
	
	public int getAnimationDuration() {
		return animationDuration;
	}

	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public int getCurrentTime() {
		return currentTime;
	}
	
	/**
	 * Puts back the JSON default and saves it, so the next load also starts from the default.
	 */
	public void reset() {
		currentTime = time;
		AppSettings.getInstance().setWorkoutRepTime(index, currentTime);
	}

	public abstract void increment();
	public abstract void decrement();
}
