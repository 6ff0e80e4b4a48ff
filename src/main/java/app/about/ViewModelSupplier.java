package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the activity's view-model store, creation extras or factory by switchingField. AboutFragment
 * uses these as store (0), extras (1) and factory (2).
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int switchingField;
    public final AboutFragment fragment;

    public ViewModelSupplier(AboutFragment fragment, int i) {
        super(0);
        this.switchingField = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
