package app.valvavex.dialog.inject.component;

import app.browser.core.di.fragment.FragmentComponent;
import app.core.common.di.activity.ActivityComponent;
import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

/**
 * The application graph, built once in Valvavex.onCreate; activities and fragments take their
 * subcomponents from it.
 */
public interface AppComponent {

    ActivityComponent activityComponent();

    FragmentComponent fragmentComponent();

    void inject(MaterialSearchView view);
}
