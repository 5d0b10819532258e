/*
 * Closes the sound picker without saving. dismissAllowingStateLoss lets it close even after the
 * activity state has been saved.
 */
package unnamed;

import android.view.View;

class SoundPickerCancelListener implements View.OnClickListener {

    final SoundPickerDialog dialog;

    SoundPickerCancelListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
