package app.core.common.di.activity;

/**
 * Handed to BaseActivity.inject; the activities read the application graph through it.
 */
public interface ActivityComponent {
}
