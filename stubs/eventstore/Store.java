// Stand-in for the parts of datatransport's SQLiteEventStore that the served class keeps private (its
// config, loadEvents, toInList): events, their metadata and the dropped-event counts in one SQLite database.
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Store extends SQLiteOpenHelper {
    public final Config config;

    public Store(Context context, String name, Config config) {
        super(context, name, null, 1);
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each event row holds its backend, priority and extras directly, whereas the library
        // keeps transport contexts in their own table that events reference by id.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, extras TEXT NOT NULL, transport_name TEXT NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT NOT NULL,"
                + " payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL"
                + " REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    /**
     * There are no migrations and only one schema version, where the library's SchemaManager
     * upgrades its schema step by step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The oldest events of exactly this context, at most limit of them, without metadata. */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        List<PersistedEvent> events = new ArrayList<>();
        String[] args = {context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority())),
                extrasKey(context.getExtras())};
        Cursor cursor = db.query("events",
                new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload"},
                "backend_name = ? AND priority = ? AND extras = ?", args, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                EventInternal event = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                        .setEncodedPayload(new EncodedPayload(Encoding.of(cursor.getString(4)), cursor.getBlob(5)))
                        .build();
                events.add(PersistedEvent.create(cursor.getLong(0), context, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Adds count to the dropped events of logSource for reason. */
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        // The update and the fallback insert run outside a transaction, unlike the library, which
        // wraps its read and write in one.
        SQLiteDatabase db = getDatabase();
        SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count ="
                + " events_dropped_count + ? WHERE log_source = ? AND reason = ?");
        update.bindLong(1, count);
        update.bindString(2, logSource);
        update.bindLong(3, reason.getNumber());
        if (update.executeUpdateDelete() == 0) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.getNumber());
            values.put("events_dropped_count", count);
            db.insert("log_event_dropped", null, values);
        }
    }

    /** "(3,7)" for the ids 3 and 7. */
    public static String toInList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        Iterator<?> it = ids.iterator();
        while (it.hasNext()) {
            list.append((long) (Long) it.next());
            if (it.hasNext()) {
                list.append(',');
            }
        }
        return list.append(')').toString();
    }

    /** The extras as stored in the events table. */
    private static String extrasKey(byte[] extras) {
        return extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP);
    }

    /** Stand-in for datatransport's EventStoreConfig. */
    public static final class Config {
        /**
         * Only the load batch size is carried; the library's EventStoreConfig also sets storage
         * limits, the critical-section timeout and the event cleanup age.
         */
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }
}
