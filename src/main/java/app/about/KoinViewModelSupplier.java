package app.about;

import A3.K0_2;
import A3.r0_2;
import F0.z_2;
import J0.c_2;
import app.feature.FileViewModel;
import app.feature.LocalizedToast;
import androidx.lifecycle.i0_2;
import i5.a_2;
import j5.d_2;
import j5.l_2;

/**
 * Resolves a view model through K0_2.a. Code 0 gives FileViewModel and 1 gives LocalizedToast,
 * both for ImageViewerFragment; any other code gives LocalizedToast for AboutFragment. provider
 * must be an OwnerSupplier. Its owner supplies the store, while owner supplies c() and the scope;
 * every construction shown passes the same fragment for both.
 */
public final class KoinViewModelSupplier implements a_2 {
    public final int hashCode;
    public final z_2 owner;
    public final a_2 provider;

    public KoinViewModelSupplier(z_2 owner, a_2 provider, int i) {
        super();
        this.hashCode = i;
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final Object b() {
        switch (this.hashCode) {
            case 0:
                ImageViewerFragment ownerFragment0 = (ImageViewerFragment) ((OwnerSupplier) provider).owner;
                i0_2 ownerStore0 = ownerFragment0.d();
                ImageViewerFragment targetFragment0 = (ImageViewerFragment) owner;
                c_2 creationCallback0 = targetFragment0.c();
                Q5.a_2 scope0 = r0_2.a(targetFragment0);
                d_2 viewModelClass0 = l_2.a(FileViewModel.class);
                return K0_2.a(viewModelClass0, (i0_2) ownerStore0, (c_2) creationCallback0, null, (Q5.a_2) scope0, null);
            case 1:
                ImageViewerFragment ownerFragment1 = (ImageViewerFragment) ((OwnerSupplier) provider).owner;
                i0_2 ownerStore1 = ownerFragment1.d();
                ImageViewerFragment targetFragment1 = (ImageViewerFragment) owner;
                c_2 creationCallback1 = targetFragment1.c();
                Q5.a_2 scope1 = r0_2.a(targetFragment1);
                d_2 viewModelClass1 = l_2.a(LocalizedToast.class);
                return K0_2.a(viewModelClass1, (i0_2) ownerStore1, (c_2) creationCallback1, null, (Q5.a_2) scope1, null);
            default:
                AboutFragment ownerFragment2 = (AboutFragment) ((OwnerSupplier) provider).owner;
                i0_2 ownerStore2 = ownerFragment2.d();
                AboutFragment targetFragment2 = (AboutFragment) owner;
                c_2 creationCallback2 = targetFragment2.c();
                Q5.a_2 scope2 = r0_2.a(targetFragment2);
                d_2 viewModelClass2 = l_2.a(LocalizedToast.class);
                return K0_2.a(viewModelClass2, (i0_2) ownerStore2, (c_2) creationCallback2, null, (Q5.a_2) scope2, null);
        }
    }
}
