package com.mobile.android.weather.advanced.forecast.acccuweather;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app, shared by every screen.
 */
public class MySingleTon {
    private static MySingleTon mInstance;
    private final RequestQueue requestQueue;

    private MySingleTon(Context context) {
        // The application context keeps the queue from holding on to the first screen.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads calling at once cannot build two queues. Only the context of the
     * first call is used; later contexts are ignored.
     */
    public static synchronized MySingleTon getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MySingleTon(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
