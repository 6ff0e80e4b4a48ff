package app.about;

import util.ViewFinder;

import loading.LoadingBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.feature.BillingViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

/**
 * Screen that uses the shared BillingViewModel, wires clicks on its image and button, and collects
 * state while its view exists.
 */
public final class LoadingFragment extends Fragment {
    public LoadingBinding binding;
    /**
     * Getters are passed in the order 0, 2, 1. ViewModelStateGetter treats any index above 1 like
     * the third case.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelStateGetter(this, 0), new ViewModelStateGetter(this, 2), new ViewModelStateGetter(this, 1));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView) this.binding.imageView).setOnClickListener(new LoadingClickListener(this, 0));
        ((AppCompatButton) this.binding.button).setOnClickListener(new LoadingClickListener(this, 1));
        // Fails with the message below when no view exists, instead of launching the collector.
        if (getView() == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingCollector(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the container only supplies layout parameters.
        View rootView = layoutInflater.inflate(2131427387, viewGroup, false);
        // i holds the id being checked, so the thrown message names the first missing view. The
        // LinearLayout, the ProgressBar and one TextView are checked but not kept in the binding.
        int i = 2131230836;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(2131230836, rootView);
        if (appCompatButton != null) {
            i = 2131231019;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131231019, rootView);
            if (imageView != null) {
                i = 2131231046;
                if (((LinearLayout) ViewFinder.findChildViewById(2131231046, rootView)) != null) {
                    i = 2131231165;
                    if (((ProgressBar) ViewFinder.findChildViewById(2131231165, rootView)) != null) {
                        i = 2131231310;
                        TextView statusText = (TextView) ViewFinder.findChildViewById(2131231310, rootView);
                        if (statusText != null) {
                            i = 2131231313;
                            if (((TextView) ViewFinder.findChildViewById(2131231313, rootView)) != null) {
                                i = 2131231321;
                                TextView topText = (TextView) ViewFinder.findChildViewById(2131231321, rootView);
                                if (topText != null) {
                                    i = 2131231323;
                                    TextView middleText = (TextView) ViewFinder.findChildViewById(2131231323, rootView);
                                    if (middleText != null) {
                                        i = 2131231325;
                                        TextView bottomText = (TextView) ViewFinder.findChildViewById(2131231325, rootView);
                                        if (bottomText != null) {
                                            // The root must be a ConstraintLayout; any other root
                                            // type throws ClassCastException here.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                            LoadingBinding loadingBinding = new LoadingBinding();
                                            loadingBinding.button = appCompatButton;
                                            loadingBinding.imageView = imageView;
                                            loadingBinding.tvStatus = statusText;
                                            loadingBinding.tvTop = topText;
                                            loadingBinding.tvMiddle = middleText;
                                            loadingBinding.tvBottom = bottomText;
                                            this.binding = loadingBinding;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
