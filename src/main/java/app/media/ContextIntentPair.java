/*
 * Immutable pairing of a Context with an Intent.
 */
package app.media;

import android.content.Context;
import android.content.Intent;

public final class ContextIntentPair {
    public final Context context;
    public final Intent intent;

    public ContextIntentPair(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
}
