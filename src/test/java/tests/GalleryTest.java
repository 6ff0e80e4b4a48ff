/*
 * Tests the gallery and image viewer against MediaStoreProvider registered under the media
 * authority. Each test inserts PNG rows with a relative path and a date taken, then launches
 * GalleryActivity to read them back. The activity lists only pictures in Pictures/Magnifier/,
 * grouped by day into DateHeader and ImageItem rows. Tapping a picture row opens an
 * ImageViewerFragment that offers pinch zoom, text recognition and delete. The looper is paused,
 * so each step idles the main looper for 100 ms to let loads, fragment transactions and dialogs
 * run, and native graphics mode makes bitmaps compress and draw real pixels.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.Settings;
import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.GalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.GregorianCalendar;

import app.about.ImageViewerFragment;
import app.magnifier.gallery.HeaderViewHolder;
import app.magnifier.gallery.PhotoViewHolder;
import gallery.model.DateHeader;
import gallery.model.ImageItem;
import host.MediaStoreProvider;

/** The gallery and image viewer jobs, driven from GalleryActivity over the media-store stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ShadowMediaBitmap.class)
public class GalleryTest {
    /**
     * Only rows whose RELATIVE_PATH equals this folder are listed. launchWithThree adds one
     * picture in Pictures/Other/ to show that the filter holds.
     */
    private static final String FOLDER = "Pictures/Magnifier/";
    private Context context;
    /**
     * Set by launchWithThree so tests can compare the adapter's items against the URIs the
     * provider returned.
     */
    private Uri a, b, c;

    @Before
    public void setUp() {
        // Registered before each test, so the inserts and the activity's query use the same
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private Uri store(String name, String folder, int day, int hour, Bitmap bitmap) throws Exception {
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, name);
        values.put(Media.RELATIVE_PATH, folder);
        // GregorianCalendar counts months from 0, so month index 2 is the third month. Days set
        // the grouping and hours set the order within a day.
        values.put(Media.DATE_TAKEN, new GregorianCalendar(2024, 2, day, hour, 0).getTimeInMillis());
        values.put(Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream before the URI is returned, so the image is fully
        // written before the activity reads it. PNG ignores the quality value of 100.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /**
     * A solid square of the given colour. 40 pixels is enough for recognition; 20 is used to fall
     * below its minimum.
     */
    private static Bitmap plain(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** a, b on March 1st, c on March 2nd, and one picture outside Pictures/Magnifier. */
    private GalleryActivity launchWithThree() throws Exception {
        // a and b share a day with hours 9 and 10. c is alone on the later day.
        a = store("a.png", FOLDER, 1, 9, plain(40, Color.RED));
        b = store("b.png", FOLDER, 1, 10, plain(40, Color.GREEN));
        c = store("c.png", FOLDER, 2, 8, plain(40, Color.BLUE));
        store("x.png", "Pictures/Other/", 2, 9, plain(40, Color.BLACK));
        return launch();
    }

    /**
     * setup() brings the activity to resumed. The idle then lets the gallery's load deliver its
     * rows before the test reads them.
     */
    private static GalleryActivity launch() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        return gallery;
    }

    /**
     * With the looper paused, advancing the clock 100 ms runs every task due within that window,
     * including short delayed ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Idles first so the RecyclerView has laid out. RecyclerView returns null for a position that
     * has no laid-out holder.
     */
    private static RecyclerView.ViewHolder row(GalleryActivity gallery, int position) {
        idle();
        return gallery.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * The row must be a picture row. After the idle commits the transaction, the viewer is looked
     * up by the same numeric container id that the other viewer tests check.
     */
    private static ImageViewerFragment open(GalleryActivity gallery, int position) {
        row(gallery, position).itemView.performClick();
        idle();
        return (ImageViewerFragment) gallery.getSupportFragmentManager().findFragmentById(2131230961);
    }

    @Test
    public void listsMagnifierPicturesByDayNewestDayFirst() throws Exception {
        GalleryActivity gallery = launchWithThree();
        // Days come newest first, but within a day the older picture comes first: a at hour 9
        // precedes b at hour 10. x.png, in the other folder, does not appear.
        assertEquals(Arrays.asList(new DateHeader("2024-03-02"), new ImageItem(c, "2024-03-02"),
                new DateHeader("2024-03-01"), new ImageItem(a, "2024-03-01"), new ImageItem(b, "2024-03-01")),
                gallery.adapter.items);
        assertTrue(row(gallery, 0) instanceof HeaderViewHolder);
        assertTrue(row(gallery, 1) instanceof PhotoViewHolder);
    }

    @Test
    public void noPicturesGiveAnEmptyList() {
        // With nothing inserted there are no rows at all, not even headers.
        assertEquals(0, launch().binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void longPressHeaderPhotoAndSelectAllSelect() throws Exception {
        GalleryActivity gallery = launchWithThree();
        // Position 3 is picture a. A long press enters selection mode with a already selected, so
        // the count reads 1.
        row(gallery, 3).itemView.performLongClick();
        assertTrue(gallery.adapter.selectionMode);
        assertEquals(View.VISIBLE, gallery.binding.selectAll.getVisibility());
        assertEquals("1 selected", gallery.binding.selectedCount.getText().toString());
        ((HeaderViewHolder) row(gallery, 0)).binding.checkBox.performClick();
        assertEquals("2 selected", gallery.binding.selectedCount.getText().toString());
        assertFalse(gallery.binding.selectAll.isChecked());
        ((PhotoViewHolder) row(gallery, 4)).binding.checkBox.performClick();
        assertTrue(gallery.binding.selectAll.isChecked());
        assertTrue(((HeaderViewHolder) row(gallery, 2)).binding.checkBox.isChecked());
        // Select-all toggles: the first tap clears every selection and the second selects all
        // three pictures.
        gallery.binding.selectAll.performClick();
        assertEquals("0 selected", gallery.binding.selectedCount.getText().toString());
        gallery.binding.selectAll.performClick();
        assertEquals(3, gallery.adapter.getSelectedPaths(gallery).size());
        // selectButton leaves selection mode, hides select-all and empties the selection.
        gallery.binding.selectButton.performClick();
        assertFalse(gallery.adapter.selectionMode);
        assertEquals(View.GONE, gallery.binding.selectAll.getVisibility());
        assertEquals(0, gallery.adapter.getSelectedPaths(gallery).size());
    }

    @Test
    public void openButtonViewsOnePictureAndSendsSeveral() throws Exception {
        GalleryActivity gallery = launchWithThree();
        // Row 1 is c, so the long press selects only c.
        row(gallery, 1).itemView.performLongClick();
        gallery.binding.openButton.performClick();
        // The started intent carries the real one in EXTRA_INTENT. With one picture selected it is
        // ACTION_VIEW on that picture's URI.
        Intent view = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(c, view.getData());
        ((PhotoViewHolder) row(gallery, 3)).binding.checkBox.performClick();
        gallery.binding.openButton.performClick();
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // With c and then a selected, the inner intent is ACTION_SEND_MULTIPLE, and its streams
        // follow the order of selection.
        assertEquals(Arrays.asList(c, a), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void tapOpensZoomableViewerAndBackClosesIt() throws Exception {
        GalleryActivity gallery = launchWithThree();
        ImageViewerFragment viewer = open(gallery, 1);
        // Row 1 is c, so the viewer's arguments carry its display name.
        assertEquals("c.png", viewer.requireArguments().getString("fileName"));
        assertNotNull(viewer.binding.gestureImage.getDrawable());
        Settings settings = viewer.binding.gestureImage.getController().getSettings();
        assertEquals(10f, settings.getMaxZoom(), 0f);
        assertEquals(5f, settings.getDoubleTapZoom(), 0f);
        assertEquals(20f, settings.getOverscrollDistanceX(), 0f);
        assertEquals(20f, settings.getOverscrollDistanceY(), 0f);
        assertFalse(settings.isRotationEnabled());
        assertTrue(settings.isZoomEnabled() && settings.isDoubleTapEnabled() && settings.isFillViewport());
        // The zoom at fit is captured before the gesture so the pinch can be judged against it.
        float fit = viewer.binding.gestureImage.getController().getState().getZoom();
        View image = viewer.binding.gestureImage;
        // A second pointer goes down and the two pointers' values spread further apart on each
        // move, a pinch-out that must raise the zoom above fit without passing the maximum of 10.
        image.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_DOWN, 100));
        image.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300));
        image.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_MOVE, 0, 400));
        image.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_MOVE, -200, 600));
        float zoomed = viewer.binding.gestureImage.getController().getState().getZoom();
        assertTrue(zoomed > fit && zoomed <= 10f);
        // Back pops the viewer, so nothing is left under that container id.
        viewer.binding.backIcon.performClick();
        idle();
        assertNull(gallery.getSupportFragmentManager().findFragmentById(2131230961));
    }

    @Test
    public void actionRecognisesPrintedTextAndCopyPutsItOnTheClipboard() throws Exception {
        // A white 640 by 160 page with 80-pixel anti-aliased text gives recognition one clear line
        // to read.
        Bitmap page = Bitmap.createBitmap(640, 160, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        new Canvas(page).drawText("HELLO 42", 20, 110, paint);
        store("text.png", FOLDER, 1, 9, page);
        ImageViewerFragment viewer = open(launch(), 1);
        viewer.binding.actionButton.performClick();
        Dialog dialog = null;
        // Recognition completes off the main thread, so the loop sleeps 100 ms of real time and
        // idles the looper, up to 300 rounds (about 30 s), until the result dialog appears. If no
        // dialog appears, dialog stays null and the next line throws a NullPointerException.
        for (int i = 0; i < 300 && dialog == null; i++) {
            Thread.sleep(100);
            idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        TextView message = dialog.findViewById(R.id.dialog_action_message);
        assertEquals("HELLO 42", message.getText().toString());
        // The negative button copies the recognised text to the clipboard and shows exactly one
        // toast.
        dialog.findViewById(R.id.dialog_action_negative).performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals("HELLO 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pictureUnder32PixelsFailsRecognitionWithoutDialog() throws Exception {
        // The 20-pixel square is below the 32-pixel minimum, so recognition fails: no dialog is
        // shown and the error is logged under the TextRecognition tag.
        store("tiny.png", FOLDER, 1, 9, plain(20, Color.RED));
        open(launch(), 1).binding.actionButton.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowLog.getLogsForTag("TextRecognition").get(0).throwable.getMessage().contains("at least 32"));
    }

    @Test
    public void fileActionCancelKeepsAndConfirmDeletesThePicture() throws Exception {
        GalleryActivity gallery = launchWithThree();
        ImageViewerFragment viewer = open(gallery, 1);
        viewer.binding.deleteIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first of the two numeric ids dismisses the dialog, and all five rows remain.
        dialog.findViewById(2131230830).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(5, gallery.adapter.getItemCount());
        viewer.binding.deleteIcon.performClick();
        // The other id confirms. c is deleted and its day's header goes with it, leaving a and b
        // under one header. The viewer closes and one toast is shown.
        ShadowDialog.getLatestDialog().findViewById(2131230835).performClick();
        idle();
        assertEquals(Arrays.asList(new DateHeader("2024-03-01"), new ImageItem(a, "2024-03-01"),
                new ImageItem(b, "2024-03-01")), gallery.adapter.items);
        assertNull(gallery.getSupportFragmentManager().findFragmentById(2131230961));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
