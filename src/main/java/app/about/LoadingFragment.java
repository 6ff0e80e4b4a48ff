/*
 * Shows a loading screen. onCreateView looks up its views once into a LoadingBinding.
 * onViewCreated gives the back image and the continue button click listeners and launches a
 * LoadingCollector coroutine on the view's lifecycle scope. The BillingViewModel is created lazily
 * from the host activity's store, factory and creation extras, so it is kept in the activity's
 * ViewModelStore and outlives this fragment's view.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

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

public final class LoadingFragment extends Fragment {
    /**
     * Set in onCreateView. onViewCreated dereferences it, so it must not run before onCreateView
     * has returned a view.
     */
    public LoadingBinding binding;
    /**
     * ViewModelStateGetter index 0 supplies the activity's ViewModelStore, 2 its default factory
     * and 1 its default creation extras, matching ViewModelLazy's store, factory, extras parameter
     * order. The first read needs the fragment attached, since each getter calls
     * requireActivity().
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingViewModel.class), new ViewModelStateGetter(this, 0), new ViewModelStateGetter(this, 2), new ViewModelStateGetter(this, 1));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView) this.binding.imageView).setOnClickListener(new LoadingClickListener(this, 0));
        ((AppCompatButton) this.binding.button).setOnClickListener(new LoadingClickListener(this, 1));
        // Fails early with a descriptive message when there is no view, since the view lifecycle
        // owner is needed on the next line.
        if (getView() == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The collector runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed, and the next onViewCreated launches a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingCollector(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View rootView = layoutInflater.inflate(R.layout.fragment_loading, viewGroup, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // missing from the layout. For example, if tv_top is absent, the chain stops there with i
        // equal to R.id.tv_top.
        int i = R.id.btn_continue;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btn_continue, rootView);
        if (appCompatButton != null) {
            i = R.id.iv_back;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, rootView);
            if (imageView != null) {
                i = R.id.ll_loading;
                // ll_loading, progress_bar and tv_loading are only checked for presence; the
                // binding keeps no reference to them.
                if (((LinearLayout) ViewFinder.findChildViewById(R.id.ll_loading, rootView)) != null) {
                    i = R.id.progress_bar;
                    if (((ProgressBar) ViewFinder.findChildViewById(R.id.progress_bar, rootView)) != null) {
                        i = R.id.tv_status;
                        TextView statusText = (TextView) ViewFinder.findChildViewById(R.id.tv_status, rootView);
                        if (statusText != null) {
                            i = R.id.tv_loading;
                            if (((TextView) ViewFinder.findChildViewById(R.id.tv_loading, rootView)) != null) {
                                i = R.id.tv_top;
                                TextView topText = (TextView) ViewFinder.findChildViewById(R.id.tv_top, rootView);
                                if (topText != null) {
                                    i = R.id.tv_middle;
                                    TextView middleText = (TextView) ViewFinder.findChildViewById(R.id.tv_middle, rootView);
                                    if (middleText != null) {
                                        i = R.id.tv_bottom;
                                        TextView bottomText = (TextView) ViewFinder.findChildViewById(R.id.tv_bottom, rootView);
                                        if (bottomText != null) {
                                            // The layout root is expected to be a
                                            // ConstraintLayout; any other root type would throw
                                            // ClassCastException.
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
        // Reached only when a lookup returned null. getResourceName turns i into the ID's full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
