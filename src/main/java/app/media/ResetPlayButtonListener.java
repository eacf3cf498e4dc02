package app.media;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import kotlin.jvm.internal.Ref;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

/**
 * When playback ends, the button icon goes back to play. holder.element must hold the ImageButton.
 */
public final class ResetPlayButtonListener implements MediaPlayer.OnCompletionListener {
    public final Ref.ObjectRef holder;

    public ResetPlayButtonListener(Ref.ObjectRef playButton) {
        this.holder = playButton;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ((ImageButton) this.holder.element).setImageResource(R.drawable.ic_play);
    }
}
