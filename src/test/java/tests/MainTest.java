/*
 * Drives MainActivity through a paused main looper: camera binding, zoom buttons and pinch, the
 * pro gate on high zoom, torch, exposure, picture saving, menus and window insets. It then tests
 * camera classes such as CameraBinder, MultiRoleHandler, sessions and the image reader on their
 * own. Before each test the media content provider is registered and camera permission granted;
 * after it Koin is stopped, so the next activity start can set the global context up again. The
 * helpers idle the looper after every action, so LiveData updates and posted UI work are done
 * before the asserts.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.about.AboutFragment;
import app.about.PremiumFragment;
import app.about.ProStatusRunnable;
import app.callback.*;
import app.camera.BoundCamera;
import app.camera.CameraBinder;
import app.feature.FileViewModel;

import analysis.Pipeline;
import capture.DeferredSurface;
import capture.SurfaceClosedError;
import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.MainActivity;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.common.util.concurrent.ListenableFuture;
import imaging.ImageMetadata;
import network.MultiAdapter;
import preview.TextureSurfaceHost;
import processing.OutputFormat;
import quirks.QuirkSet;
import runtime.Session;
import session.SessionRegistry;
import session.SessionState;
import shared.ImageDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/** The main screen's jobs through MainActivity, then the camera stand-in's internals. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainTest {
    /**
     * Set by start(); every activity-based test calls start before reading it.
     */
    private MainActivity a;

    @Before
    public void setUp() {
        // Registering MediaStoreProvider under the "media" authority gives saved pictures a place
        // to go, and pictures() can count them there.
        Robolectric.setupContentProvider(host.MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // The camera only binds with this permission; one test revokes it to cover the refused
        // path.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Koin keeps a global context, so it is stopped after each test to let the next activity
        // start it afresh.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        // setup() runs the lifecycle through resume; the idle that follows lets camera binding and
        // LiveData posts finish.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private float zoom() {
        // Reads the zoom ratio the camera view model last published, not the value the control was
        // asked for.
        return a.getCameraViewModel().stateLiveData.getValue().getZoomRatio();
    }

    private void setZoom(float ratio) {
        ((BoundCamera) a.getCameraViewModel().getCamera()).core.control.setZoomRatio(ratio);
        idle();
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    private Fragment shown() {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void previewBindsCameraAtTwoX() {
        start();
        BoundCamera camera = (BoundCamera) a.getCameraViewModel().getCamera();
        assertNotNull(camera.preview);
        assertNotNull(camera.capture);
        assertNotNull(a.binding.previewView.surfaceRequest);
        // The camera starts at 2.0x, and the label shows the ratio with one decimal.
        assertEquals(2.0f, zoom(), 0f);
        assertEquals("2.0x", a.binding.zoomText.getText().toString());
    }

    @Test
    public void zoomButtonsPinchAndLabel() {
        start();
        click(a.binding.zoomOutButton);
        assertEquals(1.0f, zoom(), 0f);
        // A second zoom-out at 1.0x stays at 1.0, so 1.0 is the floor.
        click(a.binding.zoomOutButton);
        assertEquals(1.0f, zoom(), 0f);
        assertEquals(View.VISIBLE, a.binding.zoomText.getVisibility());
        // The zoom label hides itself 3 seconds after a change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.binding.zoomText.getVisibility());
        View v = a.binding.previewView;
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // The second finger goes down at x=300, 200 px from the first. The moves widen the gap to
        // 400 and then to 800, four times the start, which lifts the zoom from 1.0 above 1.5.
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 400));
        v.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -200, 600));
        idle();
        assertTrue(zoom() > 1.5f);
        // Asking for 20x settles at 8.0x, the upper bound.
        setZoom(20f);
        assertEquals(8.0f, zoom(), 0f);
    }

    /**
     * Builds an event with pointer ids 0 to n-1 at the given x values, all at y=200. The caller
     * encodes the pointer index in the action bits.
     */
    static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xs[i];
            c[i].y = 200;
        }
        return MotionEvent.obtain(0, 10, action, xs.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void highZoomIsGatedWithoutPro() {
        start();
        // With no ad ready and no pro status, the zoom from 3x to 4x opens a fragment whose
        // turn_on_ad argument is true instead of zooming.
        a.adViewModel.getValue().adReady.setValue(false);
        click(a.binding.zoomInButton);
        assertEquals(3.0f, zoom(), 0f);
        click(a.binding.zoomInButton);
        assertTrue(shown().requireArguments().getBoolean("turn_on_ad"));
        setZoom(5f);
        a.getSupportFragmentManager().popBackStackImmediate();
        // From 5x the next step opens the same kind of fragment, but with turn_on_ad false.
        click(a.binding.zoomInButton);
        assertFalse(shown().requireArguments().getBoolean("turn_on_ad"));
        setZoom(4f);
        a.adViewModel.getValue().adReady.setValue(true);
        // From 4x with an ad ready, a dialog appears; its continue button lets the zoom go to 5x.
        click(a.binding.zoomInButton);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue);
        click(dialog);
        assertEquals(5.0f, zoom(), 0f);
        // Once pro status is granted, the step from 5x to 6x is applied directly with no fragment
        // or dialog.
        new ProStatusRunnable(a, true, true).run();
        idle();
        click(a.binding.zoomInButton);
        assertEquals(6.0f, zoom(), 0f);
    }

    @Test
    public void torchExposureAndPicture() {
        start();
        BoundCamera camera = (BoundCamera) a.getCameraViewModel().getCamera();
        click(a.binding.torchButton);
        // The torch click reaches both the camera control and the view model's torchState.
        assertTrue(camera.core.control.torch);
        assertTrue(a.getCameraViewModel().torchState.getValue());
        SeekBar bar = a.binding.exposureSeekBar;
        assertEquals(50, bar.getProgress());
        // The bar starts at 50, and a user move to 75 sets exposure index 6.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 75, true);
        idle();
        assertEquals(6, camera.core.info.getExposureState().index);
        // A change that does not come from the user is ignored, so the index stays 6.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 0, false);
        assertEquals(6, (int) a.getCameraViewModel().exposureIndex.getValue());
        // Capture saves one picture and shows a toast; deleting it by display name brings the
        // count back to 0.
        click(a.binding.bottomButton);
        assertEquals(1, pictures());
        assertEquals("Picture saved", ShadowToast.getTextOfLatestToast());
        Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
        c.moveToFirst();
        FileViewModel.deletePicture(a, c.getString(0));
        c.close();
        assertEquals(0, pictures());
    }

    @Test
    public void pictureButtonWithCameraRefusedSavesNothing() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        start();
        // With camera permission denied, no camera is bound, and the capture button saves nothing.
        assertNull(a.getCameraViewModel().getCamera());
        click(a.binding.bottomButton);
        assertEquals(0, pictures());
    }

    private int pictures() {
        // Counts the rows in the registered provider whose relative path starts with
        // Pictures/Magnifier.
        Cursor c = a.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?", new String[]{"Pictures/Magnifier%"}, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void menuPremiumAndProState() {
        start();
        // The menu button opens AboutFragment, and the premium button replaces it with
        // PremiumFragment in the same container.
        click(a.binding.menuButton);
        assertTrue(shown() instanceof AboutFragment);
        click(a.binding.premiumButton);
        assertTrue(shown() instanceof PremiumFragment);
        assertEquals(View.VISIBLE, a.binding.adContainer.getVisibility());
        // After 3 seconds the loading indicator is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, a.binding.loadingProgress.getVisibility());
        // Pro status hides both the premium button and the ad container.
        new ProStatusRunnable(a, true, true).run();
        idle();
        assertEquals(View.GONE, a.binding.premiumButton.getVisibility());
        assertEquals(View.GONE, a.binding.adContainer.getVisibility());
        int statusBar = ViewCompat.getRootWindowInsets(a.binding.torchButton).getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // The torch button's top margin is the status bar inset plus 16, so a dispatched 24 px
        // inset gives 40.
        assertEquals(statusBar + 16, ((ViewGroup.MarginLayoutParams) a.binding.torchButton.getLayoutParams()).topMargin);
        ViewCompat.dispatchApplyWindowInsets(a.binding.torchButton, new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build());
        assertEquals(40, ((ViewGroup.MarginLayoutParams) a.binding.torchButton.getLayoutParams()).topMargin);
    }

    @Test
    public void cameraInitAndSurfaceResolvers() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The provider future completes only after the looper runs, so it is idled before get().
        app.concurrent.ProviderFuture provider = CameraBinder.getInstance(ctx);
        idle();
        assertTrue(provider.get() instanceof CameraBinder);
        AtomicReference<CallbackToFutureAdapter.Completer<Object>> ref = new AtomicReference<>();
        PreviewSurfaceRequest request = new PreviewSurfaceRequest(new BoundCamera());
        // Selector 2 stores the future's completer in ref; completing it with "ok" resolves the
        // returned future.
        ListenableFuture<Object> recreated = CallbackToFutureAdapter.getFuture(new MultiRoleHandler(2, request, ref));
        ref.get().set("ok");
        assertEquals("ok", recreated.get());
        Surface surface = new Surface(new SurfaceTexture(false));
        // Selector 11 resolves the future with the surface through the texture host once the
        // looper runs.
        ListenableFuture<Object> provided = CallbackToFutureAdapter.getFuture(new MultiRoleHandler(11, new TextureSurfaceHost(request), surface));
        idle();
        assertSame(surface, provided.get());
        Pipeline pipeline = new Pipeline();
        MultiRoleHandler formatter = new MultiRoleHandler(0, pipeline, request);
        formatter.applyOutputFormat(new SurfaceInfo(true));
        // Applying the same surface info twice sets YUV but restarts the analyzer only once.
        formatter.applyOutputFormat(new SurfaceInfo(true));
        assertEquals(OutputFormat.YUV, pipeline.analyzer.format);
        assertEquals(1, pipeline.analyzer.restarts);
    }

    @Test
    public void sessionCloseAndSurfaceList() throws Exception {
        Session session = new Session();
        boolean[] released = {false};
        // Selector 15 closes the session, releases the Releasable and returns a future of null.
        assertNull(new MultiRoleHandler(15, session, (Releasable) () -> released[0] = true).apply(null).get());
        assertTrue(session.closed && released[0]);
        DeferredSurface s1 = new DeferredSurface();
        ArrayList<DeferredSurface> both = new ArrayList<>(Arrays.asList(s1, new DeferredSurface()));
        // With selector 16, an empty surface list fails with this message.
        assertEquals("Unable to open capture session without surfaces", cause(new MultiRoleHandler(16, new runtime.SessionBase(), both).apply(Collections.emptyList())).getMessage());
        // A null at index 0 fails with SurfaceClosedError, which names the deferred surface at
        // that same index, s1.
        Throwable closed = cause(new MultiRoleHandler(16, new runtime.SessionBase(), both).apply(Arrays.asList(null, "s")));
        assertSame(s1, ((SurfaceClosedError) closed).surface);
        // When every entry is non-null, the list passes through unchanged.
        assertEquals(Arrays.asList("a", "b"), new MultiRoleHandler(16, new runtime.SessionBase(), both).apply(Arrays.asList("a", "b")).get());
        SessionRegistry registry = new SessionRegistry();
        SessionState first = new SessionState(registry, new ArrayList<>(Collections.singletonList(s1)));
        SessionState second = new SessionState(registry, new ArrayList<>(both));
        registry.sessions.addAll(Arrays.asList(first, second));
        registry.closing.add(second);
        // closeAll on the second session completes the closed signal of both registered sessions
        // and empties the closing list. The first session's surfaces become null and s1's use
        // count drops to 0.
        new MultiAdapter(0, second).closeAll(null);
        assertTrue(first.closedSignal.done && second.closedSignal.done && registry.closing.isEmpty());
        assertNull(first.surfaces);
        assertEquals(0, s1.useCount);
    }

    /**
     * Returns null if the future succeeds; otherwise unwraps the ExecutionException to return the
     * failure itself.
     */
    private static Throwable cause(ListenableFuture<?> f) throws InterruptedException {
        try {
            f.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void imageSourceRoleAndQuirks() {
        B1_2 reader = new B1_2(640, 480, 35, 4);
        // The queued image has its own 320x240 size and timestamp 7, separate from the reader's
        // 640 width.
        reader.images.add(new SizedImage(null, new android.util.Size(320, 240), new ImageMetadata(new ImageDetails(null, camera.TagSet.EMPTY, 7L))));
        MultiAdapter source = new MultiAdapter(0, reader);
        CameraImage image = source.getCurrentImage();
        // The current image reports the queued image's size and timestamp, while the source's
        // width and format come from the reader's constructor arguments.
        assertEquals(320, image.getWidth());
        assertEquals(7L, image.getInfo().getTimestamp());
        assertEquals(640, source.getWidth());
        assertEquals(35, source.getFormat());
        capture.Result[] got = new capture.Result[1];
        // With a direct executor, forwarding from the reader's listener reaches this listener at
        // once, passing the source itself.
        source.addListener(r -> got[0] = r, Runnable::run);
        reader.listener.forward(source);
        assertSame(source, got[0]);
        got[0] = null;
        // Selector 1 forwards a result straight to the given listener.
        new MultiRoleHandler(1, source, (capture.ResultListener) r -> got[0] = r).forward(source);
        assertSame(source, got[0]);
        Object quirk = new androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk();
        // The QuirkSet's payload is the same quirk instance that was passed in, not a copy.
        assertSame(quirk, new MultiAdapter(new QuirkSet(Collections.singletonList(quirk))).payload);
    }
}
