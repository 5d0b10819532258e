/*
 * Starts the local apps server on a port the system chooses and points the JVM's http.proxyHost
 * and http.proxyPort at it. The activity's plain HTTP requests for the list and the logos
 * therefore reach this server without the URL changing. Volley and the image loader finish on
 * other threads, so waitFor polls: it sleeps, lets the main looper run the posted results, and
 * checks again. The tests cover a full list with logos and a tap, an empty list, entries missing
 * fields, and a server that is down.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.otherapps.OtherAppsActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import otherapps.OtherAppsServer;

/**
 * Against the other-apps stand-in on a free port of this machine, reached as the HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsActivityTest {

	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		// Every test starts with the checked-in data directory; one test later replaces the server
		// with another.
		setUp(Paths.get("stubs/otherapps-server/data"));
	}

	private void setUp(Path data) throws Exception {
		// Port 0 lets the system pick a free port, which getAddress() reports back.
		server = OtherAppsServer.start(0, data);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Clearing the proxy keeps later tests from being routed to a server that has stopped.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 200 times at 50 ms each, about ten seconds, before the final assertion
		// fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void listsTheAppsWithTheirLogosAndOpensTheirPages() throws Exception {
		OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
		ListView list = OtherAppsActivity.getListView(activity);
		// The data has three entries, and the count only grows once the response has been posted
		// to the main thread.
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertEquals(View.INVISIBLE, OtherAppsActivity.getProgressView(activity).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());

		// With a null convertView, getView builds a fresh row for position 1, the second app.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Push-ups in 5 minutes", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
		assertEquals("Build up to fifty push-ups.", ((TextView) row.findViewById(R.id.descriptionTextView)).getText().toString());
		ImageView logo = row.findViewById(R.id.iconImageView);
		// The logo arrives later through ImageLoader, so it is polled on its own; 64 is the width
		// of the bitmap the server returns.
		waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
		assertEquals(64, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

		// Tapping row 1 opens the second app's market URL.
		list.performItemClick(row, 1, 1);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=example.pushups", opened.getDataString());
	}

	@Test
	public void anEmptyListReplacesTheProgress() throws Exception {
		Path data = Files.createTempDirectory("apps");
		// A temporary directory whose list is an empty array.
		Files.writeString(data.resolve("apps.json"), "[]");
		server.stop(0);
		// Replaces the running server; setUp again points the proxy port at the new one.
		setUp(data);
		OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
		waitFor(() -> OtherAppsActivity.getListView(activity).getVisibility() == View.VISIBLE);
		assertEquals(View.INVISIBLE, OtherAppsActivity.getProgressView(activity).getVisibility());
		assertEquals(View.VISIBLE, OtherAppsActivity.getListView(activity).getVisibility());
	}

	@Test
	public void entryMissingARequiredFieldIsLeftOut() throws Exception {
		OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
		// Calls the parsing directly, with no network. Both entries lack a market URL and only the
		// first lacks a title; one is left out, and the one kept reads its market URL as empty.
		new OtherAppsResponseListener(activity).addApps(new JSONArray("[{\"logo\": \"a.png\", \"description\": \"no title\", \"category\": \"c\"},"
				+ " {\"logo\": \"b.png\", \"title\": \"B\", \"description\": \"no market url\", \"category\": \"c\"}]"));
		assertEquals(1, OtherAppsActivity.getApps(activity).size());
		assertEquals("", OtherAppsActivity.getApps(activity).get(0).getMarketUrl());
	}

	@Test
	public void withoutTheServerTheErrorClosesTheScreen() throws Exception {
		// Stopped before the activity starts, so the request finds nothing listening.
		server.stop(0);
		OtherAppsActivity activity = Robolectric.buildActivity(OtherAppsActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The failed request is reported with the network-timeout message.
		assertEquals(activity.getString(R.string.dialog_error_network_timeout), shadowOf(dialog).getMessage().toString());
		// The neutral button is expected to close the screen, which isFinishing() then confirms.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Runs the work posted by the click before the check.
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
