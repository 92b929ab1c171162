/*
 * Opens an article image in ImageViewActivity when its view is tapped, passing the image URL as
 * the intent's data URI. Empty or null URLs are ignored, and a failed launch shows a long
 * unsupported-link toast instead of crashing.
 */
package app.browsing.article.image;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.browsing.article.ImageViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLinkClickListener implements View.OnClickListener {
    public final ArticleImageAdapter.ImageHolder holder;

    public ImageLinkClickListener(ArticleImageAdapter.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    @Override
    public final void onClick(View view) {
        ArticleImageAdapter.ImageHolder imageHolder = this.holder;
        Intrinsics.checkNotNullParameter(imageHolder, "this$0");
        // TextUtils.isEmpty is true for both null and an empty string, so a holder with no URL
        // makes the tap do nothing.
        if (!TextUtils.isEmpty(imageHolder.imageUrl)) {
            Intent intent = new Intent(imageHolder.view.getContext(), ImageViewActivity.class);
            intent.setData(Uri.parse(imageHolder.imageUrl));
            try {
                imageHolder.view.getContext().startActivity(intent);
            } catch (Exception unused) {
                Toast.makeText(imageHolder.view.getContext(), R.string.unsupported_link, Toast.LENGTH_LONG).show();
            }
        }
    }
}
