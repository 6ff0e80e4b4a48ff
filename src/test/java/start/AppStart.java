/*
 * Runs the app once under Robolectric and saves a picture of each screen. It first registers a
 * content provider for the media-store authority and inserts one JPEG through it, then grants the
 * camera permission. Next it builds MainActivity and lays About, Premium and Loading over it one
 * at a time, and finally builds GalleryActivity and opens the image viewer on the stored picture.
 * Each screen passes through shot, which drains the paused main looper, renders the window and
 * asserts the PNG is not empty.
 */
package start;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.magnifier.magnifyingglass.ui.GalleryActivity;
import com.app.magnifier.magnifyingglass.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.about.AboutFragment;
import app.about.ImageViewerFragment;
import app.about.LoadingFragment;
import app.about.PremiumFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: Robolectric is the host. It registers the media-store stand-in, lets Robolectric create
 * MainApplication, launches MainActivity, opens GalleryActivity and the About, Premium, Loading and image
 * viewer screens, and writes a PNG screenshot of each to target/screens/.
 * Run alone with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = tests.ShadowMediaBitmap.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {
    /**
     * Relative to the working directory the tests run in; created on the first shot.
     */
    private final File screens = new File("target/screens");

    /**
     * Clears Koin's global context after the test so another test in the same JVM can start the
     * application again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void startsAndShowsEveryScreen() throws Exception {
        // Registered before storePicture, whose insert and openOutputStream go through the
        // resolver to this provider.
        Robolectric.setupContentProvider(host.MediaStoreProvider.class, MediaStore.AUTHORITY);
        Uri picture = storePicture();
        // Granted before MainActivity is built, so its start already finds the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shot(main, "main");
        showFragment(main, new AboutFragment(), "about");
        showFragment(main, new PremiumFragment(), "premium");
        showFragment(main, new LoadingFragment(), "loading");

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shot(gallery, "gallery");
        ImageViewerFragment viewer = new ImageViewerFragment();
        Bundle args = new Bundle();
        // The uri is the row stored above, and the name matches its DISPLAY_NAME.
        args.putParcelable("imageUri", picture);
        args.putString("fileName", "start.jpg");
        viewer.setArguments(args);
        // The container is given by its raw resource id; commitNow attaches the viewer before the
        // shot is taken.
        gallery.getSupportFragmentManager().beginTransaction().add(2131230961, viewer).commitNow();
        shot(gallery, "viewer");
    }

    private void showFragment(AppCompatActivity activity, Fragment fragment, String name) throws Exception {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shot(activity, name);
        // Removed right after its shot, so the next fragment added to the same content view is
        // drawn without this one underneath.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    private Uri storePicture() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "start.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Magnifier");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A 320 by 240 bitmap of one solid colour, written as JPEG at quality 90 into the stored
        // row's stream.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 110, 200));
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    private void shot(AppCompatActivity activity, String name) throws Exception {
        // Under the paused looper mode, posted work waits until the looper is idled, so this runs
        // pending transactions and layout requests before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // 1080 by 1920 pixels is the configured 360 by 640 dp at xxhdpi, three pixels per dp, so
        // the window is laid out at its own screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File file = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
