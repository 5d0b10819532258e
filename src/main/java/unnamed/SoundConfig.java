/*
 * Two parallel tables of sound resources and display names. A sound index saved in AppSettings, 0
 * by default, picks the same position in both, so both tables must keep the same length and order.
 */
package unnamed;

import com.snowfallmobileapps.abs5min.R;

public class SoundConfig {

	public static final int[] soundResIds = new int[]{
		R.raw.sound_beep_1,
		R.raw.sound_beep_2,
		R.raw.sound_beep_3,
		R.raw.sound_bell,
		R.raw.sound_clink,
		R.raw.sound_countdown,
		R.raw.sound_futuristic,
		R.raw.sound_water_gurgal
	};
	
	public static final String[] soundNames = new String[]{
		"Beep 1",
		"Beep 2",
		"Beep 3",
		"Bell",
		"Clink",
		"Countdown",
		"Futuristic",
		"Water gurgal"
	};
}
