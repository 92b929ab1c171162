package app.ui;

import android.content.res.ColorStateList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Gives the progress bar a new progress tint once posted (a transparent one hides a finished bar).
 */
public final class ProgressTintRunnable implements Runnable {
    public final MaterialProgressBar progressBar;
    public final ColorStateList tint;

    public ProgressTintRunnable(MaterialProgressBar progressBar, ColorStateList tint) {
        this.progressBar = progressBar;
        this.tint = tint;
    }

    @Override
    public final void run() {
        this.progressBar.setProgressTintList(this.tint);
    }
}
