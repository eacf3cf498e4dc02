/*
 * Executor whose kind picks the dispatch path. Kind 0 posts to a Handler held in a RecordBuilder's
 * payload, and kind 1 hands the runnable, wrapped in a FailureLoggingRunnable, to another
 * Executor. Any other kind posts straight to a Handler target.
 */
package app.executors;

import android.os.Handler;

import androidx.activity.FailureLoggingRunnable;

import app.support.RecordBuilder;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects, or execute throws ClassCastException.
     */
    public DelegatingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        // kind selects how the target dispatches the runnable.
        switch (this.kind) {
            case 0:
                ((Handler) ((RecordBuilder) this.target).payload).post(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new FailureLoggingRunnable(13, runnable));
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
