package app.core.common.di.activity;

import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

/**
 * Handed to BaseActivity.inject; the activities read the application graph through it.
 */
public interface ActivityComponent {

    void inject(PerAppSettingsActivity activity);
}
