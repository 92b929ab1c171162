/*
 * Supplies one shared, stateless ValueCallback that accepts a result and does nothing further with
 * it.
 */
package app.valvavex.dialog;

import android.webkit.ValueCallback;

/**
 * Ignores the received boolean value
 */
public final class BooleanValueCallback implements ValueCallback {
    public static final BooleanValueCallback INSTANCE = new BooleanValueCallback();

    @Override
    public final void onReceiveValue(Object value) {
        // Null passes this cast; any non-Boolean value makes it throw ClassCastException.
        Boolean boolResult = (Boolean) value;
    }
}
