/*
 * A single callback class whose kind selects a database step. It can run the transport-context
 * query, turn a cursor into a value, or throw a SyncTimeoutException around a given cause. The
 * cursor kinds read one long, build TransportContext records, test for rows, or join blob chunks
 * into one byte array. As a ResultListener it only logs the result at debug level.
 */
package app.media;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import app.functions.ValueFunction;
import kotlin.jvm.internal.Intrinsics;
import app.priority.PriorityMapping;
import app.results.Result;
import app.results.ResultListener;
import app.store.EventStore;
import app.store.StoreFunction;
import app.support.RecordBuilder;
import app.sync.SyncTimeoutException;
import app.transport.TransportContext;

import java.util.ArrayList;

public final class DbQueryCallback implements ResultListener, StoreFunction, ValueFunction {
    public final int kind;

    public DbQueryCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        boolean z = true;
        // kind selects which database operation this callback performs.
        switch (this.kind) {
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Selects each transport context that has at least one event, once each, and maps
                // the rows with kind 6.
                return EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new DbQueryCallback(6));
            case 3:
                // Kinds 3 and 5 wrap the Throwable argument, so apply never returns for them.
                throw new SyncTimeoutException("Timed out while trying to open db.", ((Throwable) obj));
            case 4:
                Cursor cursor = (Cursor) obj;
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                // An empty cursor gives 0 here, while the default kind gives null.
                return 0L;
            case 5:
                throw new SyncTimeoutException("Timed out while trying to acquire the lock.", ((Throwable) obj));
            case 6:
                Cursor cursor4 = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor4.moveToNext()) {
                    RecordBuilder builder = TransportContext.builder();
                    String string = cursor4.getString(1);
                    // A null backend name aborts the whole list rather than skipping the row.
                    if (string == null) {
                        throw new NullPointerException("Null backendName");
                    }
                    builder.name = string;
                    builder.setPriority(PriorityMapping.valueOf(cursor4.getInt(2)));
                    String string2 = cursor4.getString(3);
                    // Extras are stored as Base64 text; a null column stays null.
                    byte[] extras = string2 == null ? null : Base64.decode(string2, 0);
                    builder.payload = extras;
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 7:
                Cursor cursor5 = (Cursor) obj;
                // True when the cursor has any rows, without moving it; kind 8 answers by
                // advancing to the first row instead.
                if (cursor5.getCount() <= 0) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 8:
                Cursor cursor6 = (Cursor) obj;
                return Boolean.valueOf(cursor6.moveToNext());
            case 9:
                Cursor cursor7 = (Cursor) obj;
                ArrayList arrayList2 = new ArrayList();
                int length = 0;
                while (cursor7.moveToNext()) {
                    // Each row's first column is a chunk. The lengths are summed so the result is
                    // allocated once: chunks of 3 and 5 bytes give an 8-byte array, with the
                    // second copied at offset 3.
                    byte[] blob = cursor7.getBlob(0);
                    arrayList2.add(blob);
                    length += blob.length;
                }
                byte[] bytes = new byte[length];
                int length2 = 0;
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    byte[] chunk = (byte[]) arrayList2.get(i2);
                    System.arraycopy(chunk, 0, bytes, length2, chunk.length);
                    length2 += chunk.length;
                }
                return bytes;
            default:
                Cursor cursor8 = (Cursor) obj;
                if (cursor8.moveToNext()) {
                    return Long.valueOf(cursor8.getLong(0));
                }
                // Null, not 0, signals that no row was found.
                return null;
        }
    }

    @Override
    public final void onResult(Result result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Log.d("Error: ", result.toString());
    }
}
