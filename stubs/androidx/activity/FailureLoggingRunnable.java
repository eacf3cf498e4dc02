// Stand-in for an AndroidX lambda class: runs the wrapped task and logs its failure instead of
// letting it reach the executor's thread. Its only caller passes kind 13.
package androidx.activity;

import android.util.Log;

public final class FailureLoggingRunnable implements Runnable {
    private final Runnable task;

    public FailureLoggingRunnable(int kind, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            Log.e("TaskWrapper", "Task failed", e);
        }
    }
}
