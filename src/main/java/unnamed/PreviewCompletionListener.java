package unnamed;

import android.media.MediaPlayer;

/**
 * Releases each sound preview's MediaPlayer when it finishes playing, so that player cannot be
 * started again afterwards.
 */
class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {

    final SoundPreviewClickListener preview;

    PreviewCompletionListener(SoundPreviewClickListener preview) {
        this.preview = preview;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
