/*
 * Handles a successful other-apps response. It replaces the list stored on the activity with
 * entries parsed from the JSON array, then shows the list in place of the progress view and tells
 * the adapter to redraw.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.snowfallmobileapps.fitness.otherapps.OtherAppsActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class OtherAppsResponseListener implements Response.Listener<JSONArray>  {

	final OtherAppsActivity activity;
	
	public OtherAppsResponseListener(OtherAppsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONArray response) {
		addApps(response);
	}
	
	public void addApps(JSONArray response) {
		// A null response leaves the list and views unchanged, so the progress view stays visible.
		if(response!=null){
			// The new list is stored before filling, so each getApps call below adds to it.
			OtherAppsActivity.setApps(activity, new ArrayList<OtherApp>(response.length()));
			for(int i=0;i<response.length();i++){
				try {
					OtherAppsActivity.getApps(activity).add(new OtherApp(response.getJSONObject(i)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The order matters: hide the progress view, show the list, then redraw the rows from
			// the new data.
			OtherAppsActivity.getProgressView(activity).setVisibility(View.INVISIBLE);
			OtherAppsActivity.getListView(activity).setVisibility(View.VISIBLE);
			OtherAppsActivity.getAdapter(activity).notifyDataSetChanged();
		}
	}
}
