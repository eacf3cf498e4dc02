// Stand-in for an AndroidX lambda class; kind 13 runs the wrapped task and logs its failure
// instead of letting it reach the executor's thread. No other kind is used.
package androidx.activity;

import android.util.Log;

public final class j_2 implements Runnable {
    private final int kind;
    private final Runnable task;

    public j_2(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind != 13) {
            throw new UnsupportedOperationException("kind " + kind);
        }
        try {
            task.run();
        } catch (Exception e) {
            Log.e("TaskWrapper", "Task failed", e);
        }
    }
}
