/*
 * Sets up the app once per process and holds the static helpers that the rest of the app calls
 * with a Context. onCreate initialises Paper storage, builds the dependency component to get the
 * shared BrowserController, starts Mobile Ads and then calls initialize. initialize sets prefs,
 * registers this object as the static update listener, installs remote config defaults and starts
 * the ad timer. Update checks send their result back into showUpdateDialog, password prompts end
 * in unlockAndReload, and both interstitial paths share the static timestamp and delay fields.
 * Static state such as unlocked, blockedPatterns and the ad timers lasts for the whole process.
 */
package com.ixvolix.unseenbasic;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.Toast;

import app.valvavex.dialog.BooleanValueCallback;
import app.valvavex.dialog.FeedbackEmailListener;
import app.valvavex.dialog.ExitListener;
import app.valvavex.dialog.FetchConfigRunnable;
import app.valvavex.dialog.RateAppListener;
import app.valvavex.dialog.LongDelayCallback;
import app.valvavex.dialog.UpdateAppListener;
import app.valvavex.dialog.PasswordCheckListener;
import app.valvavex.dialog.PasswordRemoveListener;
import app.valvavex.dialog.RatingChangeListener;
import app.valvavex.dialog.ShortDelayCallback;
import app.di.AppModule;
import app.valvavex.dialog.inject.component.AppComponent;
import app.valvavex.dialog.inject.component.ContextModule;
import app.valvavex.dialog.inject.component.DaggerAppComponent;
import app.valvavex.dialog.update.ForceUpdateChecker;
import app.websites.BrowserController;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import io.paperdb.Paper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class Valvavex extends MultiDexApplication
        implements ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Default shared preferences, assigned only in initialize; until then it is null, and
     * skipThisUpdate and showUpdateDialog both read it.
     */
    public SharedPreferences prefs;

    /**
     * Listener invoked with the result of an update check.
     */
    public static ForceUpdateChecker.OnUpdateNeededListener updateListener ;

    // elapsed realtime of the last ad attempt and the minimum seconds between attempts
    public static long lastInterstitialTime;
    /**
     * Both delays start at 0, so the first attempt after initialize needs only one whole second to
     * have passed; each attempt that passes the gate sets its delay to 20 seconds.
     */
    public static int adDelaySeconds;
    public static int messengerAdDelaySeconds;

    /**
     * Property to store pending check status.
     */
    public static boolean updateCheckPending;

    /**
     * Browser controller taken from the dependency component in onCreate; it is null before
     * onCreate runs.
     */
    public static BrowserController controller;

    /**
     * Process-wide unlock flag: once unlockAndReload sets it, requirePassword skips the prompt
     * until the process ends.
     */
    public static boolean unlocked = false;

    static {
        "aHR0cHM6Ly9tLmZhY2Vib29rLmNvbS9GYWNlVW5zZWVuLw==".toCharArray();
        // Set in the static initializer, so vector drawables can be loaded from resources through
        // AppCompat before any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * URL patterns loaded by loadBlockedPatterns().
     */
    public static String[] blockedPatterns;

    /**
     * Component built in onCreate; onCreate casts it to AppComponentImpl to reach the browser
     * controller provider.
     */
    public AppComponent appComponents;

    /**
     * Load callbacks of the two interstitial ads; their show callbacks are ShortDelayCallback and LongDelayCallback.
     */
    public abstract static class ShortDelayListener extends InterstitialAdLoadCallback {
    }

    public abstract static class LongDelayListener extends InterstitialAdLoadCallback {
    }

    public static void startUpdateCheck(Context context) {
        ForceUpdateChecker.Builder updateBuilder = ForceUpdateChecker.with(context);
        // Uses the static updateListener, which initialize sets to this application, so results
        // arrive in showUpdateDialog only after initialize has run.
        updateBuilder.setListener(updateListener);
        updateBuilder.check();
    }

    public static void resetUpdateSkip(Context context) {
        // Prepares a manual re-check: the pending flag makes showUpdateDialog report "no new
        // updates" when up to date, and clearing the skip key for the current remote version (for
        // version "3", SkipThisUpdate_3) lets the update dialog appear again.
        updateCheckPending = true;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("SkipThisUpdate_"
                        + FirebaseRemoteConfig.getInstance().getString("basic_force_update_current_version"), false)
                .apply();

        scheduleReload(context);
    }

    /**
     * Marks the app as unlocked, schedules a reload and shows the given view,
     * reloading it first if it is a WebView.
     */
    public static void unlockAndReload(Context context, View view) {
        // Set first, so any later requirePassword call in this process skips the prompt.
        unlocked = true;

        scheduleReload(context);

        if (view != null) {
            // Only WebViews are reloaded; other views are just made visible, and a null view skips
            // both steps.
            if (view instanceof WebView) {
                ((WebView)view).reload();
            }

            view.setVisibility(View.VISIBLE);
        }
    }



    public static void showRatingDialog(final Context context) {
        // Shows the rate_app layout in a dialog with a star icon.
        View view = View.inflate(context, R.layout.rate_app, null);
        final RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

        final IconicsDrawable icon = new IconicsDrawable(context);
        icon.icon(CommunityMaterial.Icon.cmd_star);
        icon.colorRes(R.color.accent);
        icon.sizeDp(24);


        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.icon(icon);
        builder.customView(view, false);
        final MaterialDialog dialog = builder.show();

        // Attached after show() because the listener is given the dialog that show() returns.
        ratingBar.setOnRatingBarChangeListener
                (new RatingChangeListener(context, dialog));
    }

    /**
     * Asks for the password if one is set, and unlocks the page once it is verified.
     */
    public static void requirePassword(final Context context, final View view) {
        // gets the default preferences
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        final String expectedPassword = Valvavex.decodeBase64(prefs.getString("AppPassword", ""));
        // Prompts only when a password is stored and this process is not yet unlocked; otherwise
        // the else branch unlocks directly.
        if (!TextUtils.isEmpty(expectedPassword) && !unlocked) {
            final View passwordView = LayoutInflater.from(context).inflate(R.layout.start_password, null);
            final TextInputEditText passwordET = (TextInputEditText) passwordView.findViewById(R.id.edit_text_enterP);

            final MaterialDialog.Builder mdEnterPass = new MaterialDialog.Builder(context);
            mdEnterPass.customView(passwordView, false);
            mdEnterPass.positiveText(context.getResources().getString(R.string.Enter));

            // The Enter button is handled by PasswordCheckListener with the decoded password, and
            // Reset Password by PasswordRemoveListener with the same preferences and view.
            final PasswordCheckListener enterPasswordListener = new PasswordCheckListener(passwordET, expectedPassword, context, view);
            mdEnterPass.onPositive(enterPasswordListener);
            mdEnterPass.negativeText(context.getResources().getString(R.string.ResetPassword));
            mdEnterPass.onNegative(new PasswordRemoveListener(prefs, context, view));
            // Not cancelable and no auto-dismiss, so back presses and taps outside do nothing, and
            // the buttons close the dialog only if their listeners do.
            mdEnterPass.cancelable(false);
            mdEnterPass.autoDismiss(false);

            final MaterialDialog dialog = mdEnterPass.show();

            // Unlocks as soon as the typed text equals the password, without pressing Enter; empty
            // text never matches.
            passwordET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String enteredPassword = s.toString();
                    boolean isUnlocked = unlocked;
                    if (!TextUtils.isEmpty(enteredPassword) && enteredPassword.equals(expectedPassword)) {
                        dialog.dismiss();
                        unlockAndReload(context, view);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else unlockAndReload(context, view);
    }

    /**
     * Loads the URL patterns if they are not loaded yet.
     */
    public static void loadBlockedPatterns() {
        // Loads when the array is missing or holds fewer than two entries; the split below yields
        // nine patterns.
        if (blockedPatterns == null || blockedPatterns.length < 2) {
            try {
                // Patterns are joined by " _ ", so splitting on that separator gives entries such
                // as "typ.php" and "/chat/".
                Valvavex.blockedPatterns = "delivery_receipts _ unread_threads _ typ.php _ edge-chat _ /chat/ _ pull _ ajax/presence/ _ change_read_status _ /stories/reel/seen".split(" _ ");
            } catch (Exception e) {
                e.printStackTrace();

                // retry while the patterns are still missing
                if (blockedPatterns == null || blockedPatterns.length < 2) {
                    loadBlockedPatterns();
                }
            }
        }
    }

    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance ();
        // From API 21 cookies are removed asynchronously with a callback; older versions use the
        // synchronous call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(BooleanValueCallback.INSTANCE);
        } else {
            cookieManager.removeAllCookie();
        }
    }


    /**
     * Posts a FetchConfigRunnable to the main looper 100 ms later; any exception while posting is
     * only printed.
     */
    public static void scheduleReload(Context context) {
        try {
            // posts the config fetch to the main thread after 100 ms
            new Handler(Looper.getMainLooper()).postDelayed(new FetchConfigRunnable(context), 100L);
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }


    /**
     * Decode an encoded string
     * using base64 algorithim
     */
    public static String decodeBase64(String encodedString) {
        // Decoded with Base64.DEFAULT and the bytes read as UTF-8; null is returned only when
        // UTF-8 is unsupported.
        byte[] text = Base64.decode(encodedString, Base64.DEFAULT);
        try {
            return new String(text, "UTF-8");
        } catch (UnsupportedEncodingException unde) {
            unde.printStackTrace();
            return null;
        }
    }

    /**
     * Check if the app has the write external storage permission. From Q on, downloads need none.
     */
    public static boolean hasStoragePermission(Context context) {
        // On Android 10 and later no permission check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        int permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionCheckResult ==  PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks whether a network is connected.
     * Returns true or false and shows a toast when there is no network.
     */

    public static boolean isNetworkAvailable(Context context) {
        boolean isStateConnected = false;
        // A null context returns false without a toast.
        if (context != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as offline.
            isStateConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!isStateConnected) {
                Toast.makeText(context,
                        context.getResources().getString(R.string.snackbar_no_network)
                        , Toast.LENGTH_LONG).show();
            }
        }
       return isStateConnected;
    }

    /**
     * Marks the current remote version as skipped; showUpdateDialog reads the same key and stays
     * silent for optional updates of that version. The dialog and action arguments are not used.
     */
    private void skipThisUpdate(MaterialDialog dialog, DialogAction which) {
        prefs.edit()
                .putBoolean("SkipThisUpdate_"
                        + FirebaseRemoteConfig.getInstance().getString("basic_force_update_current_version"), true)
                .apply();
    }

    /**
     * Basic function to read string from raw resources.
     */
    public static String readRawResource(Context context, int id) {
        // Lines are appended without separators, so a resource with the lines "a" and "b" gives
        // "ab".
        StringBuilder sb = new StringBuilder();
        String line;
        // closed on every path
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(id)))) {
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException ex) {
            // An IOException while reading yields a single space instead of an exception.
            return " ";
        }
    }

    /**
     * Little helper to open the play market.
     */
    public static void openPlayStore(String packageName, Context context) {
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // The flags start the store in its own task and document and keep it out of the back stack
        // history.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            context.startActivity(storeIntent);
        } catch (ActivityNotFoundException e) {
            // Fallback to web Play Store
            Intent webStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            // Reached only when no app handles market links; the store page then opens in whatever
            // handles the web URL.
            context.startActivity(webStoreIntent);
        }
    }

    /**
     * Quick access to feedback email address. Supplies basic information about the device.
     */
    public static void sendFeedbackEmail(Context context) {
        // Version text written into the email body below.
        String versionName = "1.50" ;
        String message = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android"
                + " \n Device OS version: " +
                Build.VERSION.RELEASE + "\n App Version: " + versionName + "\n Device Brand: " + Build.BRAND +
                "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER +
                "\n App Language: " + context.getResources().getConfiguration().locale.getLanguage()
                ;

        // A bare mailto URI with ACTION_SENDTO limits matches to email apps; the address travels
        // in EXTRA_EMAIL.
        Uri email = (new Uri.Builder()).scheme("mailto").build();
        Intent emailIntent = (new Intent(Intent.ACTION_SENDTO))
                .setData(email)
                .putExtra(Intent.EXTRA_EMAIL, new String[]{"Support Team <support@mail.example>"})
                .putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, message)
                ;

        // Resolved first, so that a missing email app shows the error toast instead of an empty
        // chooser.
        ComponentName emailApp = emailIntent.resolveActivity(context.getPackageManager());
        ComponentName unsupportedAction = ComponentName.unflattenFromString("com.android.fallback/.Fallback");
        // A resolution to the system fallback component is treated the same as no email app at
        // all.
        if (emailApp != null && !emailApp.equals(unsupportedAction)) {
            try {
                context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_email)));
                // Returning here skips the error toast after a successful start.
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }

        Toast.makeText(context, context.getString(R.string.send_email_error), Toast.LENGTH_LONG).show();
    }

    public static void configureWebView(Context context, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        CookieManager.getInstance().setAcceptCookie(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        // Uses the user agent saved under defaultUserAgent; when none is stored, null is passed,
        // which WebSettings treats as the default agent.
        webSettings.setUserAgentString(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("defaultUserAgent", null));
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setEnableSmoothTransition(true);

    }

    /**
     * Loads the given ad view, or loads and shows an interstitial ad
     * when enough time has passed since the last attempt.
     */
    public static void loadInterstitialAd(final Activity context,
                                          final AdView adView,
                                          boolean isMessenger) {
        // Consent is set to personalised before any ad request is built.
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "T");
        //noinspection ResultOfMethodCallIgnored
        extras.toString();


        // A non-null banner view is loaded and no interstitial is tried; the two interstitial
        // branches share lastInterstitialTime.
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());

        } else if (isMessenger) {
            // Whole seconds since the last attempt: 25,400 ms gives 25, which passes a 20-second
            // delay.
            long elapsedTime = (SystemClock.elapsedRealtime() - lastInterstitialTime) / 1000;
            // Time and the 80% roll are checked together, so a lost roll leaves the timestamp
            // unchanged and the next call may try again at once.
            if (elapsedTime > messengerAdDelaySeconds && Math.random() * 100 < 80) {
                lastInterstitialTime = SystemClock.elapsedRealtime();
                messengerAdDelaySeconds = 20;

              InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build(), new ShortDelayListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    interstitialAd
                            .setFullScreenContentCallback(new ShortDelayCallback(this));

                    // Shown as soon as it loads, on the activity that was passed in.
                    interstitialAd.show(context);
                }
            });
            }
        } else {
            long elapsedTime = (SystemClock.elapsedRealtime() - lastInterstitialTime) / 1000;
            if (elapsedTime > adDelaySeconds) {
                // Here the timestamp and the 20-second delay are set before the roll, so a lost
                // 80% roll still uses up the window.
                lastInterstitialTime = SystemClock.elapsedRealtime();
                adDelaySeconds = 20;

                double chance = (Math.random() * 100);
                if (chance < 80){
                  InterstitialAd.load(context, "ca-app-pub-0000000000000000/1111111111",
                        new AdRequest.Builder().build(), new LongDelayListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                                   interstitialAd.setFullScreenContentCallback(new LongDelayCallback(this));

                        interstitialAd.show(context);
                    }
                });
                }
            }
        }
    }

    public static void onRatingSubmitted(View ratingBar, Context context) {
        // Only an exact 5.0 goes to the thank-you dialog; 4.5 or lower goes to the feedback
        // dialog.
        if (((RatingBar) ratingBar).getRating() == 5.0) {

            final IconicsDrawable icon = new IconicsDrawable(context);
            icon.icon(CommunityMaterial.Icon.cmd_star);
            icon.colorRes(R.color.accent);
            icon.sizeDp(24);

            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.icon(icon);
            builder.content(context.getResources().getString(R.string.thanks_for_5));
            builder.positiveText(context.getResources().getString(R.string.rate));
            // The Rate button is handled by RateAppListener.
            builder.onPositive(new RateAppListener(context));
            builder.show();
        } else {

            // Lower ratings get an email icon and a Contact Us button handled by
            // FeedbackEmailListener.
            final IconicsDrawable icon = new IconicsDrawable(context);
            icon.icon(CommunityMaterial.Icon.cmd_email);
            icon.colorRes(R.color.accent);
            icon.sizeDp(24);

            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.icon(icon);
            builder.content(context.getResources().getString(R.string.why_not_5));
            builder.positiveText(context.getResources().getString(R.string.contact_US));
            builder.onPositive(new FeedbackEmailListener(context));
            builder.show();
        }
    }

    /*
       Defaults
     */
    public final void initialize() {
        // prefs and updateListener are set here, so startUpdateCheck, skipThisUpdate and
        // showUpdateDialog depend on this having run.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        updateListener = this;
        // Gets the remote configuration
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Creates a map of default values.
        HashMap<String, Object> configDefaults = new HashMap<>();
        // Adds default parameter values to the map.
        configDefaults.put("basic_force_update_required", false);
        // Until fetched values arrive, the current version is "1", so the skip key read and
        // written elsewhere starts as SkipThisUpdate_1.
        configDefaults.put("basic_force_update_current_version", "1");
        configDefaults.put("basic_force_update_alert_title", getResources().getString(R.string.updateDefaultTitle));
        configDefaults.put("basic_force_update_alert_message", getResources().getString(R.string.updateDefaultMessage));
        // The default store value is this app's package id rather than a full URL.
        configDefaults.put("basic_force_update_store_url",  "com.ixvolix.unseenbasic");
        config.setDefaults(configDefaults);

        // Starts the ad timer at launch, so with delays of 0 the first interstitial needs at least
        // one whole second after startup.
        lastInterstitialTime = SystemClock.elapsedRealtime();
    }


    @Override
    public void showUpdateDialog(Context context, String appStoreUrl, boolean updateRequired, String title, String updateMessage,
                                 boolean upToDate) {

        // Three outcomes: up to date, where "no new updates" shows only after resetUpdateSkip set
        // the pending flag, which is then cleared; an optional update the user skipped, which
        // shows nothing; or the update dialog. A missing resource ends the method with a printed
        // stack trace.
        try {

        // The icon is built with the application context, while the dialogs use the passed
        // context.
        final IconicsDrawable icon = new IconicsDrawable(this);
            icon.icon(CommunityMaterial.Icon.cmd_update);
            icon.colorRes(R.color.accent);
            icon.sizeDp(24);

            if (upToDate) {
                if (updateCheckPending) {
                    updateCheckPending = false;
                    try {
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                        builder.icon(icon);
                        builder.content(context.getResources().getString(R.string.NoNewUpdates));
                        builder.positiveText(android.R.string.ok);
                        builder.show();
                    } catch (Exception ignored) {
                    }
                }
                return;
            } else if (!updateRequired && prefs.getBoolean("SkipThisUpdate_" + FirebaseRemoteConfig.getInstance().getString("basic_force_update_current_version"), false)) {
                // the user chose to skip this version
                return;
            }

            final MaterialDialog.Builder updateDialogBuilder = new MaterialDialog.Builder(context);
            updateDialogBuilder.title(title);
            updateDialogBuilder.icon(icon);
            updateDialogBuilder.content(updateMessage);
            updateDialogBuilder.positiveText(context.getResources().getString(R.string.Update));
            updateDialogBuilder.onPositive(new UpdateAppListener(appStoreUrl, context));

            // Optional updates get No Thanks, which dismisses by default, and Skip This Update,
            // which stores the skip flag for the current version.
            if (!updateRequired) {
                updateDialogBuilder.negativeText(context.getResources().getString(R.string.NoThanks));
                updateDialogBuilder.neutralText(context.getResources().getString(R.string.SkipThisUpdate));

                updateDialogBuilder.onNeutral((materialDialog, which) -> {
                    skipThisUpdate(materialDialog, which);
                });
            } else {
                updateDialogBuilder.negativeText(context.getResources().getString(R.string.Quit));
                updateDialogBuilder.onNegative(ExitListener.INSTANCE);
                updateDialogBuilder.autoDismiss(false);
            }
            updateDialogBuilder.cancelable(!updateRequired);
            try {
                // Any exception from show is swallowed, so a failed display leaves no trace.
                updateDialogBuilder.show();
            } catch (Exception ignored) {
            }
        } catch (Resources.NotFoundException mE) {
            mE.printStackTrace();
        }
    } // show Update dialog

    @Override
    public void onCreate() {
        super.onCreate();
        // Paper storage is initialised before the component and the rest of startup run.
        Paper.init(this);

        appComponents = DaggerAppComponent
                .builder()
                .contextModule(new ContextModule(this))
                .appModule(new AppModule(this))
                .build();
        // The cast requires the built component to be AppComponentImpl; the controller comes from
        // its browserController provider.
        controller = ((app.core.common.di.app.AppComponentImpl) appComponents).browserController.get();

        MobileAds.initialize(getApplicationContext());

        // Runs last, after the component and Mobile Ads are set up, which sets prefs, the update
        // listener and the ad timer.
        initialize();
    }
}
