/*
 * Runs the premium subscription screen. onCreate reads the ad flag from the arguments, and
 * onCreateView builds a PremiumBinding after checking every required child view. onViewCreated
 * styles the title, chooses between the welcome layout and the trial button by whether the trial
 * was used, connects a billing client, launches a PremiumCollector on the view lifecycle and wires
 * four click listeners. launchPurchase walks from the selected plan to its product details and
 * offer, builds the purchase parameters and starts the billing flow, reporting a failed launch
 * through the billing listener.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import common.ParamsBuilder;

import kotlin.collections.CollectionsKt;
import util.ViewFinder;
import util.ViewUtils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.fragment.app.FragmentActivity;

import app.feature.AdViewModel;
import app.feature.BillingViewModel;
import app.feature.FileViewModel;

import purchase.BillingListener;

import billingclient.BillingClient;
import billingclient.BillingResult;
import billingclient.ProductDetails;
import billingclient.ProductDetailsParams;
import billingclient.SubscriptionOfferDetails;

import network.MultiAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import flow.FlowParamsBuilder;

import androidx.fragment.app.Fragment;

import gallery.model.Plan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listener.BillingConnectionListener;

import params.UpdateParams;

import store.ItemBinding;

import androidx.lifecycle.ViewModelLazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import binding.PremiumBinding;

public final class PremiumFragment extends Fragment {
    public PremiumBinding binding;
    /**
     * Read from the turn_on_ad argument in onCreate, and false when there are no arguments. It
     * only controls tvOr's visibility.
     */
    public boolean showAd;
    /**
     * Created in onViewCreated from the context, the activity and the billing listener.
     * launchPurchase throws UninitializedPropertyAccessException if it runs before that.
     */
    public ItemBinding billingManager;
    /**
     * Each ViewModelLazy takes three PremiumStateGetter indexes in store, factory, extras order:
     * 0/2/1 for BillingViewModel, 3/5/4 for FileViewModel and 6/8/7 for AdViewModel.
     */
    public final ViewModelLazy mainViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BillingViewModel.class), new PremiumStateGetter(this, 0), new PremiumStateGetter(this, 2), new PremiumStateGetter(this, 1));
    public final ViewModelLazy cameraViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FileViewModel.class), new PremiumStateGetter(this, 3), new PremiumStateGetter(this, 5), new PremiumStateGetter(this, 4));
    public final ViewModelLazy adViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AdViewModel.class), new PremiumStateGetter(this, 6), new PremiumStateGetter(this, 8), new PremiumStateGetter(this, 7));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Paint paint = ((TextView) binding.tvTitle).getPaint();
        float measureText = paint.measureText(((TextView) binding.tvTrial).getText().toString());
        // The title's paint gets a horizontal gradient from x 0 to the measured width of tvTrial's
        // text. With CLAMP, text past that width keeps the end color. For a measured width of 200
        // px, pixels 0 to 200 blend the two colors and everything past 200 uses the second.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, measureText, 0.0f, new int[]{Color.parseColor("#1DA9FF"), Color.parseColor("#C3EDFF")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        ((TextView) binding.tvTitle).getPaint().setShader(linearGradient);
        Boolean bool = (Boolean) getMainViewModel().trialUsed.getValue();
        // A missing trialUsed value counts as not used, which shows the welcome layout, hides the
        // trial button and picks the start_free_trial label.
        boolean trialUsed = bool != null ? bool.booleanValue() : false;
        LinearLayout linearLayout = (LinearLayout) binding.layoutWelcome;
        ViewUtils.applyClickEffect(linearLayout);
        ((LinearLayout) binding.layoutWelcome).setVisibility(trialUsed ? 8 : 0);
        AppCompatButton appCompatButton = (AppCompatButton) binding.btTrial;
        ViewUtils.applyClickEffect(appCompatButton);
        ((AppCompatButton) binding.btTrial).setVisibility(trialUsed ? 0 : 8);
        String buttonText = trialUsed ? getString(R.string.subscribe_now) : getString(R.string.start_free_trial);
        ((TextView) binding.tvBtWelcome).setText(buttonText);
        BillingListener callback;
        // The same MultiAdapter is handed to billingManager and kept as callback, so it can also
        // be notified directly below.
        this.billingManager = new ItemBinding(requireContext(), requireActivity(), callback = new MultiAdapter(13, this));
        BillingClient billingClient = (BillingClient) billingManager.client;
        // getClass() serves as a null check: it throws NullPointerException if client is null.
        billingClient.getClass();
        // An already-connected client gets onBillingReady at once. Otherwise startConnection is
        // given a BillingConnectionListener that holds billingManager.
        if (billingClient.isReady()) {
            callback.onBillingReady();
        } else {
            billingClient.startConnection(new BillingConnectionListener(billingManager));
        }
        if (getView() == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // The collector is scoped to the view lifecycle, so it stops when the view is destroyed,
        // and the next onViewCreated starts a new one.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PremiumCollector(this, null));
        LinearLayout welcomeLayout = (LinearLayout) binding.layoutWelcome;
        // PremiumClickListener indexes 0 to 3 go to the welcome layout, the trial button, the
        // privacy text and the or text, in that order.
        welcomeLayout.setOnClickListener(new PremiumClickListener(this, 0));
        AppCompatButton trialButton = (AppCompatButton) binding.btTrial;
        trialButton.setOnClickListener(new PremiumClickListener(this, 1));
        TextView privacyText = (TextView) binding.tvPrivacy;
        privacyText.setOnClickListener(new PremiumClickListener(this, 2));
        TextView orText = (TextView) binding.tvOr;
        orText.setOnClickListener(new PremiumClickListener(this, 3));
        // tvOr always gets a click listener but is visible only when showAd was set from the
        // arguments.
        orText.setVisibility(showAd ? 0 : 8);
    }

    public final BillingViewModel getMainViewModel() {
        // The first call creates the view model through mainViewModel's getters; later calls
        // return the same instance.
        return (BillingViewModel) mainViewModel.getValue();
    }

    // Finds the selected plan's product and offer, then starts the billing flow for it.
    public final void launchPurchase() {
        Object next;
        Object next2;
        Object next3;
        // activeRepository's value is treated as an Iterable of Plan. The first plan with
        // isSelected set wins; with no selection the method returns without any feedback.
        Iterator it = ((Iterable) getMainViewModel().activeRepository.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((Plan) next).isSelected) {
                    break;
                }
            }
        }
        Plan plan = (Plan) next;
        if (plan == null) {
            return;
        }
        // Matches the plan's productId against each product detail's c and takes the first match.
        // With no match, nothing is launched.
        Iterator it2 = getMainViewModel().productDetails.iterator();
        while (true) {
            if (!it2.hasNext()) {
                next2 = null;
                break;
            } else {
                next2 = it2.next();
                if (Intrinsics.areEqual(((ProductDetails) next2).c, plan.productId)) {
                    break;
                }
            }
        }
        ProductDetails details = (ProductDetails) next2;
        if (details == null) {
            return;
        }
        // A null i on the matched product also ends the method silently.
        Iterable iterable = details.i;
        if (iterable == null) {
            return;
        }
        Iterator it3 = iterable.iterator();
        while (true) {
            if (!it3.hasNext()) {
                next3 = null;
                break;
            } else {
                next3 = it3.next();
                // The offer is chosen by plan.offerId; if several match, the first in list order
                // is used.
                if (Intrinsics.areEqual(((SubscriptionOfferDetails) next3).b, plan.offerId)) {
                    break;
                }
            }
        }
        SubscriptionOfferDetails offerDetails = (SubscriptionOfferDetails) next3;
        if (offerDetails == null) {
            return;
        }
        ItemBinding itemBinding = this.billingManager;
        if (itemBinding == null) {
            // This is the same failure Kotlin raises for an unset lateinit property. throw null is
            // never reached, because the call above always throws.
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder(28, false);
        paramsBuilder.productDetails = details;
        // A token taken from the product itself is set first, then replaced by offerDetails.c when
        // that is non-null, so the chosen offer's token wins.
        if (details.a() != null) {
            details.a().getClass();
            String str = details.a().a;
            if (str != null) {
                paramsBuilder.offerToken = str;
            }
        }
        String str2 = offerDetails.c;
        if (str2 != null) {
            // An empty but non-null token is rejected rather than skipped.
            if (TextUtils.isEmpty(str2)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.offerToken = str2;
        }
        // The flow takes a list, even though exactly one product is purchased here.
        List listA = CollectionsKt.listOf(new ProductDetailsParams(paramsBuilder));
        ArrayList arrayList = new ArrayList(listA);
        boolean isEmpty = arrayList.isEmpty();
        if (isEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            if (((ProductDetailsParams) it4.next()) == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
        }
        FlowParamsBuilder flowParams = new FlowParamsBuilder(2);
        flowParams.hasDetails = !isEmpty && !((ProductDetailsParams) arrayList.get(0)).a.d().isEmpty();
        boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
        boolean noExternalId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        flowParams.updateParams = new UpdateParams(25);
        flowParams.extraList = new ArrayList();
        flowParams.productParamsList = com.google.android.gms.internal.play_billing.q_2.k(arrayList);
        FragmentActivity hostActivity = (FragmentActivity) itemBinding.host;
        // The flow is launched with billingManager's client on its host activity.
        BillingResult result = ((BillingClient) itemBinding.client).launchBillingFlow(hostActivity, flowParams);
        Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
        // Any non-zero a is reported through the listener's onInfo, with c appended to the
        // message; a zero a produces no callback here.
        if (result.a != 0) {
            ((BillingListener) itemBinding.component).onInfo("Launch flow failed: " + result.c);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        // showAd is set here, before onCreateView and onViewCreated, so the tvOr visibility check
        // sees it.
        if (bundle2 != null) {
            this.showAd = bundle2.getBoolean("turn_on_ad", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater() and the given parent without
        // attaching, so the container adds the view itself.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_premium, viewGroup, false);
        // i tracks the ID under check, so the exception names the missing view. iv_premium_banner,
        // ll_buttons and ll_premium_content are required but not kept in the binding.
        int i = R.id.bt_trial;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.bt_trial, rootView);
        if (appCompatButton != null) {
            i = R.id.iv_premium_banner;
            if (((ImageView) ViewFinder.findChildViewById(R.id.iv_premium_banner, rootView)) != null) {
                i = R.id.ll_buttons;
                if (((LinearLayout) ViewFinder.findChildViewById(R.id.ll_buttons, rootView)) != null) {
                    i = R.id.ll_premium_content;
                    if (((LinearLayout) ViewFinder.findChildViewById(R.id.ll_premium_content, rootView)) != null) {
                        i = R.id.layout_welcome;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_welcome, rootView);
                        if (linearLayout != null) {
                            i = R.id.tv_bt_welcome;
                            TextView welcomeText = (TextView) ViewFinder.findChildViewById(R.id.tv_bt_welcome, rootView);
                            if (welcomeText != null) {
                                i = R.id.tv_or;
                                TextView orText = (TextView) ViewFinder.findChildViewById(R.id.tv_or, rootView);
                                if (orText != null) {
                                    i = R.id.tv_privacy;
                                    TextView privacyText = (TextView) ViewFinder.findChildViewById(R.id.tv_privacy, rootView);
                                    if (privacyText != null) {
                                        i = R.id.tv_title;
                                        TextView titleText = (TextView) ViewFinder.findChildViewById(R.id.tv_title, rootView);
                                        if (titleText != null) {
                                            i = R.id.tv_trial;
                                            TextView trialText = (TextView) ViewFinder.findChildViewById(R.id.tv_trial, rootView);
                                            if (trialText != null) {
                                                // The root must be a ConstraintLayout, or the cast
                                                // throws.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                PremiumBinding premiumBinding = new PremiumBinding(0);
                                                premiumBinding.btTrial = appCompatButton;
                                                premiumBinding.layoutWelcome = linearLayout;
                                                premiumBinding.tvBtWelcome = welcomeText;
                                                premiumBinding.tvOr = orText;
                                                premiumBinding.tvPrivacy = privacyText;
                                                premiumBinding.tvTitle = titleText;
                                                premiumBinding.tvTrial = trialText;
                                                this.binding = premiumBinding;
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
        }
        // For example, a layout lacking tv_or stops the chain with i set to R.id.tv_or, and the
        // message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
