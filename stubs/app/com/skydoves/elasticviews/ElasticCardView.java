/*
 * Stand-in for the ElasticViews library's ElasticCardView, which no registry serves: a plain
 * CardView with the constructors that layout inflation uses.
 */
package com.skydoves.elasticviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Touches get no scaling animation here, unlike the library's ElasticCardView, which animates on
 * press.
 */
public class ElasticCardView extends CardView {

    public ElasticCardView(Context context) {
        super(context);
    }

    public ElasticCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
