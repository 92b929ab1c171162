package d.o.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** androidx.fragment.app.BackStackRecord (package-private there): the transaction fm.beginTransaction() opens. */
public class a extends e0 {
    private final FragmentTransaction transaction;

    public a(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    @Override
    public e0 e(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public int c() {
        return transaction.commit();
    }
}
