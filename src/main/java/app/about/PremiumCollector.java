/*
 * Has the same suspend-lambda shape as LoadingCollector. invoke builds a fresh instance via
 * create, and invokeSuspend starts collecting the main view model's activeRepository on the first
 * run with label 0, moving label to 1. Each emitted list becomes one line per plan, written into
 * tvTrial. describe is shared: LoadingCollector uses it for the selected plan.
 */
package app.about;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.magnifier.magnifyingglass.R;

import gallery.model.Plan;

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
 * Collects BillingViewModel's plans while PremiumFragment's view exists and lists them in tvTrial,
 * the selected one marked.
 */
public final class PremiumCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumFragment fragment;
    public int label;

    public PremiumCollector(PremiumFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumCollector(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PremiumCollector) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            FlowCollector collector = (plans, continuation) -> {
                show((List) plans);
                return Unit.INSTANCE;
            };
            // Returning the suspended marker hands control back; a resume re-enters with label 1.
            if (fragment.getMainViewModel().activeRepository.collect(collector, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Reached only after collect returns or resumes; the body is typed to produce no value, so
        // it throws.
        throw new KotlinNothingValueException();
    }

    private void show(List plans) {
        // An empty list leaves tvTrial's previous text in place instead of clearing it.
        if (plans.isEmpty()) {
            return;
        }
        StringBuilder lines = new StringBuilder();
        for (Object item : plans) {
            Plan plan = (Plan) item;
            // A newline goes only between lines. For plans A (selected) then B, the text is "✓ "
            // plus A's description, a newline, then B's description.
            if (lines.length() > 0) {
                lines.append('\n');
            }
            lines.append(plan.isSelected ? "✓ " : "").append(describe(fragment, plan));
        }
        ((TextView) fragment.binding.tvTrial).setText(lines);
    }

    /** "name: price / period", with the first period's sale price in front when it differs. */
    static String describe(Fragment fragment, Plan plan) {
        // Compares the price strings. Equal text gives plan_price with three values; any
        // difference gives plan_offer with the sale price ahead of the regular price.
        if (plan.salePrice.equals(plan.price)) {
            return fragment.getString(R.string.plan_price, plan.name, plan.price, plan.billingPeriod);
        }
        return fragment.getString(R.string.plan_offer, plan.name, plan.salePrice, plan.price, plan.billingPeriod);
    }
}
