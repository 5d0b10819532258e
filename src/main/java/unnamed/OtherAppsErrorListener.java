/*
 * Network error handler for the other-apps request. It shows a timeout message dialog, and
 * pressing OK finishes the activity through ErrorDialogClickListener. The error text is passed to
 * Logger.
 */
package unnamed;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.otherapps.OtherAppsActivity;

public class OtherAppsErrorListener implements Response.ErrorListener {

	final OtherAppsActivity activity;
	
	public OtherAppsErrorListener(OtherAppsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Dialog dialog = DialogHelper.createMessageDialog(activity, 
				activity.getString(R.string.dialog_error_network_timeout),
				new ErrorDialogClickListener(this));
		dialog.show();
		
		Logger.logMessage(error.toString());
	}
}
