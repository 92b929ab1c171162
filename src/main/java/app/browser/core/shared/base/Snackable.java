package app.browser.core.shared.base;

/**
 * A screen that can show a short message (a snackbar).
 */
public interface Snackable {
    void showMessage(String message);
}
