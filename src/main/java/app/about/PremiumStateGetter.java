/*
 * One Lambda class serves as three zero-argument producers. Each reads from PremiumFragment's host
 * activity at call time, so the view models come from the activity's store and are shared with it.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producers for PremiumFragment's activity-scoped view models. The index modulo 3 picks the
 * activity's store (0), creation extras (1) or factory (2).
 */
public final class PremiumStateGetter extends Lambda implements Function0 {
    public final int index;
    public final PremiumFragment owner;

    public PremiumStateGetter(PremiumFragment premiumFragment, int i) {
        super(0);
        this.index = i;
        this.owner = premiumFragment;
    }

    @Override
    public final Object invoke() {
        // For example, index 4 gives 4 % 3 = 1, the creation extras. requireActivity throws if the
        // fragment is detached when a producer is called.
        switch (index % 3) {
            case 0:
                return owner.requireActivity().getViewModelStore();
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
