package app.about;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Returns owner cast by code: 0 and 1 expect an ImageViewerFragment, any other code an
 * AboutFragment. A mismatched owner fails the cast when invoke() runs.
 */
public final class OwnerSupplier implements Function0 {
    public final int hashCode;
    public final Fragment owner;

    public OwnerSupplier(int i, Fragment owner) {
        this.hashCode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.hashCode) {
            case 0:
                return (ImageViewerFragment) this.owner;
            case 1:
                return (ImageViewerFragment) this.owner;
            default:
                return (AboutFragment) this.owner;
        }
    }
}
