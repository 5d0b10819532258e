/*
 * OK-button listener for the network error dialog. It closes the dialog and then finishes the
 * activity held by the error listener, so the screen closes as well.
 */
package unnamed;

import android.content.DialogInterface;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
	final OtherAppsErrorListener errorListener;
	
	ErrorDialogClickListener(OtherAppsErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		errorListener.activity.finish();
	}
}
