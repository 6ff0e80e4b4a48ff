package app.about;

import functions.Function0;

import jvm.Lambda;

/**
 * Index 0 and index 1 select two distinct calls on owner.F(); every other index falls through to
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

    @Override // functions.Function0
    public final Object invoke() {
        switch (index) {
            case 0:
                return owner.F().d();
            case 1:
                return owner.F().c();
            default:
                return owner.F().i();
        }
    }
}
