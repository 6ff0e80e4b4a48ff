/*
 * Exercises library-level helpers directly, without MainActivity. Covered here are startup
 * initializer discovery, the Lottie network cache, HTTP error reading, request parameter writing,
 * consent encoding, the event store and its dispatcher tasks, app-info version components, theme
 * attribute reading, a coroutine block invoker, and the topics and measurement bridges.
 * MultiAdapter and MultiRoleHandler are built with an int and an argument that differ from case to
 * case, and each case calls a different method on the result. The only shared state is the static
 * created list, which the initializer test clears before use.
 */
package tests;

import static org.junit.Assert.*;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.*;
import android.app.Application;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.startup.*;
import com.airbnb.lottie.network.FileExtension;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.components.*;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import analytics.*;
import app.callback.ContextHolder;
import app.callback.MultiRoleHandler;
import app.coroutine.BlockInvoker;
import app.init.AppInitializer;
import app.topics.coroutine.*;
import app.topics.fetch.TopicsFetcher;
import app.ui.style.ThemeValues;
import app.uri.coroutines.*;
import eventstore.*;
import network.*;
import platform.VersionSource;
import scheduling.Dispatcher;
import versions.LibraryVersion;

/**
 * The plain Application class is used, so the app's own application startup does not run before
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Lib1Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Records create() calls in order. It is static because AppInitializer instantiates the
     * initializers from their classes, out of reach of the test instance.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * First depends on Second, so Second must be created before First.
     */
    public static class First implements Initializer<String> {
        public String create(Context c) { created.add("First"); return "first"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Second.class); }
    }
    public static class Second implements Initializer<String> {
        public String create(Context c) { created.add("Second"); return "second"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }
    /**
     * Lists itself as a dependency, which discovery has to report as a cycle.
     */
    public static class Loop implements Initializer<String> {
        public String create(Context c) { return "loop"; }
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Loop.class); }
    }

    /**
     * Maps each given class name to the value of the string resource that discovery accepts. The
     * extra key has a different value and names a class that does not exist, so the tests pass
     * only if such entries are skipped.
     */
    private Bundle startupBundle(String... classes) {
        Bundle b = new Bundle();
        for (String c : classes) b.putString(c, ctx.getString(2131755039));
        b.putString(Second.class.getName() + "x", "other value");
        return b;
    }

    @Test public void appInitializerCreatesDependenciesFirstAndOnce() {
        created.clear();
        AppInitializer init = new AppInitializer(ctx);
        // Discovery runs twice, the second time with Second listed as well, yet each initializer
        // is created once, Second first as First's dependency.
        init.discoverComponents(startupBundle(First.class.getName()));
        init.discoverComponents(startupBundle(First.class.getName(), Second.class.getName()));
        assertEquals(Arrays.asList("Second", "First"), created);
        // components caches each initializer's result under its class.
        assertEquals("first", init.components.get(First.class));
    }

    @Test public void appInitializerFailsOnCycleAndMissingClass() {
        try {
            new AppInitializer(ctx).discoverComponents(startupBundle(Loop.class.getName()));
            fail();
        } catch (StartupException e) {
            // A self-dependency is reported as a StartupException mentioning the cycle, while an
            // unknown class name becomes a StartupException whose cause is the
            // ClassNotFoundException.
            assertTrue(e.getMessage().contains("Cycle detected"));
        }
        try {
            new AppInitializer(ctx).discoverComponents(startupBundle("no.such.Component"));
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test public void networkCacheWritesTempAndFindsJsonZipGzipInOrder() throws Exception {
        // A plain file sits where the cache directory belongs. getNetworkCacheDir must still
        // return a real directory.
        new File(ctx.getCacheDir(), "lottie_network_cache").createNewFile();
        MultiAdapter cache = new MultiAdapter(0, new ContextHolder(ctx));
        File dir = cache.getNetworkCacheDir();
        assertTrue(dir.isDirectory());
        File tmp = cache.writeToCache("https://x.org/a.json", new ByteArrayInputStream("{}".getBytes()), FileExtension.JSON);
        assertEquals("lottie_cache_httpsxorgajson.temp.json", tmp.getName());
        assertEquals(2, tmp.length());
        assertNull(cache.findCachedFile("https://x.org/a.json"));
        // Files accumulate in the order GZIP, ZIP, JSON, and each new one is the one found, so
        // lookup prefers JSON over ZIP over GZIP.
        for (FileExtension type : new FileExtension[] {FileExtension.GZIP, FileExtension.ZIP, FileExtension.JSON}) {
            File file = new File(dir, MultiAdapter.cacheFileName("k", type, false));
            file.createNewFile();
            assertEquals(file, cache.findCachedFile("k"));
        }
        // For this 300-character key, the file name carries the MD5 hex digest of the key instead
        // of the key itself.
        String key = "a".repeat(300);
        assertEquals("lottie_cache_" + hex(MessageDigest.getInstance("MD5").digest(key.getBytes())) + ".temp.zip",
                MultiAdapter.cacheFileName(key, FileExtension.ZIP, true));
    }

    @Test public void httpErrorReaderReadsErrorBodyFromServer() throws Exception {
        // Port 0 lets the operating system pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // /ok answers 200 with fine, /moved answers 302 with no body, and any other path
            // answers 404 with a two-line body.
            boolean ok = ex.getRequestURI().getPath().equals("/ok");
            if (ex.getRequestURI().getPath().equals("/moved")) {
                ex.getResponseHeaders().add("Location", "/ok");
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
            byte[] body = (ok ? "fine" : "not here\nreally").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ok ? 200 : 404, body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            try (HttpErrorReader ok = new HttpErrorReader((HttpURLConnection) new URL(base + "/ok").openConnection())) {
                // A successful response gives null.
                assertNull(ok.readErrorMessage());
            }
            try (HttpErrorReader bad = new HttpErrorReader((HttpURLConnection) new URL(base + "/gone").openConnection())) {
                // The message holds the URL and status code, then each line of the error body
                // followed by a newline.
                assertEquals("Unable to fetch " + base + "/gone. Failed with 404\nnot here\nreally\n", bad.readErrorMessage());
            }
            // A redirect that is not followed has no error stream.
            HttpURLConnection moved = (HttpURLConnection) new URL(base + "/moved").openConnection();
            moved.setInstanceFollowRedirects(false);
            try (HttpErrorReader reader = new HttpErrorReader(moved)) {
                assertEquals("Unable to fetch " + base + "/moved. Failed with 302\n", reader.readErrorMessage());
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test public void writeParamsInlinesSmallBodyAndDigestsLargeOne() throws Exception {
        // Three bytes are written inline as Base64, including the encoder's trailing newline
        // escaped in JSON, together with the byte length.
        assertEquals("{\"params\":{\"body\":\"AQID\\n\",\"bodylength\":3}}", params(new byte[] {1, 2, 3}));
        byte[] big = new byte[12000];
        // 12 000 bytes are replaced by the MD5 hex of their Base64 text, encoded with flags 0,
        // which is Base64.DEFAULT. Only the digest and the length are written.
        String md5 = hex(MessageDigest.getInstance("MD5").digest(Base64.encodeToString(big, 0).getBytes(StandardCharsets.UTF_8)));
        assertEquals("{\"params\":{\"bodydigest\":\"" + md5 + "\",\"bodylength\":12000}}", params(big));
    }

    @Test public void consentStringAndCodes() {
        EnumMap<ConsentType, ConsentSource> given = new EnumMap<>(ConsentType.class);
        given.put(ConsentType.ANALYTICS_STORAGE, ConsentSource.TCF);
        MultiAdapter consent = new MultiAdapter(given);
        assertEquals("1-6--", consent.toString());
        // Codes map to sources: 0 and -20 give API, 30 gives INITIALIZATION, -30 gives TCF, -10
        // gives MANIFEST, and the unlisted 7 gives UNSET.
        int[] codes = {0, -20, 30, -30, -10, 7};
        ConsentSource[] expected = {ConsentSource.API, ConsentSource.API, ConsentSource.INITIALIZATION,
                ConsentSource.TCF, ConsentSource.MANIFEST, ConsentSource.UNSET};
        for (int i = 0; i < codes.length; i++) {
            consent.putConsentFromCode(ConsentType.AD_STORAGE, codes[i]);
            assertEquals(expected[i], ((EnumMap<?, ?>) consent.payload).get(ConsentType.AD_STORAGE));
        }
        // given keeps its single entry after the AD_STORAGE writes, which shows those writes did
        // not go into the passed map.
        assertEquals(1, given.size());
        // Built from an int alone, the string differs from the TCF case only in its middle
        // character.
        assertEquals("1----", new MultiAdapter(3).toString());
    }

    @Test public void eventStoreLoadsBatchWithMetadataDeletesAndCountsDrops() {
        // Four rows match backend b and three come back, so the 3 passed to Store.Config bounds
        // the batch.
        Store store = new Store(ctx, "events.db", new Store.Config(3));
        SQLiteDatabase db = store.getDatabase();
        Priority[] priorities = {Priority.DEFAULT, Priority.DEFAULT, Priority.HIGHEST, Priority.HIGHEST};
        for (Priority p : priorities) {
            ContentValues v = new ContentValues();
            v.put("backend_name", "b");
            v.put("priority", PriorityMapping.toInt(p));
            v.put("extras", "");
            v.put("transport_name", "t");
            v.put("timestamp_ms", 1);
            v.put("uptime_ms", 2);
            v.put("payload_encoding", "proto");
            v.put("payload", new byte[] {1});
            db.insert("events", null, v);
        }
        ContentValues m = new ContentValues();
        // Metadata for event id 3, the third row inserted, is attached to that event. The other
        // events load with empty metadata.
        m.put("event_id", 3);
        m.put("name", "k");
        m.put("value", "v");
        db.insert("event_metadata", null, m);
        TransportContext context = TransportContext.builder().setBackendName("b").setPriority(Priority.DEFAULT).build();
        List<?> events = (List<?>) new MultiRoleHandler(0, store, context).applyEventMetadata(db);
        assertEquals(3, events.size());
        PersistedEvent third = (PersistedEvent) events.get(2);
        assertEquals(Priority.HIGHEST, third.getTransportContext().getPriority());
        assertEquals("v", third.getEvent().get("k"));
        assertTrue(((PersistedEvent) events.get(0)).getEvent().getMetadata().isEmpty());

        Dispatcher dispatcher = new Dispatcher(store, store);
        // Deleting ids 1 and 3 leaves 2 of the 4 events and also removes the metadata row
        // belonging to event 3.
        new MultiRoleHandler(4, dispatcher, Arrays.asList(1L, 3L)).execute();
        assertEquals(2, count(db, "SELECT COUNT(*) FROM events"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM event_metadata"));
        HashMap<String, Integer> dropped = new HashMap<>();
        dropped.put("src", 2);
        // Recording a drop count of 2 twice for the same source and reason adds up to 4 in that
        // row.
        new MultiRoleHandler(5, dispatcher, dropped).execute();
        new MultiRoleHandler(5, dispatcher, dropped).execute();
        assertEquals(4, count(db, "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'src' AND reason = "
                + LogEventDropped.Reason.INVALID_PAYLOD.getNumber()));
    }

    @Test public void appInfoGivesSdkDeviceAndInstallerInsideTrace() {
        // The installer name contains a space and a slash, and both are reported as underscores.
        ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), "my store/app");
        // With the watch feature set, the device-type version reports watch.
        Shadows.shadowOf(ctx.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        ComponentContainer container = ComponentRuntime.builder(Runnable::run).addComponent(Component.of(ctx, Context.class)).build();
        // Kinds 16 to 19 give target SDK, min SDK, device type and installer.
        assertEquals(String.valueOf(ctx.getApplicationInfo().targetSdkVersion), version(16, container));
        assertEquals(String.valueOf(ctx.getApplicationInfo().minSdkVersion), version(17, container));
        assertEquals("watch", version(18, container));
        assertEquals("my_store_app", version(19, container));
        MultiRoleHandler factory = new MultiRoleHandler(7, "lib", new VersionSource(18));
        // A component built by the handler from 0 with a section name wraps the kind-18 factory
        // and still returns that factory's LibraryVersion unchanged.
        LibraryVersion traced = (LibraryVersion) new MultiRoleHandler(0, "section", Component.builder(Object.class).factory(factory).build()).create(container);
        assertEquals("lib", traced.name);
        assertEquals("watch", traced.version);
    }

    @Test public void themeValuesReadElevationOverlayAttrs() {
        ThemeValues values = new ThemeValues(new ContextThemeWrapper(ctx, com.google.android.material.R.style.Theme_MaterialComponents));
        // The MaterialComponents base theme enables the elevation overlay, and density is taken
        // from the display metrics.
        assertTrue(values.elevationOverlayEnabled);
        assertEquals(0xFF121212, values.colorSurface);
        assertEquals(ctx.getResources().getDisplayMetrics().density, values.density, 0f);
    }

    @Test public void blockInvokerReturnsOrResumesBlockResult() {
        // Slot 0 receives the result delivered to done, and slot 1 receives the continuation
        // captured by the suspending block.
        Object[] got = new Object[2];
        Continuation<Object> done = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { got[0] = result; }
        };
        // A block that returns directly hands its value straight back from invoke.
        assertEquals("got x", new BlockInvoker((r, c) -> "got " + r, "x", done).invoke(null, done));
        Function2<Object, Continuation<Object>, Object> later = (r, c) -> { got[1] = c; return IntrinsicsKt.getCOROUTINE_SUSPENDED(); };
        // A block that suspends makes invoke return COROUTINE_SUSPENDED. Resuming the captured
        // continuation later delivers late to done.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new BlockInvoker(later, "x", done).invoke(null, done));
        ((Continuation<Object>) got[1]).resumeWith("late");
        assertEquals("late", got[0]);
    }

    @Test public void topicsAndMeasurementCallsReachPlatformManagers() throws Exception {
        // An empty anonymous subclass supplies a TopicsFetcher around the platform TopicsManager.
        TopicsFetcher fetcher = new TopicsFetcher(TopicsManager.get(ctx)) {};
        // toTopicsList keeps taxonomy version 2 and topic id 10 from the platform Topic.
        var result = fetcher.toTopicsList(new GetTopicsResponse.Builder(Arrays.asList(new Topic(2L, 5L, 10))).build());
        assertEquals(2L, result.getTopics().get(0).getTaxonomyVersion());
        assertEquals(10, result.getTopics().get(0).getTopicId());
        // The topics call fails under Robolectric, and failure() returns the exception's message.
        assertEquals("Service is not available.", failure((s, c) -> TopicsFetchCoroutineKt.fetchTopicsCoroutine(new TopicsClient(fetcher), new GetTopicsRequest(), (Continuation) c)));
        Owner owner = new Owner(new UriManager(MeasurementManager.get(ctx)));
        // The no-argument measurement call completes with 0, while registering a source URI fails
        // with the service-lookup message.
        assertEquals(0, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new NoArgSuspendLambda(owner)));
        assertEquals("Unable to find the service", failure((Function2) new UriSuspendLambda(owner, Uri.parse("https://a.test/t"))));
    }

    /**
     * Runs the block to completion and returns null on success or the RuntimeException's message.
     * A checked exception thrown by the block is not caught here.
     */
    private static String failure(Function2 block) throws InterruptedException {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
            return null;
        } catch (RuntimeException e) {
            return e.getMessage();
        }
    }

    /**
     * Builds the version factory for the given kind and returns the version string of the
     * LibraryVersion it creates from the container.
     */
    private static String version(int kind, ComponentContainer container) {
        return ((LibraryVersion) new MultiRoleHandler(7, "lib", new VersionSource(kind)).create(container)).version;
    }

    /**
     * Reads the first column of the first row. The query must return at least one row.
     */
    private static long count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Wraps writeParams in an outer object so the fragment it writes can be compared as one JSON
     * string.
     */
    private static String params(byte[] body) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        new MultiAdapter(0, body).writeParams(writer);
        writer.endObject();
        writer.close();
        return out.toString();
    }

    /**
     * Writes each byte as two lowercase hex digits, the form the digests are compared in.
     */
    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02x", b));
        return s.toString();
    }
}
