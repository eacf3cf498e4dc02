/*
 * Toggles the audio player's MediaPlayer on each tap and sets the button's icon to the action the
 * next tap will take. The button is read through a Ref.ObjectRef at click time, so the view it
 * holds then is the one updated, and it must be an ImageButton or the cast throws.
 */
package app.filelist;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import app.media.AudioPlayerDialog;

import kotlin.jvm.internal.Ref;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

/**
 * The audio player's play button: pauses a playing file and resumes a paused one.
 */
public final class BoundClickListener implements View.OnClickListener {
    public final AudioPlayerDialog dialog;
    public final MediaPlayer player;
    public final Ref.ObjectRef button;
    public final int kind;

    public BoundClickListener(AudioPlayerDialog dialog, MediaPlayer player, Ref.ObjectRef button, int kind) {
        this.dialog = dialog;
        this.player = player;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (player.isPlaying()) {
            player.pause();
            ((ImageButton) button.element).setImageResource(R.drawable.ic_play);
        } else {
            // After a pause, start resumes from the paused position rather than from the
            // beginning.
            player.start();
            ((ImageButton) button.element).setImageResource(R.drawable.ic_pause);
        }
    }
}
