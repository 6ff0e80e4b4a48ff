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
     * Holder for LocalizedToast, resolved through KoinViewModelSupplier code 2.
     * DialogActionListener reads it with getValue() to show the rating toast.
     */
    public final Object toastViewModel;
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
        // OwnerSupplier code 2 returns this fragment, so the toast view model uses this fragment's
        // own store and scope.
        OwnerSupplier ownerSupplier = new OwnerSupplier(2, this);
        toastViewModel = LazyKt.lazy(new KoinViewModelSupplier(this, ownerSupplier, 2));

        // Producer codes are 0 store, 1 extras and 2 factory; ViewModelLazy takes them as store,
        // factory, extras.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(BillingViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(this, 0);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(this, 1);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 2);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        ResultCallback resultLauncherCallback = new ResultCallback(15, this);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultLauncherCallback);
    }

    /**
     * Every step re-reads binding and stops if it is null. So onViewCreated() must not run before
     * onCreateView() has set it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        AboutBinding binding;
        String string;
        binding = this.binding;
        if (binding != null) {
            // The version number is a literal here, not read from the package, and has to be kept
            // in step with the build by hand.
            string = getString(R.string.version) + ": 1.2.1";
            binding.versionText.setText(string);
            binding = this.binding;
            if (binding != null) {
                ViewUtils.applyClickEffect(binding.optionLayout2);
                binding = this.binding;
                if (binding != null) {
                    // Listener codes do not follow view order: optionLayout1 gets 6, optionLayout4
                    // gets 0 and backIcon gets 2. Keep each code paired with its view when
                    // rearranging rows.
                    OptionClickListener listener = new OptionClickListener(this, 1);
                    binding.optionLayout2.setOnClickListener(listener);
                    binding = this.binding;
                    if (binding != null) {
                        OptionClickListener listener2 = new OptionClickListener(this, 2);
                        binding.backIcon.setOnClickListener(listener2);
                        binding = this.binding;
                        if (binding != null) {
                            OptionClickListener listener3 = new OptionClickListener(this, 3);
                            binding.optionLayout3.setOnClickListener(listener3);
                            binding = this.binding;
                            if (binding != null) {
                                OptionClickListener listener4 = new OptionClickListener(this, 4);
                                binding.optionLayout6.setOnClickListener(listener4);
                                binding = this.binding;
                                if (binding != null) {
                                    OptionClickListener listener5 = new OptionClickListener(this, 5);
                                    binding.optionLayout5.setOnClickListener(listener5);
                                    binding = this.binding;
                                    if (binding != null) {
                                        OptionClickListener listener1 = new OptionClickListener(this, 6);
                                        binding.optionLayout1.setOnClickListener(listener1);
                                        binding = this.binding;
                                        if (binding != null) {
                                            OptionClickListener listener6 = new OptionClickListener(this, 7);
                                            binding.optionLayout7.setOnClickListener(listener6);
                                            binding = this.binding;
                                            if (binding != null) {
                                                OptionClickListener listener7 = new OptionClickListener(this, 8);
                                                binding.optionLayout8.setOnClickListener(listener7);
                                                binding = this.binding;
                                                if (binding != null) {
                                                    OptionClickListener listener8 = new OptionClickListener(this, 0);
                                                    binding.optionLayout4.setOnClickListener(listener8);
                                                    // Products are observed with the activity as the
                                                    // lifecycle owner. Updates reach SwitchLambda code 4
                                                    // through ObserverWrapper code 1.
                                                    androidx.lifecycle.LiveData liveData = ((BillingViewModel) viewModelLazy.getValue()).products;
                                                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = requireActivity();

                                                    SwitchLambda observer = new SwitchLambda(4, this);
                                                    liveData.observe(viewLifecycleOwner, new ObserverWrapper(observer, 1));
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

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Every looked-up view is required, even though only some of them are kept in AboutBinding. If
     * the layout lacks any of them, the screen cannot be shown.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        int id;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_about, group, false);

        // id is updated before each lookup, so when one returns null the exception below names
        // that view's resource.
        id = R.id.cl_feedback;
        ConstraintLayout layout1 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_feedback, view);
        if (layout1 != null) {
            id = R.id.cl_premium;
            ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_premium, view);
            if (layout2 != null) {
                id = R.id.cl_gallery;
                ConstraintLayout layout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_gallery, view);
                if (layout3 != null) {
                    id = R.id.cl_more_apps;
                    ConstraintLayout layout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_more_apps, view);
                    if (layout4 != null) {
                        id = R.id.cl_privacy_policy;
                        ConstraintLayout layout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_privacy_policy, view);
                        if (layout5 != null) {
                            id = R.id.cl_purchase;
                            ConstraintLayout layout6 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_purchase, view);
                            if (layout6 != null) {
                                id = R.id.cl_rate;
                                ConstraintLayout layout7 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_rate, view);
                                if (layout7 != null) {
                                    id = R.id.cl_share;
                                    ConstraintLayout layout8 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_share, view);
                                    if (layout8 != null) {
                                        id = R.id.ib_row_1;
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
                                                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
                                                                        if (imageView2 != null) {
                                                                            id = R.id.iv_about_banner;
                                                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.iv_about_banner, view);
                                                                            if (imageView3 != null) {
                                                                                id = R.id.lottie_loading;
                                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(R.id.lottie_loading, view);
                                                                                if (lottieAnimationView != null) {
                                                                                    id = R.id.tv_version;
                                                                                    TextView textView1 = (TextView) ViewFinder.findChildViewById(R.id.tv_version, view);
                                                                                    if (textView1 != null) {
                                                                                        id = R.id.tv_about_title;
                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tv_about_title, view);
                                                                                        if (textView2 != null) {
                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                            AboutBinding binding1 = new AboutBinding(root, layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, imageView2, textView1);
                                                                                            this.binding = binding1;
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

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
