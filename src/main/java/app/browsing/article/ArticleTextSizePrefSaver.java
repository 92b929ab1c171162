package app.browsing.article;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.settings.ui.AppSettings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.article.ArticleActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that saves the seekbar's current progress as the article text size.
 */
public final class ArticleTextSizePrefSaver implements MaterialDialog.SingleButtonCallback {
    public final ArticleActivity activity;

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$noName_0");
        Intrinsics.checkNotNullParameter(action, "$noName_1");
        AppSettings preferences = activity.getPreferences();
        // Stores the raw progress under TEXT_SIZE_PREF. apply() updates memory at once and writes
        // to disk later, so an immediate read sees the new value.
        preferences.getSharedPreferences().edit().putInt(ArticleActivity.TEXT_SIZE_PREF, ((AppCompatSeekBar) dialog.findViewById(R.id.textSizeSeekbar)).getProgress()).apply();
    }

    public ArticleTextSizePrefSaver(ArticleActivity articleActivity) {
        this.activity = articleActivity;
    }
}
