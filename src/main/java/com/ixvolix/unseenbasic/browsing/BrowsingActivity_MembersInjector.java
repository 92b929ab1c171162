/*
 * Static setters that fill BrowsingActivity's lateinit fields from outside. Each writes exactly
 * one field, and each must run before the activity first reads that field, because reading a
 * lateinit property that was never assigned throws.
 */
package com.ixvolix.unseenbasic.browsing;

import androidx.lifecycle.ViewModelProvider;

import app.browsing.TypedEventBus;
import app.settings.ui.AppSettings;

/**
 * Field injection for BrowsingActivity, in Dagger's MembersInjector form.
 */
public final class BrowsingActivity_MembersInjector {
    public static void injectViewModelFactory(BrowsingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRxEventBus(BrowsingActivity instance, TypedEventBus rxEventBus) {
        instance.rxEventBus = rxEventBus;
    }

    public static void injectPreferences(BrowsingActivity instance, AppSettings preferences) {
        instance.preferences = preferences;
    }
}
