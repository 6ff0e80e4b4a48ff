/*
 * Builds the about screen and routes its taps. onCreateView() inflates the layout, checks that
 * every required child exists and keeps ten of them in an AboutBinding. onViewCreated() then fills
 * the version label, gives each row an OptionClickListener and starts observing BillingViewModel
 * products. The billing view model comes from the host activity's store through three
 * ViewModelSupplier producers, while the toast helper is resolved by Koin against this fragment on
 * first use. The framework calls onCreateView() before onViewCreated(), and that order is what
 * makes binding non-null when the listeners are attached.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import util.ViewFinder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import app.callback.ResultCallback;
import app.feature.BillingViewModel;
import app.lambdas.SwitchLambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import screens.AboutBinding;
import util.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * About screen. The constructor prepares view-model holders and registers an activity-result
 * launcher. onCreateView() builds the binding, and onViewCreated() wires the rows and the products observer.
 */
public final class AboutFragment extends Fragment {
    /**
     * Holder for LocalizedToast, resolved through KoinViewModelSupplier kind 2.
     * DialogActionListener reads it with getValue() to show the rating toast.
     */
    public final Object toastViewModel;
    /**
     * BillingViewModel holder. Its producers call requireActivity(), so getValue() only works once
     * the fragment is attached. The first call, in onViewCreated(), creates or fetches the
     * instance, and any other fragment reading BillingViewModel from the same activity store gets
     * the same instance.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Used by FeedbackEmailListener to launch the email chooser.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Set in onCreateView(). onViewCreated() requires it and stops while it is still null.
     */
    public AboutBinding binding;

    public AboutFragment() {
        super();
        // OwnerSupplier kind 2 returns this fragment, so the toast view model uses this fragment's
        // own store and scope.
        OwnerSupplier ownerSupplier = new OwnerSupplier(2, this);
        // Nothing is resolved here: LazyKt.lazy runs the supplier once, on the first getValue(),
        // and caches the result for later calls.
        toastViewModel = LazyKt.lazy(new KoinViewModelSupplier(this, ownerSupplier, 2));

        // Producer indices are 0 store, 1 extras and 2 factory; ViewModelLazy takes them as store,
        // factory, extras.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BillingViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(this, 0);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(this, 1);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 2);
        // ViewModelLazy calls none of these producers until getValue(), so requireActivity()
        // inside them is not reached while the fragment is being constructed.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        ResultCallback resultLauncherCallback = new ResultCallback(15, this);
        // Registration has to happen before the fragment is created, which the constructor
        // guarantees; calling registerForActivityResult later in the lifecycle throws
        // IllegalStateException. Results of the chooser launched through this launcher arrive at
        // the ResultCallback built with 15.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultLauncherCallback);
    }

    /**
     * Every step re-reads binding and stops if it is null. So onViewCreated() must not run before
     * onCreateView() has set it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException naming the parameter if a null view is ever passed in.
        Intrinsics.checkNotNullParameter(view, "view");

        AboutBinding binding;
        String string;
        binding = this.binding;
        if (binding != null) {
            // The label is the localized prefix from R.string.version, then a colon and a space,
            // then the literal in the code. With a prefix of "Version", the text reads "Version: "
            // followed by that literal.
            string = getString(R.string.version) + ": 1.2.1";
            binding.versionText.setText(string);
            binding = this.binding;
            if (binding != null) {
                // Only premiumRow receives applyClickEffect; the other rows are wired with
                // listeners alone.
                ViewUtils.applyClickEffect(binding.premiumRow);
                binding = this.binding;
                if (binding != null) {
                    // Listener actions do not follow view order: feedbackRow gets 6, moreAppsRow
                    // gets 0 and backIcon gets 2. Keep each action paired with its view when
                    // rearranging rows.
                    binding.premiumRow.setOnClickListener(new OptionClickListener(this, 1));
                    binding = this.binding;
                    if (binding != null) {
                        binding.backIcon.setOnClickListener(new OptionClickListener(this, 2));
                        binding = this.binding;
                        if (binding != null) {
                            binding.galleryRow.setOnClickListener(new OptionClickListener(this, 3));
                            binding = this.binding;
                            if (binding != null) {
                                binding.purchaseRow.setOnClickListener(new OptionClickListener(this, 4));
                                binding = this.binding;
                                if (binding != null) {
                                    binding.privacyRow.setOnClickListener(new OptionClickListener(this, 5));
                                    binding = this.binding;
                                    if (binding != null) {
                                        binding.feedbackRow.setOnClickListener(new OptionClickListener(this, 6));
                                        binding = this.binding;
                                        if (binding != null) {
                                            binding.rateRow.setOnClickListener(new OptionClickListener(this, 7));
                                            binding = this.binding;
                                            if (binding != null) {
                                                binding.shareRow.setOnClickListener(new OptionClickListener(this, 8));
                                                binding = this.binding;
                                                if (binding != null) {
                                                    binding.moreAppsRow.setOnClickListener(new OptionClickListener(this, 0));
                                                    // Products are observed with the activity as the
                                                    // lifecycle owner. Updates reach SwitchLambda case 4
                                                    // through ObserverWrapper kind 1.
                                                    androidx.lifecycle.LiveData liveData = ((BillingViewModel) viewModelLazy.getValue()).products;
                                                    // requireActivity() throws IllegalStateException if
                                                    // the fragment is detached. Because the activity is
                                                    // the owner, the observer stays registered until the
                                                    // activity is destroyed, not just until this
                                                    // fragment's view goes away.
                                                    androidx.lifecycle.LifecycleOwner activity = requireActivity();

                                                    SwitchLambda observer = new SwitchLambda(4, this);
                                                    // LiveData sends the latest value, if one is set, as
                                                    // soon as the activity is at least started, and
                                                    // again on each change.
                                                    liveData.observe(activity, new ObserverWrapper(observer, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when binding was null at one of the checks. throw null ends the method
            // even if the call returns.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Same failure for the very first check, before the version text is set; no listener has
        // been attached at that point.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Returns the inflated root only after every required view is found. Otherwise it throws, so
     * binding is never set for a partial layout.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // id always holds the resource id of the lookup in progress, so when a lookup returns null
        // the error below names that exact view.
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: group only supplies layout parameters, and the fragment manager
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_about, group, false);

        id = R.id.cl_feedback;
        // The lookups run in a fixed order and stop at the first null. For example, if cl_premium
        // is absent, id is R.id.cl_premium and no later view is searched.
        ConstraintLayout feedbackRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_feedback, view);
        if (feedbackRow != null) {
            id = R.id.cl_premium;
            ConstraintLayout premiumRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_premium, view);
            if (premiumRow != null) {
                id = R.id.cl_gallery;
                ConstraintLayout galleryRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_gallery, view);
                if (galleryRow != null) {
                    id = R.id.cl_more_apps;
                    ConstraintLayout moreAppsRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_more_apps, view);
                    if (moreAppsRow != null) {
                        id = R.id.cl_privacy_policy;
                        ConstraintLayout privacyRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_privacy_policy, view);
                        if (privacyRow != null) {
                            id = R.id.cl_purchase;
                            ConstraintLayout purchaseRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_purchase, view);
                            if (purchaseRow != null) {
                                id = R.id.cl_rate;
                                ConstraintLayout rateRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_rate, view);
                                if (rateRow != null) {
                                    id = R.id.cl_share;
                                    ConstraintLayout shareRow = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_share, view);
                                    if (shareRow != null) {
                                        id = R.id.ib_row_1;
                                        // The seven image buttons, the icon, the banner, the
                                        // loading animation and the title are checked for presence
                                        // but never stored. Removing any of them from the layout
                                        // still makes this method throw.
                                        AppCompatImageButton imageButton1 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_1, view);
                                        if (imageButton1 != null) {
                                            id = R.id.ib_row_2;
                                            AppCompatImageButton imageButton2 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_2, view);
                                            if (imageButton2 != null) {
                                                id = R.id.ib_row_3;
                                                AppCompatImageButton imageButton3 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_3, view);
                                                if (imageButton3 != null) {
                                                    id = R.id.ib_row_4;
                                                    AppCompatImageButton imageButton4 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_4, view);
                                                    if (imageButton4 != null) {
                                                        id = R.id.ib_row_5;
                                                        AppCompatImageButton imageButton5 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_5, view);
                                                        if (imageButton5 != null) {
                                                            id = R.id.ib_row_6;
                                                            AppCompatImageButton imageButton6 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_6, view);
                                                            if (imageButton6 != null) {
                                                                id = R.id.ib_row_7;
                                                                AppCompatImageButton imageButton7 = (AppCompatImageButton) ViewFinder.findChildViewById(R.id.ib_row_7, view);
                                                                if (imageButton7 != null) {
                                                                    id = R.id.iv_about_icon;
                                                                    ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(R.id.iv_about_icon, view);
                                                                    if (imageView1 != null) {
                                                                        id = R.id.iv_back;
                                                                        ImageView backIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
                                                                        if (backIcon != null) {
                                                                            id = R.id.iv_about_banner;
                                                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.iv_about_banner, view);
                                                                            if (imageView3 != null) {
                                                                                id = R.id.lottie_loading;
                                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottie_loading, view);
                                                                                if (lottieAnimationView != null) {
                                                                                    id = R.id.tv_version;
                                                                                    TextView versionText = (TextView) ViewFinder.findChildViewById(R.id.tv_version, view);
                                                                                    if (versionText != null) {
                                                                                        id = R.id.tv_about_title;
                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_about_title, view);
                                                                                        if (textView2 != null) {
                                                                                            // The layout's root must be a ConstraintLayout; any
                                                                                            // other root fails this cast with
                                                                                            // ClassCastException.
                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                            // binding keeps the root plus the eight rows, the
                                                                                            // back icon and the version text. Views not passed
                                                                                            // here cannot be reached through binding later.
                                                                                            this.binding = new AboutBinding(root, feedbackRow, premiumRow, galleryRow, moreAppsRow, privacyRow, purchaseRow, rateRow, shareRow, backIcon, versionText);
                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                            return root;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName() gives the package:type/entry form, so a missing tv_version yields a
        // message ending in id/tv_version.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
