/*
 * Lays the screen out edge-to-edge, wires the camera, zoom and premium LiveData to UI handlers,
 * and starts the camera once the camera permission is held. The camera view model comes from Koin
 * through cameraLazy, while the ad and zoom view models use the default factory; all three live in
 * this activity's view-model store. Pro status flows from a store query into
 * BillingViewModel.purchaseStatus and on to ProStatusRunnable. Fragments opened here are stacked
 * over the camera view rather than replacing it.
 */
package com.app.magnifier.magnifyingglass.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ScaleGestureDetector;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import ads.AdLoadRequest;

import app.about.AdLoadCallback;
import app.about.AdsInitCoroutine;
import app.about.NativeAdDisplayer;
import app.ads.RequestBuilder;
import app.about.ObserverWrapper;
import app.about.PremiumFragment;
import app.about.ProStatusRunnable;
import app.callback.MultiRoleHandler;
import app.about.UiActionHandler;
import app.about.ViewCallbacks;
import app.camera.CameraBinder;
import app.concurrent.ProviderFuture;
import app.feature.AdViewModel;
import app.feature.BillingViewModel;
import app.feature.CameraStarter;
import app.feature.FileViewModel;
import app.feature.PinchZoomListener;
import app.feature.ZoomViewModel;

import billingclient.BillingClient;

import com.app.magnifier.magnifyingglass.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.td;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * The magnifier screen: camera preview with zoom, torch and exposure, the picture button, the
 * premium and menu buttons and the native ad area.
 */
public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    /** The interstitial view model. */
    public final Lazy<AdViewModel> adViewModel = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(AdViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    /**
     * Created on the first getValue from this activity's store with the default factory; later
     * reads return the same instance.
     */
    private final Lazy<ZoomViewModel> zoomLazy = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(ZoomViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    /**
     * Koin builds FileViewModel as appModule declares it, keeping it in this activity's view-model
     * store, so it survives configuration changes.
     */
    private final Lazy<FileViewModel> cameraLazy = LazyKt.lazy(() -> GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(FileViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
    /** The native ad shown in adContainer. */
    public td nativeAd;
    /** The running native-ad refresh. */
    public Job adRefreshJob;

    public final FileViewModel getCameraViewModel() {
        return cameraLazy.getValue();
    }

    public final ZoomViewModel getZoomViewModel() {
        return zoomLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now draws behind the system bars, so insets reach views through listeners such
        // as the one set on torchButton next.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ViewCompat.setOnApplyWindowInsetsListener(binding.torchButton, new ViewCallbacks(16, this));
        // These observers are bound to this activity's lifecycle and are dropped when it is
        // destroyed.
        getCameraViewModel().stateLiveData.observe(this, new ObserverWrapper(new UiActionHandler(this, 0), 0));
        getZoomViewModel().proVersionLiveData.observe(this, new ObserverWrapper(new UiActionHandler(this, 2), 0));
        getZoomViewModel().premiumState.observe(this, new ObserverWrapper(new UiActionHandler(this, 3), 0));
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(getCameraViewModel()));
        // The scale detector sees every touch on the preview, and its result is returned as
        // whether the touch was consumed.
        binding.previewView.setOnTouchListener((v, event) -> scaleDetector.onTouchEvent(event));
        // With the permission already granted the camera starts now; otherwise it starts from
        // onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
        queryPurchases();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitCoroutine(this, null));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so the first result is the camera's; an empty array,
        // as after an interrupted request, leaves the camera off.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        ProviderFuture cameraProviderFuture = CameraBinder.getInstance(this);
        // The camera binder arrives asynchronously, and CameraStarter runs on the main thread once
        // the future completes.
        cameraProviderFuture.addListener(new CameraStarter(getCameraViewModel(), cameraProviderFuture, this, this, binding.previewView), ContextCompat.getMainExecutor(this));
    }

    /** Asks the store for the pro purchase; ProStatusRunnable hands the answer to the zoom view model. */
    private void queryPurchases() {
        // Taken from this activity's store, so it is the same BillingViewModel any other lookup in
        // that store returns.
        MutableLiveData<Boolean> purchaseStatus = new ViewModelProvider(this).get(BillingViewModel.class).purchaseStatus;
        // observe already calls on the main thread, so runOnUiThread runs the task at once.
        purchaseStatus.observe(this, isPro -> runOnUiThread(new ProStatusRunnable(this, isPro, isPro)));
        BillingClient client = new BillingClient(this, (result, purchases) -> { });
        // Purchases are queried only after the connection callback fires; the handler is given
        // purchaseStatus and the unlimited_zoom product id.
        client.startConnection(result -> client.queryPurchasesAsync(new MultiRoleHandler(0, purchaseStatus, Collections.singleton("unlimited_zoom"))));
    }

    /** Loads a native ad into adContainer; a failed load is retried 30 s later. */
    public final void loadAd(Context context) {
        // Each loaded ad goes to NativeAdDisplayer together with this activity.
        new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(nativeAd -> new NativeAdDisplayer(this, nativeAd).display())
                .withAdListener(new AdLoadCallback(0, this))
                .build()
                .loadAd(new AdLoadRequest(new RequestBuilder(3)));
    }

    /** For users without pro, after a picture is saved: a native ad in a bottom sheet. */
    public final void showNativeAdDialog() {
        // Only a true premiumState skips the sheet; false or unset still shows it.
        if (Boolean.TRUE.equals(getZoomViewModel().premiumState.getValue())) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.ViewImageDialog);
        NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.dialog_native_ad, null);
        dialog.setContentView(adView);
        new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(new MultiRoleHandler(0, adView, dialog))
                .withAdListener(new AdLoadCallback(1, dialog))
                .build()
                .loadAd(new AdLoadRequest(new RequestBuilder(3)));
        // The sheet shows at once, before the ad request has finished.
        dialog.show();
    }

    /** Opens PremiumFragment; turnOnAd is its "turn_on_ad" argument. */
    public final void showAdSettingFragment(boolean turnOnAd) {
        PremiumFragment fragment = new PremiumFragment();
        Bundle args = new Bundle();
        // Going through showFragment puts this fragment on the back stack like any other.
        args.putBoolean("turn_on_ad", turnOnAd);
        fragment.setArguments(args);
        showFragment(fragment);
    }

    /** Adds fragment above the camera screen, in the fragment container, on the back stack. */
    public final void showFragment(androidx.fragment.app.Fragment fragment) {
        // add keeps the camera screen alive underneath. slide_in plays when the fragment enters
        // and slide_out when back pops it, and the screen beneath is not animated.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out).add(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }
}
