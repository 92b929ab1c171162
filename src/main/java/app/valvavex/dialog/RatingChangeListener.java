/*
 * Rating bar listener that reports every rating change, with the bar and Context, to
 * Valvavex.onRatingSubmitted, then schedules the stored dialog to close one second later on the
 * main thread.
 */
package app.valvavex.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RatingBar;

import com.ixvolix.unseenbasic.Valvavex;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles changes in the star rating and dismisses the dialog a second later
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Context context;
    public final MaterialDialog dialog;

    public RatingChangeListener(Context context, MaterialDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Changes with fromUser false are reported too.
        Valvavex.onRatingSubmitted(ratingBar, context);
        try {
            // 1000 ms delay; a failure while posting is printed, not rethrown.
            new Handler(Looper.getMainLooper()).postDelayed(new DismissDialogRunnable(dialog), 1000);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
