package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the settings activities; each sets its own content view.
 */
public class BaseActivity extends AppCompatActivity {
}
