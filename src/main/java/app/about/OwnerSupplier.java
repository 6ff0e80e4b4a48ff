package app.about;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Returns owner cast by kind: 0 and 1 expect an ImageViewerFragment, any other kind an
 * AboutFragment. A mismatched owner fails the cast when invoke() runs.
 */
public final class OwnerSupplier implements Function0 {
    public final int kind;
    public final Fragment owner;

    public OwnerSupplier(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ImageViewerFragment) this.owner;
            case 1:
                return (ImageViewerFragment) this.owner;
            default:
                return (AboutFragment) this.owner;
        }
    }
}
