package app.core.common.ui.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.core.common.di.activity.ActivityComponent;

import com.ixvolix.unseenbasic.Valvavex;

/**
 * Sets the subclass's layout and injects it from the activity component before the subclass's own
 * onCreate body runs, so views and injected members are ready there.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutRes();

    public abstract void inject(ActivityComponent activityComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        inject(((Valvavex) getApplication()).appComponents.activityComponent());
    }

    /**
     * The subclasses (Kotlin) look up views of their own layout, which are always there.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
