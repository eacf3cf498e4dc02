// Stand-in for the transport runtime's SQLite event store: its cursor helper.
package app.store;

import android.database.Cursor;

public final class EventStore {
    private EventStore() {
    }

    /** Applies fn to the cursor and closes the cursor, whatever fn does. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
