package app.browser.core.shared;

/**
 * A screen whose content can be cleared after the user confirms.
 */
public interface Clearable {
    void showDeleteConfirmation();
}
