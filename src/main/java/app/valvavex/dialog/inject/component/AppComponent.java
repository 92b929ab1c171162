package app.valvavex.dialog.inject.component;

import app.browser.core.di.fragment.FragmentComponent;
import app.core.common.di.activity.ActivityComponent;

/**
 * The application graph, built once in Valvavex.onCreate; activities and fragments take their
 * subcomponents from it.
 */
public interface AppComponent {

    ActivityComponent activityComponent();

    FragmentComponent fragmentComponent();
}
