/*
 * Shows a progress view while Volley fetches a JSON array from APPS_URL, then lists the apps. One
 * response listener is both the request's success callback and the adapter's source. The static
 * accessors let it and the error listener reach the list, the progress view, the adapter and the
 * apps field. apps is filled through setApps, and a tap looks up its row's market URL there, so
 * rows and apps must keep the same order.
 */
package com.snowfallmobileapps.fitness.otherapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.snowfallmobileapps.abs5min.R;

import java.util.ArrayList;

import unnamed.OtherApp;
import unnamed.OtherAppsAdapter;
import unnamed.OtherAppsErrorListener;
import unnamed.OtherAppsResponseListener;

/**
 * Lists the maker's other apps, read from the apps host; a tap opens an app's store page.
 */
public class OtherAppsActivity extends Activity {

	static final String APPS_URL = "http://www.apps-host.example/clients/otherApps/android/apps.json";

	private ArrayList<OtherApp> apps;
	private View progressView;
	private ListView listView;
	private OtherAppsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_apps);
		progressView = findViewById(R.id.progress_view);
		listView = findViewById(R.id.list_view);

		OtherAppsResponseListener responseListener = new OtherAppsResponseListener(this);
		adapter = new OtherAppsAdapter(this, responseListener);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener((parent, view, position, id) ->
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getMarketUrl()))));

		// Each screen gets a new request queue, and Volley delivers the response or error to the
		// listeners on the main thread.
		Volley.newRequestQueue(this).add(new JsonArrayRequest(APPS_URL, responseListener, new OtherAppsErrorListener(this)));
	}

	public static ArrayList<OtherApp> getApps(OtherAppsActivity activity) {
		return activity.apps;
	}

	public static void setApps(OtherAppsActivity activity, ArrayList<OtherApp> apps) {
		activity.apps = apps;
	}

	public static View getProgressView(OtherAppsActivity activity) {
		return activity.progressView;
	}

	public static ListView getListView(OtherAppsActivity activity) {
		return activity.listView;
	}

	public static OtherAppsAdapter getAdapter(OtherAppsActivity activity) {
		return activity.adapter;
	}
}
