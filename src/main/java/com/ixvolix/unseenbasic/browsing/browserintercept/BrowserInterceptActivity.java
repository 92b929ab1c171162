package com.ixvolix.unseenbasic.browsing.browserintercept;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.common.di.app.AppComponentImpl;
import app.settings.ui.AppSettings;
import app.web.util.WebUtilsKt;

import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.amp.AmpResolverActivity;
import com.ixvolix.unseenbasic.data.website.model.Website;

/**
 * Takes a VIEW intent for an http(s) link (from other apps or a home-screen shortcut) and opens the
 * link in the app; with AMP mode on, the link goes through AmpResolverActivity first.
 */
public class BrowserInterceptActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getDataString();
        if (url != null) {
            if (AppSettings.getInstance(this).isAmpModeEnabled()) {
                startActivity(new Intent(this, AmpResolverActivity.class).setData(getIntent().getData()));
            } else {
                WebUtilsKt.openWebsite(((AppComponentImpl) ((Valvavex) getApplication()).appComponents).browserController.get(), this, new Website(url), false, false, false, false, false, 124, null);
            }
        }
        finish();
    }
}
