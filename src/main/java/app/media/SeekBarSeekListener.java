/*
 * Seeks the player when the user drags the seek bar, turning whole-second progress into
 * milliseconds.
 */
package app.media;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public final class SeekBarSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaPlayer player;

    public SeekBarSeekListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes seek, so progress set from code leaves playback alone. Progress 42
        // seeks to 42000 ms.
        if (this.player == null || !fromUser) {
            return;
        }
        this.player.seekTo(progress * 1000);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
