/*
 * A coroutine body in suspend-lambda form subscribes once to the billing view model's
 * activeRepository flow and redraws LoadingFragment's four status texts on each emission. invoke
 * builds a fresh copy through create and runs invokeSuspend, and label records whether collection
 * has begun. Each emitted list goes to show, which also reads purchaseStatus, trialUsed and
 * purchaseTime at that moment. A change to only one of those three therefore redraws nothing until
 * the next list arrives.
 */
package app.about;

import android.widget.TextView;

import app.feature.BillingViewModel;

import com.app.magnifier.magnifyingglass.R;

import gallery.model.Plan;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects BillingViewModel's plans while LoadingFragment's view exists and shows the billing state
 * with them: pro status, trial, purchase time and the selected plan.
 */
public final class LoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingFragment fragment;
    /**
     * 0 before the first run and 1 once collect has been called; invokeSuspend rejects any other
     * value.
     */
    public int label;

    public LoadingCollector(LoadingFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance bound to the same fragment, so label begins at 0 again.
        return new LoadingCollector(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingCollector) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        BillingViewModel viewModel = (BillingViewModel) fragment.viewModel.getValue();
        if (label == 0) {
            // A failed resume result is rethrown here before any work starts.
            ResultKt.throwOnFailure(result);
            label = 1;
            FlowCollector collector = (plans, continuation) -> {
                show(viewModel, (List) plans);
                return Unit.INSTANCE;
            };
            // When collect suspends, the marker is returned so the caller waits; a later resume
            // comes back in with label 1.
            if (viewModel.activeRepository.collect(collector, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Collect either returned without suspending or was resumed. Both paths end by throwing,
        // since the body is typed to produce no value.
        throw new KotlinNothingValueException();
    }

    private void show(BillingViewModel viewModel, List plans) {
        ((TextView) fragment.binding.tvStatus).setText(Boolean.TRUE.equals(viewModel.purchaseStatus.getValue()) ? R.string.status_pro : R.string.status_free);
        ((TextView) fragment.binding.tvTop).setText(Boolean.TRUE.equals(viewModel.trialUsed.getValue()) ? R.string.trial_used : R.string.trial_available);
        // A missing or zero time both show no_purchase. Otherwise the value is read as epoch
        // milliseconds and formatted in the default locale's date style.
        Long time = (Long) viewModel.purchaseTime.getValue();
        ((TextView) fragment.binding.tvMiddle).setText(time == null || time == 0L ? fragment.getString(R.string.no_purchase)
                : fragment.getString(R.string.purchased_on, DateFormat.getDateInstance().format(new Date(time))));
        // Starts as no_plans and each selected plan overwrites it. With two selected plans the
        // later one in the list is shown; with none, or an empty list, no_plans stays.
        String selected = fragment.getString(R.string.no_plans);
        for (Object item : plans) {
            if (((Plan) item).isSelected) {
                selected = PremiumCollector.describe(fragment, (Plan) item);
            }
        }
        ((TextView) fragment.binding.tvBottom).setText(selected);
    }
}
