// Stand-in for the transport runtime's SQLite event store: its payload encoding and cursor helper.
package app.store;

import android.database.Cursor;

import app.encoding.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = new Encoding("proto");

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
