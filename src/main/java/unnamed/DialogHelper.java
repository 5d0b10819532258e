/*
 * Builds alert dialogs that share the error title and a single OK button. The error variant takes
 * a string resource and closes itself on OK. The message variant takes literal text and the
 * caller's own OK listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.snowfallmobileapps.abs5min.R;

public class DialogHelper {

	public static Dialog createErrorDialog(Context context, int messageId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// DismissClickListener only closes the dialog.
		return builder.setTitle(R.string.dialog_error_title)
				.setMessage(messageId)
				.setNeutralButton(R.string.dialog_ok_button, new DismissClickListener())
				.create();
	}
	
	public static Dialog createMessageDialog(Context context,  
			String message, DialogInterface.OnClickListener dismissClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title is the error title here as well. What OK does is left entirely to the listener
		// passed in.
		return builder.setTitle(R.string.dialog_error_title)
				.setMessage(message)
				.setNeutralButton(R.string.dialog_ok_button, dismissClickListener)
				.create();
	}
}
