/*
 * Saves the checked sound when ok is pressed. The dialog's target decides whether the index goes
 * to the repetition or exercise sound setting. The matching settings label then shows the name,
 * and the dialog closes.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.snowfallmobileapps.fitness.activity.SettingsActivity;

class SoundPickerOkListener implements View.OnClickListener {

    final SoundPickerDialog dialog;
    final RadioGroup group;

    SoundPickerOkListener(SoundPickerDialog dialog, RadioGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Radio ids equal indexes into SoundConfig, so this id indexes soundNames directly; the
        // dialog opens with the saved sound checked.
        int checkedId = group.getCheckedRadioButtonId();

        // Any target other than Repetition is treated as Exercise.
        if (dialog.target == SoundTarget.Repetition) {
            SettingsActivity.getSoundSettings(dialog.activity).setRepSoundIndex(checkedId);
            SettingsActivity.getRepetitionSoundView(dialog.activity).setText(SoundConfig.soundNames[checkedId]);
        } else {
            SettingsActivity.getSoundSettings(dialog.activity).setExerciseSoundIndex(checkedId);
            SettingsActivity.getExerciseSoundView(dialog.activity).setText(SoundConfig.soundNames[checkedId]);
        }
        // The dialog closes last, after both the setting and the label are updated.
        dialog.dismissAllowingStateLoss();
    }
}
