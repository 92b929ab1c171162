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
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import app.device.DeviceFeatures;
import app.ui.CallbackAnimatorListener;
import app.ui.NavigationSelectRunnable;
import app.websites.BrowserController;
import app.websites.TabOpener;

import com.ixvolix.unseenbasic.appdetect.AppDetectService;
import com.ixvolix.unseenbasic.data.website.model.Website;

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

/**
 * Static helpers for views, tabs, HTTP fetching and URL resolution; the handler fields are shared
 * static state.
 */
public final class WebUtilsKt implements g.a<AppDetectService> {
    public static b.j.b.a fallbackHandler;
    public static b.j.b.a primaryHandler;
    public static b.j.b.a quaternaryHandler;
    public static b.j.b.a secondaryHandler;
    public static b.j.b.a tertiaryHandler;

    /**
     * Throws IllegalStateException naming the class when t is null; otherwise does nothing.
     */
    public static <T> void checkSet(T t, Class<T> cls) {
        if (t == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    /**
     * Returns the direct children in index order in a new list; the receiver must be a ViewGroup
     * or the cast throws.
     */
    public static final ArrayList<View> getChildViews(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ArrayList<View> arrayList = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // Indices 0 until childCount
        IntRange range;
        if (childCount <= Integer.MIN_VALUE) {
            range = IntRange.Companion.getEMPTY();
        } else {
            // A count of 0 gives the range 0..-1, so no children are added.
            range = new IntRange(0, childCount - 1);
        }
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(viewGroup.getChildAt(it.nextInt()));
        }
        return arrayList;
    }

    public static final void hideView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(8);
    }

    // Downloads the page and returns only its <head> section
    public static String fetchHead(String str) throws IOException {
        String str3 = "";
        HttpURLConnection openConnection2 = openConnection2(str, 10000);
        // Must be set before the first response access on the next line, which sends the request.
        openConnection2.setInstanceFollowRedirects(true);
        String contentEncoding = openConnection2.getContentEncoding();
        InputStream inputStream;
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            inputStream = new GZIPInputStream(openConnection2.getInputStream());
        } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("deflate")) {
            // HTTP's deflate is zlib-wrapped, which the default Inflater expects.
            inputStream = new InflaterInputStream(openConnection2.getInputStream(), new Inflater());
        } else {
            inputStream = openConnection2.getInputStream();
        }
        String contentType = openConnection2.getContentType();
        String[] strArr = new String[0];
        if (contentType != null) {
            strArr = contentType.split(";");
        }
        // The last charset= parameter wins, lowercased, so "text/html; Charset=UTF-8" gives
        // "utf-8".
        for (String str4 : strArr) {
            String lowerCase = str4.trim().toLowerCase();
            if (lowerCase.startsWith("charset=")) {
                str3 = lowerCase.substring(8);
            }
        }
        if (str3.length() == 0) {
            str3 = "ISO-8859-1";
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            // An unknown charset name throws here; the catch below logs it and the method returns
            // "".
            inputStreamReader = new InputStreamReader(inputStream, str3);
            bufferedReader = new BufferedReader(inputStreamReader);
            // Capture runs from the line containing "<head" through the line containing "</head>".
            // Lines are joined without line breaks, and a page with no "<head" yields "".
            boolean z2 = false;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (readLine.contains("<head")) {
                    z2 = true;
                }
                if (z2) {
                    sb.append(readLine);
                }
                if (readLine.contains("</head>")) {
                    break;
                }
            }
        } catch (IOException e) {
            // Read errors are only logged, so partial text can be returned; connection errors
            // before this try still propagate.
            n.a.a.c(e);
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
        String str2 = sb.toString();
        openConnection2.disconnect();
        try {
            inputStream.close();
        } catch (Exception unused6) {
        }
        return str2;
    }

    /**
     * Each set bit in i2 replaces the matching argument with its default; obj is ignored. The same
     * scheme applies to the three methods below.
     */
    public static void openTab(TabOpener tabOpener, Context context, Website website, boolean z, boolean z2, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        if ((i2 & 8) != 0) {
            z2 = false;
        }
        ((BrowserController) tabOpener).openWebsite(context, website, z, z2);
    }

    public static void openTabWithList(TabOpener tabOpener, Context context, Website website, boolean z, boolean z2, List list, boolean z3, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        if ((i2 & 16) != 0) {
            list = null;
        }
        if ((i2 & 32) != 0) {
            z3 = false;
        }
        ((BrowserController) tabOpener).openWebsiteWithList(context, website, z, z2, list, z3);
    }

    public static void openWebsite(TabOpener tabOpener, Context context, Website website, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = true;
        }
        if ((i2 & 8) != 0) {
            z2 = false;
        }
        if ((i2 & 16) != 0) {
            z3 = false;
        }
        if ((i2 & 32) != 0) {
            z4 = false;
        }
        if ((i2 & 64) != 0) {
            z5 = false;
        }
        ((BrowserController) tabOpener).launchWebsite(context, website, z, z2, z3, z4, z5);
    }

    public static void openUrl(TabOpener tabOpener, Context context, String str, boolean z, boolean z2, boolean z3, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            z = false;
        }
        if ((i2 & 8) != 0) {
            z2 = false;
        }
        if ((i2 & 16) != 0) {
            z3 = false;
        }
        ((BrowserController) tabOpener).openLink(context, str, z, z2, z3);
    }

    @TargetApi(21)
    public static void setRippleColor(Drawable drawable, int i2) {
        // On API 21 and up, drawables that are not RippleDrawable are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            if (RippleDrawable.class.isInstance(drawable)) {
                ((RippleDrawable) drawable).setColor(ColorStateList.valueOf(i2));
            }
        } else {
            d.i.b.d_2.w0(drawable, i2);
        }
    }

    public static final void postSelectItem(BottomNavigation bottomNavigation, int i2) {
        Intrinsics.checkNotNullParameter(bottomNavigation, "<this>");
        // Selection is queued on the view's message queue instead of being applied immediately.
        bottomNavigation.post(new NavigationSelectRunnable(bottomNavigation, i2));
    }

    public static final void showView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(0);
    }

    public static final Bitmap toBitmap(Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Bitmap bitmap = null;
        // A BitmapDrawable's own bitmap is returned directly, without drawing.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                Bitmap bitmap2 = bitmapDrawable.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap2, "bitmap");
                return bitmap2;
            }
        }
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // Drawables with no intrinsic size are drawn into a 1x1 bitmap.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // This overwrites the drawable's bounds to match the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return bitmap;
    }

    public static final Uri toUri(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Uri uri = Uri.parse(str);
        Intrinsics.checkNotNullExpressionValue(uri, "toUri");
        return uri;
    }

    public static HttpURLConnection openConnection2(String str, int i2) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        // Headers must be set before the connection is opened. Advertising gzip and deflate is why
        // fetchHead decodes both encodings.
        httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (iPad; CPU OS 6_0 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10A5376e Safari/8536.25");
        httpURLConnection.setRequestProperty("Accept", "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip, deflate");
        // i2 is in milliseconds and applies separately to connecting and to each read.
        httpURLConnection.setConnectTimeout(i2);
        httpURLConnection.setReadTimeout(i2);
        return httpURLConnection;
    }

    @SuppressLint("RtlHardcoded")
    public static boolean isRightGravity(int i2) {
        return i2 == 5;
    }

    public static Spanned htmlToSpanned(String str) {
        // Only API 24 and up accept a flags argument; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(str, 63);
        }
        return Html.fromHtml(str);
    }

    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Unwraps nested wrappers until an Activity is found; a non-wrapper base, such as the
            // application context, yields null.
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static int resolveThemeAttribute(Context context, int i2) {
        TypedValue typedValue = new TypedValue();
        // The true flag follows references to their final value. Only data is returned, which
        // stays 0 if the attribute is not found.
        context.getTheme().resolveAttribute(i2, typedValue, true);
        return typedValue.data;
    }

    @TargetApi(21)
    public static ActivityManager.RecentTaskInfo getRecentTaskInfo(ActivityManager.AppTask appTask) {
        try {
            return appTask.getTaskInfo();
        } catch (Exception e2) {
            n.a.a.a("Failed to retrieve task info: %s", e2.toString());
            return null;
        }
    }

    // Follows at most three redirects using HEAD requests
    public static String resolveRedirects(String str) {
        // At most three hops; if the third still redirects, its target is returned unchecked.
        for (int i2 = 0; i2 < 3; i2++) {
            HttpURLConnection httpURLConnection = null;
            String str2;
            try {
                httpURLConnection = openConnection2(str, 10000);
                // Redirects are disabled so each Location header is seen and counted here. HEAD
                // avoids downloading bodies.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("HEAD");
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                if (responseCode >= 300 && responseCode < 400) {
                    // A missing Location header makes resolveUrl throw; the catch keeps the
                    // current URL, which ends the walk.
                    str2 = resolveUrl(str, httpURLConnection.getHeaderField("Location"));
                } else {
                    str2 = str;
                }
            } catch (Exception unused) {
                str2 = str;
            } catch (Throwable th) {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                throw th;
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            n.a.a.a("Redirect: %s", str2);
            // Comparison ignores case, so a redirect differing only in letter case counts as no
            // change.
            if (str2.equalsIgnoreCase(str)) {
                return str;
            }
            str = str2;
        }
        return str;
    }

    public static String resolveUrl(String str, String str2) {
        // Any value starting with "http" is treated as absolute.
        if (str2.startsWith("http")) {
            return str2;
        }
        // A bare favicon name is treated as root-relative.
        if ("favicon.ico".equals(str2)) {
            str2 = "/favicon.ico";
        }
        if (str2.startsWith("//")) {
            // Protocol-relative values get https only when the base URL itself starts with
            // "https:".
            if (str.startsWith("https:")) {
                return b.c.a.a.a.h("https:", str2);
            }
            return b.c.a.a.a.h("http:", str2);
        } else if (str2.startsWith("/")) {
            // The base URL's scheme is kept, so an https page resolves to https.
            StringBuilder q = b.c.a.a.a.q(str.startsWith("https://") ? "https://" : "http://");
            if (str.startsWith("http://")) {
                str = str.substring(7);
            } else if (str.startsWith("https://")) {
                str = str.substring(8);
            }
            int indexOf = str.indexOf("/");
            if (indexOf > 0) {
                str = str.substring(0, indexOf);
            }
            return b.c.a.a.a.j(q, str, str2);
        } else if (str2.startsWith("../")) {
            int lastIndexOf = str.lastIndexOf("/");
            if (lastIndexOf > 0 && lastIndexOf + 1 < str.length()) {
                str = str.substring(0, lastIndexOf + 1);
            }
            return b.c.a.a.a.h(str, str2);
        } else {
            // Other relative forms, such as "img.png", are returned unresolved.
            return str2;
        }
    }

    public static void revealView(View view, Function0 function0, int i2) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Shows the view without animation when reveal is unsupported, when the view has no layout
        // yet, or when its visibility already matches what showView sets.
        if (!DeviceFeatures.supportsCircularReveal || !view.isLaidOut() || view.getVisibility() == 0) {
            showView(view);
            return;
        }
        // The radius reaches the corners. For a 200x100 view it is hypot(100, 50), about 111.8;
        // odd sizes lose half a pixel to integer division.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0.0f, (float) Math.hypot(view.getWidth() / 2, view.getHeight() / 2));
        createCircularReveal.addListener(new CallbackAnimatorListener(function0));
        // The view is made visible before the animation starts so the reveal can be seen.
        showView(view);
        createCircularReveal.start();
    }

    public static <T> T requireNonNullWithMessage(T t, String str) {
        if (t != null) {
            return t;
        }
        // str becomes the exception message.
        throw new NullPointerException(str);
    }
}
