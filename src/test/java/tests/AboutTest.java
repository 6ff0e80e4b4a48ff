/*
 * Checks the About screen and its dialogs on a Robolectric MainActivity. Each test reaches About
 * through the menu button and drives rows, dialogs and LiveData directly. Results are read from
 * started intents, the dialog shadow, the toast shadow or the fragment container. The looper is
 * idled after clicks so that posted work has run before the asserts.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.about.AboutFragment;
import app.about.InfoFragment;
import app.about.LoadingFragment;
import app.about.PremiumFragment;
import app.feature.BillingViewModel;
import app.feature.LocalizedToast;

import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.GalleryActivity;
import com.app.magnifier.magnifyingglass.ui.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import per.wsj.library.AndRatingBar;
import widget.tint.ProgressLayerDrawable;
import widget.tint.TintedDrawable;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Set by about() or by a test itself; click and shownFragment read the started intents and the
     * container through it.
     */
    private MainActivity activity;

    /**
     * Clears Koin's global context after each test, since every test builds a new application.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Opens About through MainActivity's menu button. */
    private AboutFragment about() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getNextStartedActivity removes each intent it returns, so this drains everything started
        // during setup, and later reads see only intents started by the test's own clicks.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the start's permission request
        }
        activity.findViewById(R.id.menu_button).performClick();
        // Idled so any work the click posted, such as a fragment commit, has run before the
        // container is read.
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof AboutFragment);
        return (AboutFragment) shown;
    }

    private Intent click(View row) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Returns the next started intent, removing it from the queue, or null when the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void screenShowsVersionAndProductsSwitchContentAndProgress() {
        AboutFragment about = about();
        assertEquals("Version: 1.2.1", about.binding.versionText.getText().toString());
        // The view model comes from the fragment's lazy holder; products is cast to
        // MutableLiveData so the test can push values itself.
        MutableLiveData products = (MutableLiveData) ((BillingViewModel) about.viewModelLazy.getValue()).products;
        // true hides the content column and shows the animation; false reverses both.
        products.setValue(true);
        assertEquals(View.GONE, about.binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, about.binding.progressBar.getVisibility());
        products.setValue(false);
        assertEquals(View.VISIBLE, about.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, about.binding.progressBar.getVisibility());
    }

    @Test
    public void rowsOpenTheirPagesScreensAndShare() {
        AboutFragment about = about();
        Intent moreApps = click(about.binding.moreAppsRow);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("play.google.com", moreApps.getData().getHost());
        assertEquals("https://samplestudio.example/privacy-policy", click(about.binding.privacyRow).getDataString());
        assertEquals(GalleryActivity.class.getName(), click(about.binding.galleryRow).getComponent().getClassName());
        Intent share = click(about.binding.shareRow);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, which carries plain text ending
        // in the app's package id.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.app.magnifier.magnifyingglass"));

        click(about.binding.premiumRow);
        assertTrue(shownFragment() instanceof PremiumFragment);
        // Popping the back stack returns About to the container; the fragment is read again so the
        // binding clicked next belongs to the one now shown.
        activity.getSupportFragmentManager().popBackStackImmediate();
        about = (AboutFragment) shownFragment();
        click(about.binding.purchaseRow);
        assertTrue(shownFragment() instanceof LoadingFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        about = (AboutFragment) shownFragment();
        click(about.binding.backIcon);
        assertFalse(about.isAdded());
    }

    @Test
    public void feedbackDialogSendsMailOnlyForText() {
        AboutFragment about = about();
        about.binding.feedbackRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        EditText input = dialog.findViewById(R.id.edt_feedback);
        View send = dialog.findViewById(R.id.btn_send);
        // The focus listener is called by hand rather than by moving focus. Backgrounds are
        // compared by constant state because getDrawable returns a new instance that shares it.
        input.getOnFocusChangeListener().onFocusChange(input, true);
        assertSame(activity.getDrawable(R.drawable.bg_edittext_focused).getConstantState(), input.getBackground().getConstantState());
        input.getOnFocusChangeListener().onFocusChange(input, false);
        assertSame(activity.getDrawable(R.drawable.bg_edittext).getConstantState(), input.getBackground().getConstantState());

        // Three spaces count as empty: send turns invisible and the empty-state layout visible, so
        // the text is judged after trimming.
        input.setText("   ");
        assertEquals(View.INVISIBLE, send.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_empty).getVisibility());
        input.setText("  Nice app ");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The mail is started for a result, so it is read from that queue. The chooser holds a
        // SENDTO intent with a bare mailto uri and the trimmed text.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending closes the dialog; a second dialog is then opened to check that cancel also
        // closes it.
        assertFalse(dialog.isShowing());

        about.binding.feedbackRow.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
    }

    /**
     * Opens the rate dialog, sets the given star count, presses rate and idles; each rating must
     * leave the dialog closed.
     */
    private Dialog rate(AboutFragment about, float stars) {
        about.binding.rateRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AndRatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        dialog.findViewById(R.id.btn_rate).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void ratingOpensStoreOnFiveThanksBelowAndNothingOnZero() {
        AboutFragment about = about();
        AndRatingBar bar = rate(about, 5).findViewById(R.id.rating_bar);
        assertEquals("market://details?id=com.app.magnifier.magnifyingglass", shadowOf(activity).getNextStartedActivity().getDataString());

        // A star layer draws opaque before anyone sets its alpha, and a cleared filter leaves it.
        TintedDrawable star = ((ProgressLayerDrawable) bar.getProgressDrawable()).getLayer(android.R.id.background);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888));
        star.setBounds(0, 0, 100, 20);
        star.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
        star.draw(canvas);
        star.setColorFilter(null);
        star.setTintList(null);
        star.draw(canvas);
        // 255 is the top of the alpha range, so the wrapped drawable still draws fully opaque.
        assertEquals(255, star.drawable.getAlpha());
        assertNull(star.drawable.getColorFilter());

        // Three stars give only the thanks toast, read from the custom layout's tv_toast view.
        rate(about, 3);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Thanks for your rating!", ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());

        // The toast shadow is reset so the zero-star check sees only toasts from that rating.
        ShadowToast.reset();
        rate(about, 0);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without a store app the web page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.app.magnifier.magnifyingglass"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent resolves. With checkActivities on, Robolectric fails any started
        // intent that no activity handles, so the store intent fails and the screen falls back to
        // the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        rate(about, 5);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void localizedToastShowsTheStringInItsLayout() {
        // The toast is shown from a freshly built activity and read back through its own layout's
        // tv_toast.
        LocalizedToast.showToast(Robolectric.buildActivity(MainActivity.class).setup().get(), R.string.thanks_for_rating);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("Thanks for your rating!", text.getText().toString());
    }

    @Test
    public void infoFragmentClosesThroughItsCloseControl() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // InfoFragment is shown through the activity's own method rather than from About; the
        // looper is then idled so the transaction runs.
        activity.showFragment(new InfoFragment());
        ShadowLooper.idleMainLooper();
        Fragment info = shownFragment();
        assertTrue(info instanceof InfoFragment);
        // The close control is iv_back; after its click and an idle, the fragment must no longer
        // be added.
        info.requireView().findViewById(R.id.iv_back).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(info.isAdded());
    }
}
