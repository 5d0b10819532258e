/*
 * reset nulls the static instance field of AppSettings and WorkoutConfig through reflection, so
 * the next getInstance call builds them afresh, and records each MediaPlayer data source into
 * played.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Fresh settings and workout for each test, and a record of the sounds that played.
 */
class TestSupport {

	static final List<DataSource> played = new ArrayList<DataSource>();

	static void reset() throws Exception {
		for (Class<?> type : new Class<?>[] { AppSettings.class, WorkoutConfig.class }) {
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		played.clear();
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			// Every source reports a 300 ms duration and no preparation delay, so any sound
			// prepares at once.
			return new ShadowMediaPlayer.MediaInfo(300, 0);
		});
	}

	static int timesPlayed(int soundResId) {
		// Counts plays by the android.resource URI for the sound's resource id.
		return Collections.frequency(played, DataSource.toDataSource("android.resource://com.snowfallmobileapps.abs5min/" + soundResId));
	}
}
