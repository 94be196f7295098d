/*
 * Stand-in for the AdMob banner size (an ad service, not rebuilt here): carries nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The width is ignored here, while AdMob's adaptive size keeps the given width and chooses
        // a height for it.
        return new AdSize();
    }
}
