package com.ixvolix.unseenbasic.settings.browsingmode;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * The click listener Material's Snackbar.setAction puts on its action view: runs the listener, then
 * dismisses (the real one's dispatchDismiss(DISMISS_EVENT_ACTION) is protected; dismiss() is MANUAL).
 */
public final class SnackbarActionClickListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
