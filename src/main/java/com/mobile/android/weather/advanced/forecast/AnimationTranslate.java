package com.mobile.android.weather.advanced.forecast;

import android.app.Activity;

/**
 * The transition played when a screen is left with back: the previous screen slides in from the
 * left while this one slides out to the right.
 */
public class AnimationTranslate {

    /**
     * Call right after startActivity() or finish() so that this transition replaces the default
     * one.
     */
    public static void previewAnimation(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
