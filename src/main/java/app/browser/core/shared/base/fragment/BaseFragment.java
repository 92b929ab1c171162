/*
 * Subclasses supply a layout resource and an inject override. onAttach runs the injection before
 * onCreateView inflates the layout, so injected members are ready when the views are built.
 */
package app.browser.core.shared.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.browser.core.di.fragment.FragmentComponent;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * A page that inflates its layout and gets its members from the fragment component when attached.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void inject(FragmentComponent fragmentComponent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context must be a Valvavex instance, or this cast throws
        // ClassCastException.
        inject(((Valvavex) context.getApplicationContext()).appComponents.fragmentComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
