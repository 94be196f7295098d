/*
 * Stand-in for the AdMob banner view (an ad service, not rebuilt here): an empty view that loads
 * no ad and so takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Nothing is checked here, while AdMob's loadAd throws IllegalStateException when the ad size
     * or ad unit ID is unset.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
