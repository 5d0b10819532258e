/*
 * Ignores check changes in the sound picker; the chosen sound is read from the group only when ok
 * is pressed.
 */
package unnamed;

import android.widget.RadioGroup;

class SoundPickerCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final SoundPickerDialog dialog;

    SoundPickerCheckedListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
