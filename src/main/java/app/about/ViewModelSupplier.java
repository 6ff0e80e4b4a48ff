package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's view-model store, creation extras or factory by index. AboutFragment
 * uses these as store (0), extras (1) and factory (2).
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int index;
    public final AboutFragment fragment;

    public ViewModelSupplier(AboutFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
