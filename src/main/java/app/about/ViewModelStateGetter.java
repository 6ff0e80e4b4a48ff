package app.about;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Index 0 and index 1 select two distinct calls on owner.requireActivity(); every other index falls through to
 * the third call.
 */
public final class ViewModelStateGetter extends Lambda implements Function0 {
    public final int index;
    public final LoadingFragment owner;

    public ViewModelStateGetter(LoadingFragment loadingFragment, int i) {
        super(0);
        this.index = i;
        this.owner = loadingFragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return owner.requireActivity().getViewModelStore();
            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
