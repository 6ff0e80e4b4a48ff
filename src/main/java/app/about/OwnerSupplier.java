package app.about;

import F0.z_2;
import i5.a_2;

/**
 * Returns owner cast by code: 0 and 1 expect an ImageViewerFragment, any other code an
 * AboutFragment. A mismatched owner fails the cast when b() runs.
 */
public final class OwnerSupplier implements a_2 {
    public final int hashCode;
    public final z_2 owner;

    public OwnerSupplier(int i, z_2 owner) {
        this.hashCode = i;
        this.owner = owner;
    }

    @Override
    public final Object b() {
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
