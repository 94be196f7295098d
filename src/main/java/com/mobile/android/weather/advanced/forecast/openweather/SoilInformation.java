/*
 * Shows soil readings and the nearest fire report for one location. onCreate opens a full-screen
 * progress dialog that cannot be cancelled. It takes coordinates from OpenWeatherHomeActivity's
 * static latitude and longitude when they are non-zero, and otherwise waits for network location
 * fixes, asking for permission first if needed. Each coordinate pair sends two Volley requests
 * through the shared MySingleTon queue, and the first callback to arrive dismisses the dialog.
 * Results fill the views bound at the end of onCreate. Location updates continue until onDestroy
 * removes them, so every new fix sends both requests again.
 */
package com.mobile.android.weather.advanced.forecast.openweather;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.mobile.android.weather.advanced.forecast.AnimationTranslate;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.acccuweather.MySingleTon;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoilInformation extends AppCompatActivity implements LocationListener {

    private LocationManager locationmanager;
    private double latitude;
    private double longitude;
    private Dialog progressDialog;
    /**
     * Written only from the response listeners; fire_data and nodata are toggled so that only one
     * of the two fire panels is visible.
     */
    private TextView soil_temp, soil_moisture, scan_time, fire_confidence, fire_frp, fire_detectiontime, fire_distance, tv_nofiredata;

    private LinearLayout nodata, fire_data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soil_information);
        showProgressbarDialog();
        // Zero is the sentinel for "no location from the home screen", so a real position on
        // latitude 0 takes the location-update path instead.
        if (OpenWeatherHomeActivity.latitude != 0d) {
            latitude = OpenWeatherHomeActivity.latitude;
            longitude = OpenWeatherHomeActivity.longitude;
            GetSoilInfo(latitude,longitude);
            GetFireInfo(latitude,longitude);
        }else {
            // Updates are requested when fine location is already granted, or once the prompt
            // below is answered with a grant.
            if (ContextCompat.checkSelfPermission(SoilInformation.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // A minimum time of 0 ms and a minimum distance of 100 m mean later fixes arrive
                // only after moving at least 100 metres, and each one triggers new requests.
                locationmanager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 100, this);
            } else {
                // Request code 100 is the one onRequestPermissionsResult matches; the dialog stays
                // up until that callback runs.
                ActivityCompat.requestPermissions(SoilInformation.this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }
        }
        // The views are bound after the requests are queued. This still works because Volley posts
        // responses to the main thread, so no listener can run before onCreate returns.
        scan_time = findViewById(R.id.soil_time);
        soil_temp = findViewById(R.id.soil_temp);
        soil_moisture = findViewById(R.id.soil_moisture);
        fire_confidence = findViewById(R.id.fire_confidence);
        fire_frp = findViewById(R.id.fire_frp);
        fire_detectiontime = findViewById(R.id.fire_time);
        fire_distance = findViewById(R.id.fire_distance);
        tv_nofiredata = findViewById(R.id.tv_nofiredata);
        nodata = findViewById(R.id.no_data);
        fire_data = findViewById(R.id.fire_data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is fine location because it comes first in the
        // requested array. A grant of coarse location alone therefore falls to the dismiss branch.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationmanager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 100, this);
        } else {
            // Without a fix there is nothing to wait for, and the dialog can't be cancelled.
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is null when home-screen coordinates were used or permission was denied, and
        // in those cases no listener was registered.
        if (locationmanager != null) {
            locationmanager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Fields are overwritten on every fix, and both requests go out again; earlier requests
        // still in flight can overwrite the views with older data.
        latitude =  location.getLatitude();
        longitude = location.getLongitude();
        GetSoilInfo(latitude, longitude);
        GetFireInfo(latitude, longitude);
    }

    private void GetSoilInfo(double latitude, double longitude){
        // Doubles are concatenated with Double.toString, so lat 12.5 and lng 77.25 give
        // "lat=12.5&lng=77.25".
        String SoilApiUrl = "https://api.ambeedata.com/soil/latest/by-lat-lng?"+"lat="+latitude+"&"+"lng="+longitude;
        Log.d("Constraints", "SOILInfoAPIURL: " + SoilApiUrl);
        // The one-URL constructor issues a GET with no body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(SoilApiUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Log.d("Constraints", "onSoilInfoResponse: " + response.toString());
                    try {
                        // Dismissed before parsing, so a malformed body still clears the dialog;
                        // the fire request may already have dismissed it.
                        progressDialog.dismiss();
                        JSONArray jsonArray = response.getJSONArray("data");
                        Log.e("data", jsonArray.toString());
                        // Only the first entry is used. An empty array throws JSONException, which
                        // is caught, and the views keep their previous text.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String scantime = jsonObject.getString("scantime");
                        // getInt truncates a fractional reading, so 23.7 is shown as 23.
                        Integer tempeature = jsonObject.getInt("soil_temperature");
                        String moisture = jsonObject.getString("soil_moisture");
                        // Strips every 'Z', so "12:30:00Z" displays as "12:30:00".
                        String scantimereplaced = scantime.replace("Z", "");
                        Log.e("scanTime", scantime);
                        Log.e("soilTemp", String.valueOf(tempeature));
                        Log.e("soilmoisture", moisture);
                        scan_time.setText(scantimereplaced);
                        soil_moisture.setText(moisture + getResources().getString(R.string.soil_moisture_units));
                        soil_temp.setText(String.valueOf(tempeature) + getResources().getString(R.string.metric_c));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("onResponsedata", error.toString());
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The key travels in the x-api-key header on every attempt.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("x-api-key", "YOUR_AMBEE_API_KEY");
                return headers;
            }
        };
        // This request keeps Volley's default retry policy, unlike the fire request.
        MySingleTon.getInstance(SoilInformation.this).addToRequestQueue(jsonObjectRequest);
    }

    private void GetFireInfo(double latitude, double longitude) {
        String FireApiUrl = "https://api.ambeedata.com/latest/fire?"+"lat="+latitude+"&"+"lng="+longitude;
        Log.d("Constraints", "FireInfoAPIURL: " + FireApiUrl);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FireApiUrl, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Constraints", "onWeatherAlertResponse: " + response.toString());
                progressDialog.dismiss();
                if (response != null) {
                    Log.d("Constraints", "onFireInfoResponse: " + response.toString());
                    try {
                        // The message is compared case-insensitively with one exact phrase, and
                        // any other text takes the data branch. A body without "message" throws,
                        // is caught below, and leaves both panels unchanged.
                        if (response.getString("message").equalsIgnoreCase("No fires were detected")) {
                            Log.e("Nodata", response.getString("message"));
                            nodata.setVisibility(View.VISIBLE);
                            fire_data.setVisibility(View.GONE);
                            tv_nofiredata.setText(response.getString("message"));
                        } else {
                            // The data panel is shown before parsing, so if a field is missing it
                            // stays visible with its previous text.
                            fire_data.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            try {
                                JSONArray jsonArray = response.getJSONArray("data");
                                Log.e("data", jsonArray.toString());
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                String frp = jsonObject.getString("frp");
                                String detection_time = jsonObject.getString("detection_time");
                                String detectiontimereplced = detection_time.replace("Z", "");
                                // Distance is truncated to an int, so 4.8 is shown as 4.
                                Integer distance = jsonObject.getInt("distance");
                                String confidence = jsonObject.getString("confidence");
                                Log.e("detection_time", detection_time);
                                Log.e("frp", frp);
                                Log.e("distance", String.valueOf(distance));
                                Log.e("confidence", confidence);
                                fire_confidence.setText(confidence);
                                fire_frp.setText(frp);
                                fire_distance.setText(String.valueOf(distance));
                                fire_detectiontime.setText(detectiontimereplced);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("onResponsedata", error.toString());
            }
        }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                int statusCode = response.statusCode;
                // The status code is only logged; parsing is left to JsonObjectRequest.
                Log.e("code", String.valueOf(statusCode));
                return super.parseNetworkResponse(response);
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("x-api-key", "YOUR_AMBEE_API_KEY");
                return headers;
            }
        };
        // A 10000 ms timeout with 0 retries allows one attempt. After 10 s the error listener runs
        // and dismisses the dialog.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleTon.getInstance(SoilInformation.this).addToRequestQueue(jsonObjectRequest);
    }


    private void showProgressbarDialog() {
        // The dialog fills the window with the mytheme style. Because setCancelable(false) stops
        // Back from closing it, only the request callbacks or a permission denial remove it.
        progressDialog = new Dialog(this, R.style.mytheme);
        Window progressbardialog = progressDialog.getWindow();
        progressbardialog.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        progressbardialog.setGravity(Gravity.CENTER);
        progressDialog.setContentView(R.layout.progressdialoglayout);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Has the View-argument signature that layout onClick attributes require, and routes that
     * click through the same path as the Back key.
     */
    public void onBackPressedAction(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationTranslate.previewAnimation(this);
    }
}
