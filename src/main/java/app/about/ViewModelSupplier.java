package app.about;

import i5.a_2;
import j5.h_2;

/**
 * Returns F()'s d(), c() or i() by switchingField. AboutFragment uses these as store (0), factory
 * (1) and extras (2).
 */
public final class ViewModelSupplier extends h_2 implements a_2 {
    public final int switchingField;
    public final AboutFragment fragment;

    public ViewModelSupplier(AboutFragment fragment, int i) {
        super(0);
        this.switchingField = i;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        switch (this.switchingField) {
            case 0:
                return this.fragment.F().d();
            case 1:
                return this.fragment.F().c();
            default:
                return this.fragment.F().i();
        }
    }
}
