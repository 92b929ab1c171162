package d.o.b;

import androidx.fragment.app.Fragment;

/** androidx.fragment.app.FragmentTransaction (the members the code calls). */
public abstract class e0 {
    public abstract e0 e(int containerViewId, Fragment fragment);

    public abstract int c();
}
