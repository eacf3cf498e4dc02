/*
 * Stops the given MediaPlayer whenever its dialog is dismissed, whatever the cause.
 */
package app.media;

import android.content.DialogInterface;
import android.media.MediaPlayer;

public final class StopOnDismissListener implements DialogInterface.OnDismissListener {
    public final MediaPlayer player;

    public StopOnDismissListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.player.stop();
    }
}
