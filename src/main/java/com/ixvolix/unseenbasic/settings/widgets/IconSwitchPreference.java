package com.ixvolix.unseenbasic.settings.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

/**
 * A switch preference that shows the icon its screen sets on it.
 */
public class IconSwitchPreference extends SwitchPreferenceCompat {

    public IconSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
