/*
 * Plays a preview of the clicked sound. The button id selects a resource from
 * SoundConfig.soundResIds, and a cached player for that resource is re-prepared or a new one is
 * created. A completion listener releases the player after playback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

class SoundPreviewClickListener implements View.OnClickListener {

    final SoundPickerDialog dialog;

    SoundPreviewClickListener(SoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int resId = SoundConfig.soundResIds[v.getId()];
        MediaPlayer preview = dialog.previewPlayers.get(resId);
        if (preview == null) {
            preview = MediaPlayer.create(dialog.activity, resId);
        } else {
            try {
                preview.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        preview.setOnCompletionListener(new PreviewCompletionListener(this));
        preview.start();
    }
}
