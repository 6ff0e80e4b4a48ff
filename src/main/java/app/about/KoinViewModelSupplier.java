/*
 * Supplies the lazily created view models for the two fragments in this package. Each invoke()
 * gathers a view-model store, creation extras and a Koin scope, then asks Koin's resolveViewModel
 * for the class picked by kind. ImageViewerFragment's two holders and AboutFragment's toast holder
 * each wrap one instance in LazyKt.lazy, so invoke() normally runs once per holder.
 */
package app.about;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.feature.FileViewModel;
import app.feature.LocalizedToast;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Resolves a view model through Koin's resolveViewModel. Kind 0 gives FileViewModel and 1 gives LocalizedToast,
 * both for ImageViewerFragment; any other kind gives LocalizedToast for AboutFragment. provider
 * must be an OwnerSupplier. Its owner supplies the store, while owner supplies the extras and the scope;
 * every construction shown passes the same fragment for both.
 */
public final class KoinViewModelSupplier implements Function0 {
    public final int kind;
    public final Fragment owner;
    public final Function0 provider;

    public KoinViewModelSupplier(Fragment owner, Function0 provider, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageViewerFragment ownerFragment0 = (ImageViewerFragment) ((OwnerSupplier) provider).owner;
                // The store comes from the OwnerSupplier's owner field, not from its invoke().
                // Both refer to the same fragment here, so the view model lives as long as that
                // fragment.
                ViewModelStore ownerStore0 = ownerFragment0.getViewModelStore();
                ImageViewerFragment targetFragment0 = (ImageViewerFragment) owner;
                CreationExtras extras0 = targetFragment0.getDefaultViewModelCreationExtras();
                // getKoinScope() returns the fragment's Koin scope, from which Koin builds the
                // view model's dependencies.
                Scope scope0 = AndroidKoinScopeExtKt.getKoinScope(targetFragment0);
                KClass viewModelClass0 = Reflection.getOrCreateKotlinClass(FileViewModel.class);
                // The three nulls leave key, qualifier and parameters unset, so the default
                // FileViewModel instance in that store is returned or created.
                return GetViewModelKt.resolveViewModel(viewModelClass0, ownerStore0, null, extras0, null, scope0, null);
            case 1:
                ImageViewerFragment ownerFragment1 = (ImageViewerFragment) ((OwnerSupplier) provider).owner;
                ViewModelStore ownerStore1 = ownerFragment1.getViewModelStore();
                ImageViewerFragment targetFragment1 = (ImageViewerFragment) owner;
                CreationExtras extras1 = targetFragment1.getDefaultViewModelCreationExtras();
                Scope scope1 = AndroidKoinScopeExtKt.getKoinScope(targetFragment1);
                KClass viewModelClass1 = Reflection.getOrCreateKotlinClass(LocalizedToast.class);
                return GetViewModelKt.resolveViewModel(viewModelClass1, ownerStore1, null, extras1, null, scope1, null);
            default:
                // Casts fail with ClassCastException if the default kind is used with an
                // ImageViewerFragment, or if kind 0 or 1 is used with any other fragment.
                AboutFragment ownerFragment2 = (AboutFragment) ((OwnerSupplier) provider).owner;
                ViewModelStore ownerStore2 = ownerFragment2.getViewModelStore();
                AboutFragment targetFragment2 = (AboutFragment) owner;
                CreationExtras extras2 = targetFragment2.getDefaultViewModelCreationExtras();
                Scope scope2 = AndroidKoinScopeExtKt.getKoinScope(targetFragment2);
                KClass viewModelClass2 = Reflection.getOrCreateKotlinClass(LocalizedToast.class);
                // This LocalizedToast lives in AboutFragment's store, separate from the one that
                // kind 1 resolves for the image viewer.
                return GetViewModelKt.resolveViewModel(viewModelClass2, ownerStore2, null, extras2, null, scope2, null);
        }
    }
}
