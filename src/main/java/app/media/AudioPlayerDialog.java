/*
 * Shows a dialog that plays an audio Uri at once, with a seek bar, a duration label and a
 * play/pause button. Playback starts before the dialog appears, and the seek bar works in whole
 * seconds. Dismissing the dialog stops the player, and completion resets the button. The play
 * button and seek bar sit in Ref holders, so the bound listeners and runnable reach the same
 * views.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.filelist.BoundClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.runnable.BoundRunnable;

import kotlin.jvm.internal.Ref;

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R;

public final class AudioPlayerDialog {
    public static final AudioPlayerDialog INSTANCE = new AudioPlayerDialog();

    public static void show(Uri uri, Activity activity) {
        Ref.ObjectRef playButton = new Ref.ObjectRef();
        Ref.ObjectRef seekBar = new Ref.ObjectRef();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.audioplayer);
        playButton.element = dialog.findViewById(R.id.play);
        TextView nameText = (TextView) dialog.findViewById(R.id.play_audio_name);
        seekBar.element = dialog.findViewById(R.id.seekBar);
        TextView durationText = (TextView) dialog.findViewById(R.id.play_audio_duration);
        ((ImageButton) playButton.element).setImageResource(R.drawable.ic_pause);
        nameText.setSelected(true);
        nameText.setText(Intrinsics.stringPlus("...", "Playing audio file"));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // create gives null for a file it cannot play, and start then throws before the dialog shows.
        MediaPlayer player = MediaPlayer.create(activity, uri);
        player.start();
        dialog.show();
        int duration = player.getDuration();
        ((SeekBar) seekBar.element).setMax(duration / 1000);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Formats mm:ss from milliseconds: 185500 ms gives 3 minutes and 185 - 180 = 5 seconds,
        // shown as 03:05.
        durationText.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toMinutes(duration)), Long.valueOf(timeUnit.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(duration)))}, 2)));
        activity.runOnUiThread(new BoundRunnable(INSTANCE, player, seekBar, 8));
        ((SeekBar) seekBar.element).setOnSeekBarChangeListener(new SeekBarSeekListener(player));
        ((ImageButton) playButton.element).setOnClickListener(new BoundClickListener(INSTANCE, player, playButton, 1));
        dialog.setOnDismissListener(new StopOnDismissListener(player));
        player.setOnCompletionListener(new ResetPlayButtonListener(playButton));
    }
}
