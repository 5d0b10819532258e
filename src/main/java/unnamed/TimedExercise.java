/*
 * Exercise held for a time. Each increment or decrement moves by 10 and saves the result, and the
 * time never drops below 10.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedExercise extends Exercise {

	public TimedExercise(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
	}
	
	@Override
	public void increment() {
		currentTime+=10;
		AppSettings.getInstance().setWorkoutRepTime(getIndex(), currentTime);
	}
	
	@Override
	public void decrement() {
		currentTime-=10;
		// Clamps at 10. For example, 15 drops to 5 and is raised back to 10.
		if(currentTime<10){
			currentTime=10;
		}
		AppSettings.getInstance().setWorkoutRepTime(getIndex(), currentTime);
	}
}
