package app.executors;

import android.os.Handler;

import androidx.activity.j_2;

import app.support.RecordBuilder;

import java.util.concurrent.Executor;

/**
 * Dispatch depends on kind. 0 posts to a Handler held in a RecordBuilder payload. 1 wraps the
 * runnable and hands it to another Executor. Any other value posts straight to a Handler.
 */
public final class DelegatingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DelegatingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        // kind selects how the target dispatches the runnable.
        switch (i) {
            case 0:
                ((Handler) ((RecordBuilder) obj).payload).post(runnable);
                return;
            case 1:
                ((Executor) obj).execute(new j_2(13, runnable));
                return;
            default:
                ((Handler) obj).post(runnable);
                return;
        }
    }
}
