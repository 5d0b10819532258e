/*
 * Lazily loaded singleton holding the workout read from the workout.json asset: series count, rest
 * times and the exercise list. Each exercise entry becomes a RepsExercise or a TimedExercise by
 * its type. If loading fails, the exercise list is empty and the fields already read keep their
 * values.
 */
package unnamed;

import com.snowfallmobileapps.fitness.FitnessApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutConfig {

	private static WorkoutConfig instance;
	
	private List<Exercise> exercises;
	
	/**
	 * Stays 1 if loading fails before series is read.
	 */
	private int series = 1;
	
	private int restExercises;
	
	private int restSeries;

	private WorkoutConfig(){
		try {
			// Any exception from reading or parsing is caught. The workout then has no exercises
			// instead of failing to start.
			load();
		} catch (Exception e) {
			this.exercises = new ArrayList<Exercise>(0);
		}
	}
	
	public static WorkoutConfig getInstance() {
		if (instance == null) {
			instance = new WorkoutConfig();
		}
		return instance;
	}
	
	private boolean load() throws IOException, JSONException {
		boolean success = false;
		
		String jsonString = FileUtils.readAsset(FitnessApplication.getInstance(), "workout.json");
		JSONObject  jsonObject = new JSONObject(jsonString);
		
		
		series = jsonObject.getInt("series");
		// Rest between exercises defaults to 3 and rest between series to 0 when the keys are
		// absent.
		restExercises = jsonObject.optInt("rest_exercises", 3);
		restSeries = jsonObject.optInt("rest_series",0);
		
		JSONArray exercisesArray = jsonObject.getJSONArray("exercises_array");
		if (exercisesArray != null) {
			exercises = new ArrayList<Exercise>(exercisesArray.length());
			for (int i = 0; i < exercisesArray.length(); i++) {
				
				JSONObject exerciseObject = exercisesArray.getJSONObject(i);
				String exerciseType = exerciseObject.getString("type");
				
				Exercise e = null;
				// Type is matched ignoring case, and entries of any other type are skipped.
				if (exerciseType.equalsIgnoreCase("reps")) {
					e = new RepsExercise(exerciseObject);
					
				} else if (exerciseType.equalsIgnoreCase("timed")) {
					e = new TimedExercise(exerciseObject);
				}
				
				if (e != null) {
					exercises.add(e);
				}
			}
			
			success = true;
		}
		
		return success;
	}
	
	public List<Exercise> getExercises() {
		return exercises;
	}
	
	public int getSeries() {
		return series;
	}

	public int getRestExercises() {
		return restExercises;
	}

	public int getRestSeries() {
		return restSeries;
	}
	
	
}
