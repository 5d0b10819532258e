/*
 * Dialog for choosing the repetition sound or the exercise sound. onCreateView fills a radio group
 * with one button per name in SoundConfig.soundNames, using each index as the button id. It checks
 * the sound saved for the target and wires up the ok and cancel buttons. Clicking a sound button
 * plays its preview. Ok stores the checked index in the sound settings and updates the settings
 * label, while cancel just closes. The title depends on the target.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.snowfallmobileapps.abs5min.R;
import com.snowfallmobileapps.fitness.activity.SettingsActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class SoundPickerDialog extends BaseDialogFragment {

    final SettingsActivity activity;
    SoundTarget target;
    private RadioGroup.OnCheckedChangeListener checkedListener = new SoundPickerCheckedListener(this);
    /**
     * Preview players keyed by sound resource id, read by SoundPreviewClickListener before it
     * creates a new player.
     */
    Map<Integer, MediaPlayer> previewPlayers;

    public SoundPickerDialog(SettingsActivity activity, SoundTarget target) {
        super();
        this.activity = activity;
        this.target = target;
        previewPlayers = new HashMap<Integer, MediaPlayer>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dialog_radio_group, null);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group_dialog);

        for (int i = 0; i < SoundConfig.soundNames.length; i++) {
            String sound = SoundConfig.soundNames[i];
            RadioButton button = new RadioButton(activity);
            button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) getResources().getDimension(R.dimen.settings_activity_sound_radio_padding);
            button.setPadding(padding, padding, padding, padding);
            button.setText(sound);
            // The index doubles as the id, which the ok and preview listeners use to index the
            // SoundConfig arrays; for example, the third name gets id 2.
            button.setId(i);
            button.setOnClickListener(new SoundPreviewClickListener(this));

            radioGroup.addView(button);
        }

        // The saved sound starts checked, so ok always has a sound to store.
        radioGroup.check(target == SoundTarget.Repetition ? SettingsActivity.getSoundSettings(activity).getRepSoundIndex() : SettingsActivity.getSoundSettings(activity).getExerciseSoundIndex());
        // Registered after the initial check, so that first check does not go through the
        // listener.
        radioGroup.setOnCheckedChangeListener(checkedListener);

        View okButton, cancelButton;

        okButton = view.findViewById(R.id.button_ok);
        cancelButton = view.findViewById(R.id.button_cancel);

        okButton.setOnClickListener(new SoundPickerOkListener(this, radioGroup));

        cancelButton.setOnClickListener(new SoundPickerCancelListener(this));

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Chosen from the same target as the view, so the title matches the setting that gets
        // stored.
        dialog.setTitle(target == SoundTarget.Repetition ? R.string.settings_activity_change_repetition_sound_title : R.string.settings_activity_change_workout_sound_title);
        return dialog;
    }
}
