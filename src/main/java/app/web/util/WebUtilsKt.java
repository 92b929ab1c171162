/*
 * Static helpers for the web layer: view visibility and circular reveal, drawable and string
 * conversion, context and theme lookups, and small HTTP utilities. openConnection sets the shared
 * headers and timeouts. fetchHead uses it to download a page and keep only its head section, and
 * resolveRedirects uses it for HEAD requests, with resolveUrl making each Location value absolute.
 * The open* tab methods take a bitmask of arguments to replace with defaults, then cast the
 * TabOpener to BrowserController and delegate to it.
 */
package app.web.util;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.core.graphics.drawable.DrawableCompat;

import app.device.DeviceFeatures;
import app.ui.CallbackAnimatorListener;
import app.ui.NavigationSelectRunnable;
import app.websites.BrowserController;
import app.websites.TabOpener;

import com.ixvolix.unseenbasic.data.website.model.Website;
import com.mikepenz.iconics.IconicsDrawable;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import timber.log.Timber;

public final class WebUtilsKt {
    public static IconicsDrawable fallbackHandler;
    public static IconicsDrawable primaryHandler;
    public static IconicsDrawable quaternaryHandler;
    public static IconicsDrawable secondaryHandler;
    public static IconicsDrawable tertiaryHandler;

    /**
     * Throws IllegalStateException naming the class when value is null; otherwise does nothing.
     */
    public static <T> void checkSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /**
     * The cast makes any non-ViewGroup fail with ClassCastException; children come back in index
     * order, e.g. childCount 3 gives indices 0, 1, 2 and childCount 0 gives an empty list.
     */
    public static final ArrayList<View> getChildViews(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ArrayList<View> children = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // Indices 0 until childCount
        IntRange range;
        if (childCount <= Integer.MIN_VALUE) {
            range = IntRange.Companion.getEMPTY();
        } else {
            range = new IntRange(0, childCount - 1);
        }
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            children.add(viewGroup.getChildAt(it.nextInt()));
        }
        return children;
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    public static final void hideView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    // Downloads the page and returns only its <head> section
    public static String fetchHead(String url) throws IOException {
        // Stays empty unless the Content-Type header names a charset, and ISO-8859-1 is used in
        // that case.
        String charset = "";
        HttpURLConnection connection = openConnection(url, 10000);
        connection.setInstanceFollowRedirects(true);
        // Reading the encoding opens the connection. Android's HttpURLConnection leaves the body
        // encoded when the caller sets Accept-Encoding, as openConnection does, so gzip and
        // deflate are unwrapped here and any other encoding is read raw.
        String contentEncoding = connection.getContentEncoding();
        InputStream inputStream;
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            inputStream = new GZIPInputStream(connection.getInputStream());
        } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("deflate")) {
            // HTTP's deflate is zlib-wrapped, which the default Inflater expects.
            inputStream = new InflaterInputStream(connection.getInputStream(), new Inflater());
        } else {
            inputStream = connection.getInputStream();
        }
        String contentType = connection.getContentType();
        String[] contentTypeParts = new String[0];
        if (contentType != null) {
            contentTypeParts = contentType.split(";");
        }
        // E.g. "text/html; Charset=UTF-8" splits into "text/html" and " Charset=UTF-8", which
        // trims and lowercases to "charset=utf-8" and yields "utf-8"; if several parts match, the
        // last one wins.
        for (String part : contentTypeParts) {
            String parameter = part.trim().toLowerCase();
            if (parameter.startsWith("charset=")) {
                charset = parameter.substring(8);
            }
        }
        if (charset.length() == 0) {
            charset = "ISO-8859-1";
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // An unknown charset name throws UnsupportedEncodingException here, which is an
            // IOException, so it is logged below and an empty string is returned.
            inputStreamReader = new InputStreamReader(inputStream, charset);
            bufferedReader = new BufferedReader(inputStreamReader);
            // Whole lines are kept from the first one containing "<head" through the one
            // containing "</head>", joined without their line breaks, so text sharing those lines
            // outside the tags is kept too. Without "<head" the result is empty, and without
            // "</head>" reading runs to the end of the body.
            boolean inHead = false;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (readLine.contains("<head")) {
                    inHead = true;
                }
                if (inHead) {
                    sb.append(readLine);
                }
                if (readLine.contains("</head>")) {
                    break;
                }
            }
        } catch (IOException e) {
            // Read failures are logged, not thrown, so the caller gets whatever was collected;
            // failures earlier, while connecting or opening the stream, still propagate to the
            // caller.
            Timber.e(e);
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception unused) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused2) {
                }
            }
        }
        String head = sb.toString();
        connection.disconnect();
        try {
            inputStream.close();
        } catch (Exception unused6) {
        }
        return head;
    }

    /**
     * Each set bit in defaultMask replaces the matching argument with its default; the last
     * argument is ignored. The same
     * scheme applies to the three methods below.
     */
    public static void openTab(TabOpener tabOpener, Context context, Website website, boolean newTab, boolean incognito, int defaultMask, Object unused) {
        // E.g. defaultMask 12 sets bits 4 and 8, so newTab and incognito both become false; bits 1
        // and 2 are not checked. The cast below fails unless the TabOpener is a BrowserController.
        if ((defaultMask & 4) != 0) {
            newTab = false;
        }
        if ((defaultMask & 8) != 0) {
            incognito = false;
        }
        ((BrowserController) tabOpener).openWebsite(context, website, newTab, incognito);
    }

    public static void openTabWithList(TabOpener tabOpener, Context context, Website website, boolean newTab, boolean incognito, List list, boolean webHead, int defaultMask, Object unused) {
        // Bit 8 is not checked here, so incognito always keeps the passed value; bit 16 resets
        // list to null and bit 32 resets webHead to false.
        if ((defaultMask & 4) != 0) {
            newTab = false;
        }
        if ((defaultMask & 16) != 0) {
            list = null;
        }
        if ((defaultMask & 32) != 0) {
            webHead = false;
        }
        ((BrowserController) tabOpener).openWebsiteWithList(context, website, newTab, incognito, list, webHead);
    }

    public static void openWebsite(TabOpener tabOpener, Context context, Website website, boolean trackTab, boolean newTab, boolean customTab, boolean article, boolean incognito, int defaultMask, Object unused) {
        // trackTab is the only flag here whose default is true; e.g. defaultMask 68 (4 + 64)
        // forces trackTab true and incognito false and leaves the other three as passed.
        if ((defaultMask & 4) != 0) {
            trackTab = true;
        }
        if ((defaultMask & 8) != 0) {
            newTab = false;
        }
        if ((defaultMask & 16) != 0) {
            customTab = false;
        }
        if ((defaultMask & 32) != 0) {
            article = false;
        }
        if ((defaultMask & 64) != 0) {
            incognito = false;
        }
        ((BrowserController) tabOpener).launchWebsite(context, website, trackTab, newTab, customTab, article, incognito);
    }

    public static void openUrl(TabOpener tabOpener, Context context, String url, boolean newTab, boolean webHead, boolean incognito, int defaultMask, Object unused) {
        // Bits 4, 8 and 16 reset newTab, webHead and incognito to false, in that order.
        if ((defaultMask & 4) != 0) {
            newTab = false;
        }
        if ((defaultMask & 8) != 0) {
            webHead = false;
        }
        if ((defaultMask & 16) != 0) {
            incognito = false;
        }
        ((BrowserController) tabOpener).openLink(context, url, newTab, webHead, incognito);
    }

    @TargetApi(21)
    public static void setRippleColor(Drawable drawable, int color) {
        // From API 21 only a RippleDrawable is recolored and any other drawable is left unchanged;
        // below API 21 the whole drawable is tinted instead.
        if (Build.VERSION.SDK_INT >= 21) {
            if (RippleDrawable.class.isInstance(drawable)) {
                ((RippleDrawable) drawable).setColor(ColorStateList.valueOf(color));
            }
        } else {
            DrawableCompat.setTint(drawable, color);
        }
    }

    public static final void postSelectItem(BottomNavigation bottomNavigation, int index) {
        Intrinsics.checkNotNullParameter(bottomNavigation, "<this>");
        // The selection is posted to the view's message queue rather than applied now, so it runs
        // on the UI thread after the current work finishes.
        bottomNavigation.post(new NavigationSelectRunnable(bottomNavigation, index));
    }

    public static final void showView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    public static final Bitmap toBitmap(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Bitmap bitmap = null;
        // A BitmapDrawable that holds a bitmap returns that bitmap directly, without drawing into
        // a new one.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                Bitmap bitmap2 = bitmapDrawable.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                return bitmap2;
            }
        }
        // A drawable without an intrinsic size, such as a ColorDrawable that reports -1, is drawn
        // into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are set to the bitmap size and stay that way after drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return bitmap;
    }

    public static final Uri toUri(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        // Uri.parse does not validate, so malformed text still yields a Uri rather than an
        // exception.
        Uri uri = Uri.parse(string);
        Intrinsics.checkNotNullExpressionValue(uri, "toUri");
        return uri;
    }

    public static HttpURLConnection openConnection(String url, int timeout) throws IOException {
        // Only configures the request; nothing is sent until a caller connects or reads from it.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (iPad; CPU OS 6_0 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10A5376e Safari/8536.25");
        httpURLConnection.setRequestProperty("Accept", "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip, deflate");
        // timeout is in milliseconds and applies separately to connecting and to each read.
        httpURLConnection.setConnectTimeout(timeout);
        httpURLConnection.setReadTimeout(timeout);
        return httpURLConnection;
    }

    @SuppressLint("RtlHardcoded")
    public static boolean isRightGravity(int gravity) {
        // Exact comparison: Gravity.RIGHT (5) matches, but RIGHT combined with a vertical flag,
        // e.g. RIGHT | CENTER_VERTICAL (21), does not, and neither does Gravity.END.
        return gravity == Gravity.RIGHT;
    }

    public static Spanned htmlToSpanned(String html) {
        // From Android N compact mode is used, which separates block elements with single line
        // breaks; older versions fall back to the one-argument parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        }
        return Html.fromHtml(html);
    }

    public static Activity findActivity(Context context) {
        // Walks down through nested ContextWrapper base contexts until an Activity is found; an
        // application context or null yields null.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static int resolveThemeAttribute(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value. data holds it raw,
        // e.g. a color int, and an attribute missing from the theme leaves it at 0.
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        return typedValue.data;
    }

    @TargetApi(21)
    public static ActivityManager.RecentTaskInfo getRecentTaskInfo(ActivityManager.AppTask appTask) {
        // Any exception is logged and turned into null, so callers must handle a null result.
        try {
            return appTask.getTaskInfo();
        } catch (Exception e) {
            Timber.d("Failed to retrieve task info: %s", e.toString());
            return null;
        }
    }

    // Follows at most three redirects using HEAD requests
    public static String resolveRedirects(String url) {
        for (int hop = 0; hop < 3; hop++) {
            HttpURLConnection httpURLConnection = null;
            String target;
            try {
                httpURLConnection = openConnection(url, 10000);
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("HEAD");
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                // A 3xx reply without Location passes null to resolveUrl, whose
                // NullPointerException is caught below and ends the loop with the current URL.
                if (responseCode >= 300 && responseCode < 400) {
                    target = resolveUrl(url, httpURLConnection.getHeaderField("Location"));
                } else {
                    target = url;
                }
            } catch (Exception unused) {
                // Any failure, from a malformed URL to a timeout, ends the chain at the URL
                // reached so far.
                target = url;
            } catch (Throwable th) {
                // Errors that are not Exceptions still release the connection before being
                // rethrown.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                throw th;
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            Timber.d("Redirect: %s", target);
            if (target.equalsIgnoreCase(url)) {
                return url;
            }
            url = target;
        }
        return url;
    }

    public static String resolveUrl(String baseUrl, String link) {
        // Anything starting with "http", https included, is taken as absolute and returned as is.
        if (link.startsWith("http")) {
            return link;
        }
        // A bare "favicon.ico" is treated as root-relative, so it resolves against the host.
        if ("favicon.ico".equals(link)) {
            link = "/favicon.ico";
        }
        if (link.startsWith("//")) {
            if (baseUrl.startsWith("https:")) {
                return "https:" + link;
            }
            return "http:" + link;
        } else if (link.startsWith("/")) {
            // The base URL's scheme is kept, so an https page resolves to https.
            StringBuilder builder = new StringBuilder(baseUrl.startsWith("https://") ? "https://" : "http://");
            if (baseUrl.startsWith("http://")) {
                baseUrl = baseUrl.substring(7);
            } else if (baseUrl.startsWith("https://")) {
                baseUrl = baseUrl.substring(8);
            }
            int indexOf = baseUrl.indexOf("/");
            if (indexOf > 0) {
                baseUrl = baseUrl.substring(0, indexOf);
            }
            return builder.append(baseUrl).append(link).toString();
        } else if (link.startsWith("../")) {
            int lastIndexOf = baseUrl.lastIndexOf("/");
            if (lastIndexOf > 0 && lastIndexOf + 1 < baseUrl.length()) {
                baseUrl = baseUrl.substring(0, lastIndexOf + 1);
            }
            return baseUrl + link;
        } else {
            // Other relative forms, such as "img.png", are returned unchanged rather than
            // resolved.
            return link;
        }
    }

    public static void revealView(View view, Function0 onEnd, int defaultMask) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Shows the view at once when the device lacks circular reveal, the view has not been laid
        // out, or it is already visible; onEnd is not called on that path.
        if (!DeviceFeatures.supportsCircularReveal || !view.isLaidOut() || view.getVisibility() == View.VISIBLE) {
            showView(view);
            return;
        }
        // The circle grows from the center to the half-diagonal, which reaches the corners, e.g. a
        // 200x100 view starts at (100, 50) and ends at a radius of about 111.8; the halves use
        // integer division.
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0.0f, (float) Math.hypot(view.getWidth() / 2, view.getHeight() / 2));
        reveal.addListener(new CallbackAnimatorListener(onEnd));
        // The view must be visible before start so the expanding clip is drawn; onEnd runs from
        // the listener when the animation ends.
        showView(view);
        reveal.start();
    }

    public static <T> T requireNonNullWithMessage(T value, String message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(message);
    }
}
