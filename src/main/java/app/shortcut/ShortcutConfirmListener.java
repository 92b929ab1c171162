/*
 * Handles confirming the add-shortcut dialog: it reads the typed name and the shown icon, rounds
 * the icon, and asks the launcher to pin a home-screen shortcut that opens the site's preferred
 * URL in BrowserInterceptActivity. It returns early, leaving the dialog open, when the name is
 * blank or pinning is unsupported. On API 26 and up it uses ShortcutManager.requestPinShortcut;
 * below that it sends the legacy install broadcast. The dialog is dismissed once either request is
 * issued.
 */
package app.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.web.util.WebUtilsKt;

import com.ixvolix.unseenbasic.browsing.browserintercept.BrowserInterceptActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;
import com.ixvolix.unseenbasic.shortcuts.HomeScreenShortcutCreatorActivity;

public final class ShortcutConfirmListener implements MaterialDialog.SingleButtonCallback {

    public final HomeScreenShortcutCreatorActivity.AddShortcutDialog dialog;

    public ShortcutConfirmListener(HomeScreenShortcutCreatorActivity.AddShortcutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(MaterialDialog dialogInterface, DialogAction action) {

        EditText shortcutName = dialog.shortcutName;
        // Whitespace-only names count as empty: "  " trims to length 0 and the tap is ignored.
        boolean emptyName = String.valueOf(shortcutName == null ? null : shortcutName.getText()).trim().length() == 0;
        if (emptyName) {
            return;
        }

        Activity activity = dialog.activity;
        // No request is made and the dialog stays open when the launcher cannot pin shortcuts.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            return;
        }

        Resources resources = activity.getResources();
        ImageView imageView = dialog.iconView;
        Drawable iconDrawable = imageView == null ? null : imageView.getDrawable();
        Bitmap bitmap = iconDrawable == null ? null : WebUtilsKt.toBitmap(iconDrawable);

        RoundedBitmapDrawable roundedIcon = RoundedBitmapDrawableFactory.create(resources, bitmap);

        // Round the icon corners with a 20 px radius
        roundedIcon.setCornerRadius(20.0F);

        final Context context = activity;
        Website website = dialog.website;
        // The site's url becomes the shortcut id, while the launched intent uses preferredUrl
        // below, so the two may differ.
        final String id = website.url;

        // A TYPE_BITMAP icon holds a bitmap in c. The broadcast path below reads it back as a
        // Bitmap.
        IconCompat icon = IconCompat.createWithBitmap(WebUtilsKt.toBitmap(roundedIcon));

        Intent intent = new Intent(activity, BrowserInterceptActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK with CLEAR_TASK starts the activity in a fresh task, clearing whatever that
        // task held when the shortcut is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setData(Uri.parse(website.preferredUrl()));
        Intent[] intents = {intent};

        // Both labels use the untrimmed text, so " Site " keeps its spaces even though the
        // emptiness check trimmed them.
        String longLabel = String.valueOf(shortcutName == null ? null : shortcutName.getText());
        String shortLabel = String.valueOf(shortcutName == null ? null : shortcutName.getText());
        if (TextUtils.isEmpty(shortLabel)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }

        // ShortcutInfo and ShortcutManager exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setShortLabel(shortLabel)
                    .setIntents(intents);
            builder.setIcon(icon.toIcon());
            if (!TextUtils.isEmpty(longLabel)) {
                builder.setLongLabel(longLabel);
            }
            if (!TextUtils.isEmpty(null)) {
                builder.setDisabledMessage(null);
            }
            builder.setRank(0);
            // setLongLived exists only from API 29; older versions get the same false value stored
            // in the extras bundle instead.
            if (Build.VERSION.SDK_INT >= 29) {
                builder.setLongLived(false);
            } else {
                PersistableBundle persistableBundle = new PersistableBundle();
                persistableBundle.putBoolean("extraLongLived", false);
                builder.setExtras(persistableBundle);
            }
            // A null result sender means the app is not told whether the user accepted the pin.
            manager.requestPinShortcut(builder.build(), null);
        } else if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // Older launchers install the shortcut through a broadcast
            final Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // The legacy broadcast carries the launch intent and name as extras instead of a
            // ShortcutInfo.
            addIntent.putExtra("android.intent.extra.shortcut.INTENT", intents[0])
                    .putExtra("android.intent.extra.shortcut.NAME", shortLabel);
            icon.checkResource(context);
            int iconType = icon.mType;
            Bitmap shortcutIcon;
            // A bitmap is sent unchanged, a resource as a reference, an adaptive bitmap is
            // converted to a bitmap first, and any other type throws.
            if (iconType != Icon.TYPE_BITMAP) {
                if (iconType == Icon.TYPE_RESOURCE) {
                    try {
                        addIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                                Intent.ShortcutIconResource.fromContext(context.createPackageContext(icon.getResPackage(), 0),
                                        icon.mInt1));
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new IllegalArgumentException("Can't find package " + icon.getResPackage(), e);
                    }
                } else {
                    if (iconType != Icon.TYPE_ADAPTIVE_BITMAP) {
                        throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                    }
                    icon.addToShortcutIntent(addIntent, null, context);
                }
            } else {
                shortcutIcon = icon.getBitmap();
                addIntent.putExtra("android.intent.extra.shortcut.ICON", shortcutIcon);
            }
            // Launchers that handle this broadcast action install the shortcut from its extras.
            context.sendBroadcast(addIntent);
        }
        // Reached after either request path, never after the early returns above.
        dialogInterface.dismiss();
    }
}
