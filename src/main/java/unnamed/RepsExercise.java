/*
 * Exercise counted in repetitions. Reps is a required JSON field, and the adjustable time moves in
 * steps of 1 with a minimum of 1.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class RepsExercise extends Exercise {

	private int reps;
	
	public RepsExercise(JSONObject jsonObject) throws JSONException {
		super(jsonObject);
		
		reps = jsonObject.getInt("reps");
	}

	public int getReps() {
		return reps;
	}

	@Override
	public void increment() {
		currentTime++;
		AppSettings.getInstance().setWorkoutRepTime(getIndex(), currentTime);
	}

	@Override
	public void decrement() {
		currentTime--;
		// Clamps at 1, so a time of 1 stays 1 after decrement.
		if(currentTime<1){
			currentTime = 1;
		}
		AppSettings.getInstance().setWorkoutRepTime(getIndex(), currentTime);
	}
}
