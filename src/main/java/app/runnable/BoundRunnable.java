package app.runnable;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.media.AudioPlayerDialog;

import kotlin.jvm.internal.Ref;

/**
 * Moves the audio player's seek bar with playback, once a second while the bar is on screen (a
 * detached bar keeps the next run in its own queue).
 */
public final class BoundRunnable implements Runnable {
    public final AudioPlayerDialog dialog;
    public final MediaPlayer player;
    public final Ref.ObjectRef seekBar;
    public final int kind;

    public BoundRunnable(AudioPlayerDialog dialog, MediaPlayer player, Ref.ObjectRef seekBar, int kind) {
        this.dialog = dialog;
        this.player = player;
        this.seekBar = seekBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        SeekBar bar = (SeekBar) seekBar.element;
        try {
            bar.setProgress(player.getCurrentPosition() / 1000);
        } catch (IllegalStateException stopped) {
            return;
        }
        bar.postDelayed(this, 1000);
    }
}
