/*
 * Checks that each SettingsActivity control updates both its on-screen text and the value
 * AppSettings stores: the per-exercise less/more rows, the rest-time plus/minus buttons, the
 * time-remaining checkbox, the sound pickers and the reset confirmation. setUp clears the
 * singletons first, so every test starts from the defaults the assertions rely on, such as 2 for
 * crunches, 30 for plank, 5 and 15 seconds of rest and sound index 0.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private SettingsActivity activity;
	private AppSettings settings;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		settings = AppSettings.getInstance();
		activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	/**
	 * Rows of the exercises container in list order; index 0 is crunches and 1 is plank.
	 */
	private View row(int index) {
		return ((ViewGroup) activity.findViewById(R.id.exercises_container)).getChildAt(index);
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private void click(View parent, int id, int times) {
		for (int i = 0; i < times; i++) {
			parent.findViewById(id).performClick();
		}
	}

	@Test
	public void lessAndMoreChangeAndSaveWithinTheirFloors() {
		View crunches = row(0);
		View plank = row(1);
		assertEquals("Crunches", text(crunches, R.id.exercise_text));
		assertEquals("2", text(crunches, R.id.exercise_value));
		// Crunches starts at 2, and two less clicks give 1, not 0, so 1 is its floor.
		click(crunches, R.id.button_less, 2);
		assertEquals("1", text(crunches, R.id.exercise_value));
		assertEquals(1, settings.getWorkoutRepTime(0));

		// Plank moves in steps of 10: 30 to 40, then four less clicks would reach 0 but stop at
		// 10.
		click(plank, R.id.button_more, 1);
		assertEquals("40", text(plank, R.id.exercise_value));
		assertEquals(40, settings.getWorkoutRepTime(1));
		click(plank, R.id.button_less, 4);
		assertEquals("10", text(plank, R.id.exercise_value));
		assertEquals(10, settings.getWorkoutRepTime(1));
	}

	@Test
	public void restsStopAtZeroAndSave() {
		View root = activity.getWindow().getDecorView();
		// Rest values are shown as "N sec"; the minus clicks here check they stop at 0 instead of
		// going negative.
		click(root, R.id.time_between_exercises_minus, 1);
		assertEquals("0 sec", text(root, R.id.time_between_exercises_text));
		click(root, R.id.time_between_exercises_plus, 2);
		assertEquals("2 sec", text(root, R.id.time_between_exercises_text));
		click(root, R.id.time_between_series_plus, 1);
		click(root, R.id.time_between_series_minus, 2);
		assertEquals("0 sec", text(root, R.id.time_between_series_text));
		assertEquals(2, settings.getTimeBetweenExercises());
		assertEquals(0, settings.getTimeBetweenSeries());

		// One click turns on the time-remaining option, which starts off, and saves it at once.
		click(root, R.id.time_remaining_checkbox, 1);
		assertTrue(settings.isTimeRemaining());
	}

	/**
	 * Clicking a sound label shows a DialogFragment tagged "sound"; idling commits the fragment
	 * transaction so findFragmentByTag can find it.
	 */
	private View openPicker(int soundViewId) {
		activity.findViewById(soundViewId).performClick();
		shadowOf(getMainLooper()).idle();
		return ((DialogFragment) activity.getFragmentManager().findFragmentByTag("sound")).getView();
	}

	@Test
	public void soundPickerPreviewsAndSavesOnlyOnOk() {
		View picker = openPicker(R.id.repetition_sound_text);
		// Picker rows use their list index as view id, so id 3 is the fourth sound; clicking it
		// plays a preview, counted through TestSupport.
		picker.findViewById(3).performClick();
		assertEquals(1, TestSupport.timesPlayed(SoundConfig.soundResIds[3]));
		picker.findViewById(R.id.button_ok).performClick();
		// Only OK saves the choice, here index 3, shown as "Bell".
		assertEquals(3, settings.getRepSoundIndex());
		assertEquals("Bell", text(activity.getWindow().getDecorView(), R.id.repetition_sound_text));

		// Idle so the dismissed picker is removed before the next one is added under the same tag.
		shadowOf(getMainLooper()).idle();
		picker = openPicker(R.id.exercise_sound_text);
		picker.findViewById(4).performClick();
		// Cancel after previewing index 4 leaves the exercise sound at its default 0, "Beep 1".
		picker.findViewById(R.id.button_cancel).performClick();
		assertEquals(0, settings.getExerciseSoundIndex());
		assertEquals("Beep 1", text(activity.getWindow().getDecorView(), R.id.exercise_sound_text));

		shadowOf(getMainLooper()).idle();
		// OK without a new choice keeps index 3, so a reopened picker must start at the saved
		// sound.
		openPicker(R.id.repetition_sound_text).findViewById(R.id.button_ok).performClick();
		assertEquals(3, settings.getRepSoundIndex());
	}

	@Test
	public void reminderOkResetsToDefaults() {
		// Raise plank to 50 and the series rest above 15 so the reset has changes to undo.
		click(row(1), R.id.button_more, 2);
		click(activity.getWindow().getDecorView(), R.id.time_between_series_plus, 1);

		activity.findViewById(R.id.reset_button).performClick();
		// Reset first asks in a dialog; its OK restores the defaults on screen and in AppSettings.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();

		assertEquals("30", text(row(1), R.id.exercise_value));
		assertEquals(30, settings.getWorkoutRepTime(1));
		assertEquals("5 sec", text(activity.getWindow().getDecorView(), R.id.time_between_exercises_text));
		assertEquals("15 sec", text(activity.getWindow().getDecorView(), R.id.time_between_series_text));
		assertEquals(5, settings.getTimeBetweenExercises());
		assertEquals(15, settings.getTimeBetweenSeries());
	}
}
