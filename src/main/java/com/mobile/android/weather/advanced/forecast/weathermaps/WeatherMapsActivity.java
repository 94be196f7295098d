/*
 * Full-screen radar map: a WebView loads a radar widget URL built from a latitude, a longitude and
 * an overlay name, and seven icons each reload it with their own overlay and colour only their own
 * icon. Typing three or more characters sends a geocoding request whose answer fills a
 * RecyclerView of places; picking one recentres the map there with the current overlay. The
 * latitude, longitude and overlaytype fields are the state shared by icon taps and place picks, so
 * each reload uses the last value either one set. When fine location is already granted, GPS fixes
 * are reverse-geocoded into the location label and reload the map at the home coordinates. A
 * banner ad sized to the screen width fills a container on creation.
 */
package com.mobile.android.weather.advanced.forecast.weathermaps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.android.weather.advanced.forecast.AnimationTranslate;
import com.mobile.android.weather.advanced.forecast.R;
import com.mobile.android.weather.advanced.forecast.acccuweather.MySingleTon;
import com.mobile.android.weather.advanced.forecast.geocoiding.PlacesModelClasses;
import com.mobile.android.weather.advanced.forecast.openweather.OpenWeatherHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the LocationManager through this interface; only onLocationChanged acts,
 * and the provider and status callbacks are empty.
 */
public class WeatherMapsActivity extends AppCompatActivity implements LocationListener {
    /**
     * Icon views for the seven overlays; each tap sets the tapped icon to a colour drawable and
     * the other six to black drawables.
     */
    ImageView  radar_temp,radar_wind,radar_rain,radar_snow,radar_pressure,radar_clouds,radar_humidity;
    private RecyclerView recyclerView_places;
    private EditText editText_search_location;
    /**
     * Results of the current search: each qualifying edit replaces it with an empty list, the
     * response listener fills it and a new adapter is built over it.
     */
    List<PlacesModelClasses> placesModelClassesList = new ArrayList<>();
    private WebView myWebView;
    private PlacesListAdapter placesListAdapter;
    TextView textView_location;
    private ProgressBar progressBarRadar;
    private NestedScrollView radarList;
    private LocationManager locationmanager;
    /**
     * Overlay name put into the widget URL; starts as temp to match the first load in onCreate and
     * is replaced on every icon tap, so a place pick reuses the last one.
     */
    private String overlaytype = "temp";
    /**
     * The point the overlays are drawn for: the home coordinates until a place is picked from
     * search, so a later overlay change stays on that place.
     */
    private double latitude = OpenWeatherHomeActivity.latitude, longitude = OpenWeatherHomeActivity.longitude;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds the content.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_weather_maps);

        // initUI must run before the lines below, since it looks up myWebView, textView_location,
        // progressBarRadar and radarList, which they use.
        initUI();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"WeatherRadarActivity");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WeatherRadarActivity");
        FirebaseAnalytics.getInstance(this).logEvent("WeatherRadarActivity", bundle);
        // Looked up before loadBanner, which clears and fills this container.
        adContainerView = findViewById(R.id.ad_view_container);
        loadBanner();
        // The first load uses the home coordinates and the temp overlay, matching the overlaytype
        // default; unlike loadRadarMap it sends no metricRain parameter.
        myWebView.loadUrl("https://goweatherradar.com/en/widget/YOUR_WIDGET_ID?lat="+OpenWeatherHomeActivity.latitude+"&lng="+OpenWeatherHomeActivity.longitude+"&metricTemp=c&overlay=temp&zoom=6");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        myWebView.setWebViewClient(new WebViewClient());
        // Hidden right after loadUrl is issued, which returns without waiting for the page.
        progressBarRadar.setVisibility(View.GONE);
        textView_location.setText(OpenWeatherHomeActivity.address);
        radarList.setVisibility(View.VISIBLE);
        // Location updates start last, after every view that onLocationChanged touches has been
        // looked up.
        fetchCurrentLocation();
    }

    /**
     * Registers for GPS updates only when fine location is already granted; otherwise it asks for
     * fine and coarse location with request code 100, and since only onCreate calls this method, a
     * grant from that dialog takes effect the next time the screen is created.
     */
    private void fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationmanager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Minimum time 0 ms and minimum distance 100 m: a new fix is delivered once the
            // position moves at least 100 metres, with no time throttle.
            locationmanager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 100, this);
        }
        else{
            ActivityCompat.requestPermissions(this,new String[] { Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION }, 100);
        }
    }

    /**
     * Looks up the views, attaches the search watcher, sets up the WebView and binds each icon to
     * loadRadarMap.
     */
    private void initUI() {
        recyclerView_places = findViewById(R.id.places_recycle);
        LinearLayoutManager linearLayoutManager_places = new LinearLayoutManager(this);
        recyclerView_places.setLayoutManager(linearLayoutManager_places);
        editText_search_location = findViewById(R.id.start_destination);
        editText_search_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than three characters hides the list and sends no request; each longer
                // edit starts a new list for a fresh lookup.
                try {
                    // Search for places once at least three characters are typed
                    if (s.toString().length() >=   3){
                        recyclerView_places.setVisibility(View.VISIBLE);
                        // A new list keeps old matches out, while the shown adapter keeps the
                        // list its rows were bound from until the answer replaces it.
                        placesModelClassesList = new ArrayList<>();
                        getPlaceData(s.toString());
                    }
                    else{
                        // Only visibility changes here; the previous adapter stays set, so its
                        // rows reappear on the next long enough edit until a new answer replaces
                        // them.
                        recyclerView_places.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any exception is printed and swallowed so it does not escape the text
                    // callback.
                    e.printStackTrace();
                }
            }
        });


        myWebView = findViewById(R.id.webview);
        textView_location= findViewById(R.id.locationtext);
        WebSettings webSettings = myWebView.getSettings();
        // The widget page gets JavaScript, no caching so each overlay or place change is fetched
        // again, and pinch zoom without on-screen zoom buttons.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        radar_temp = findViewById(R.id.radar_temperature);
        radar_wind = findViewById(R.id.radar_wind);
        radar_rain = findViewById(R.id.radar_rain);
        radar_snow = findViewById(R.id.radar_snow);
        radar_pressure=findViewById(R.id.radar_pressure);
        radar_clouds=findViewById(R.id.radar_clouds);
        radar_humidity=findViewById(R.id.radar_humidity);

        radarList = findViewById(R.id.bottomHorizontalScrollView);
        progressBarRadar = findViewById(R.id.radar_progressbar);

        // Each icon passes its overlay name and one true flag in its own position; the flags run
        // temp, wind, rain, snow, pressure, clouds, humidity.
        radar_temp.setOnClickListener(view -> {
            loadRadarMap("temp",true,false,false,false,false,false,false);
        });

        radar_wind.setOnClickListener(view -> {
            loadRadarMap("wind",false,true,false,false,false,false,false);
        });

        radar_rain.setOnClickListener(view -> {
            loadRadarMap("rain",false,false,true,false,false,false,false);
        });

        radar_snow.setOnClickListener(view -> {
            loadRadarMap("snow",false,false,false,true,false,false,false);
        });

        radar_pressure.setOnClickListener(view -> {
            loadRadarMap("pressure",false,false,false,false,true,false,false);
        });

        radar_clouds.setOnClickListener(view -> {
            loadRadarMap("clouds",false,false,false,false,false,true,false);
        });

        radar_humidity.setOnClickListener(view -> {
            loadRadarMap("humidity",false,false,false,false,false,false,true);
        });
    }

    /**
     * Queries the direct geocoding endpoint for up to 10 matches with the text URL-encoded, so new
     * york becomes q=new%20york, and puts a tagged JSON array request on the shared queue.
     */
    private void getPlaceData(String searchText) {
        String placesURL ="https://api.openweathermap.org/geo/1.0/direct?q="+Uri.encode(searchText)+"&limit=10&appid=YOUR_OPENWEATHERMAP_API_KEY";

        // Volley delivers this on the main thread; each array element yields one entry from name,
        // country, lat and lon, and a missing key throws JSONException, which ends the loop before
        // any adapter is set.
        Response.Listener<JSONArray> placeListener = response -> {
            try {
                int jArraySize = response.length();
                for (int i=0;i<jArraySize;i++){
                    PlacesModelClasses placesModelClasses = new PlacesModelClasses();
                    JSONObject object_place = response.getJSONObject(i);
                    String placeName = object_place.getString("name");
                    String countryName = object_place.getString("country");
                    double place_lattitude = object_place.getDouble("lat");
                    double place_longitude = object_place.getDouble("lon");

                    placesModelClasses.setPlaceName(placeName);
                    placesModelClasses.setCountryName(countryName);
                    placesModelClasses.setPlaceLatitude(place_lattitude);
                    placesModelClasses.setPlaceLongitude(place_longitude);

                    // Entries go into whichever list the field holds when the answer arrives, the
                    // one made by the latest qualifying edit.
                    placesModelClassesList.add(placesModelClasses);
                }

                // A new adapter is set for every answer, so the RecyclerView rebinds from scratch;
                // an empty array sets an adapter with no rows.
                placesListAdapter = new PlacesListAdapter(WeatherMapsActivity.this,placesModelClassesList);
                recyclerView_places.setAdapter(placesListAdapter);
                Log.d("TAG", "getPlaceData: "+placesModelClassesList.toString());
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        };

        // A failed request changes no view, leaving the last adapter's rows in place.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };


        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(placesURL,placeListener,errorListener);
        // A lookup still in flight is cancelled, so only the newest search text answers.
        MySingleTon.getInstance(this).cancelAll("places");
        // The tag lets the cancelAll in the next search find this request.
        jsonArrayRequest.setTag("places");
        MySingleTon.getInstance(this).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Reloads the widget at the home coordinates, or the place picked from search, with the chosen
     * overlay and sets the icon images; the overlay name is stored first so a later place pick
     * reuses it.
     */
    private void loadRadarMap(String OverLayType,boolean temp, boolean wind, boolean rain, boolean snow, boolean pressure, boolean clouds, boolean humidity) {
        overlaytype = OverLayType;
        // Uses the latitude and longitude fields, so after picking a place at 51.5, -0.12 a wind
        // tap loads lat=51.5&lng=-0.12 with overlay=wind; only this URL adds metricRain=mm.
        myWebView.loadUrl("https://goweatherradar.com/en/widget/YOUR_WIDGET_ID?lat="+latitude+"&lng="+longitude+"&metricTemp=c&metricRain=mm&overlay="+OverLayType+"&zoom=6");
        // The chain below checks temp, wind, rain, snow, pressure, humidity, then clouds; every
        // caller sets exactly one flag, so the order never decides which icon is coloured.
        myWebView.setWebViewClient(new WebViewClient());


        // Highlight the selected overlay icon, the others stay black
        if(temp)
        {
            radar_temp.setImageResource(R.drawable.ic_color_radar_termperature);
            radar_wind.setImageResource(R.drawable.ic_radar_black_wind);
            radar_rain.setImageResource(R.drawable.ic_black_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_black_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_black_radar_04);
            radar_clouds.setImageResource(R.drawable.ic_black_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_black_radar_humidity);
        }
        else if(wind)
        {
            radar_temp.setImageResource(R.drawable.ic_radar_black_termperature);
            radar_wind.setImageResource(R.drawable.ic_color_radar_wind);
            radar_rain.setImageResource(R.drawable.ic_black_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_black_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_black_radar_04);
            radar_clouds.setImageResource(R.drawable.ic_black_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_black_radar_humidity);
        }
        else if(rain)
        {
            radar_temp.setImageResource(R.drawable.ic_radar_black_termperature);
            radar_wind.setImageResource(R.drawable.ic_radar_black_wind);
            radar_rain.setImageResource(R.drawable.ic_color_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_black_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_black_radar_04);
            radar_clouds.setImageResource(R.drawable.ic_black_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_black_radar_humidity);
        }
        else if(snow)
        {
            radar_temp.setImageResource(R.drawable.ic_radar_black_termperature);
            radar_wind.setImageResource(R.drawable.ic_radar_black_wind);
            radar_rain.setImageResource(R.drawable.ic_black_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_color_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_black_radar_04);
            radar_clouds.setImageResource(R.drawable.ic_black_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_black_radar_humidity);
        }
        else if(pressure)
        {
            radar_temp.setImageResource(R.drawable.ic_radar_black_termperature);
            radar_wind.setImageResource(R.drawable.ic_radar_black_wind);
            radar_rain.setImageResource(R.drawable.ic_black_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_black_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_color_radar_pressure);
            radar_clouds.setImageResource(R.drawable.ic_black_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_black_radar_humidity);
        }
        else if(humidity)
        {
            radar_temp.setImageResource(R.drawable.ic_radar_black_termperature);
            radar_wind.setImageResource(R.drawable.ic_radar_black_wind);
            radar_rain.setImageResource(R.drawable.ic_black_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_black_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_black_radar_04);
            radar_clouds.setImageResource(R.drawable.ic_black_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_color_radar_humidity);
        }
        else if(clouds)
        {
            radar_temp.setImageResource(R.drawable.ic_radar_black_termperature);
            radar_wind.setImageResource(R.drawable.ic_radar_black_wind);
            radar_rain.setImageResource(R.drawable.ic_black_radar_rain_icon);
            radar_snow.setImageResource(R.drawable.ic_black_radar_snow);
            radar_pressure.setImageResource(R.drawable.ic_black_radar_04);
            radar_clouds.setImageResource(R.drawable.ic_color_radar_clouds);
            radar_humidity.setImageResource(R.drawable.ic_black_radar_humidity);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnimationTranslate.previewAnimation(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationmanager is only set when permission was held in fetchCurrentLocation, so null
        // here means updates were never requested and there is nothing to remove.
        if (locationmanager != null) {
            locationmanager.removeUpdates(this);
        }
    }

    /**
     * Adapter over the list passed in, the one filled for its search; a newer search fills a new
     * list and sets a new adapter.
     */
    public class PlacesListAdapter extends RecyclerView.Adapter<ViewHolder> {
        Activity activity;
        /**
         * This field shadows the activity's list of the same name, so inside the adapter it means
         * the list passed at construction; its initial empty list is always replaced there.
         */
        List<PlacesModelClasses> placesModelClassesList = new ArrayList<>();
        public PlacesListAdapter(Activity activity, List<PlacesModelClasses> placesModelClassesList) {
            this.activity = activity;
            this.placesModelClassesList = placesModelClassesList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false, since the RecyclerView attaches them
            // itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.place_text_layout,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Shows the place name and, as details, only the country field from the answer.
            holder.textView_place_name.setText(placesModelClassesList.get(position).getPlaceName());
            holder.textView_place_details.setText(placesModelClassesList.get(position).getCountryName());

            // The click reads the bound position in this adapter's own list, which no later search
            // changes.
            holder.cardView_place.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pick hides the results and shows the overlay row, so the icons can switch
                    // overlays for the picked place.
                    recyclerView_places.setVisibility(View.GONE);
                    radarList.setVisibility(View.VISIBLE);
                    latitude = placesModelClassesList.get(position).getPlaceLatitude();
                    longitude = placesModelClassesList.get(position).getPlaceLongitude();
                    // A picked place centers the map on its own coordinates and keeps the current
                    // overlay; later overlay changes stay on it.
                    myWebView.loadUrl("https://goweatherradar.com/en/widget/YOUR_WIDGET_ID?lat="+latitude+"&lng="+longitude+"&metricTemp=c&overlay="+overlaytype+"&zoom=6");
                    myWebView.setWebViewClient(new WebViewClient());
                    progressBarRadar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows instead of throwing.
            return placesModelClassesList==null?0:placesModelClassesList.size();
        }
    }

    /**
     * Non-static inner holder keeping the name, details and card views of one row, so binding
     * needs no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView_place_name,textView_place_details;
        CardView cardView_place ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_place_name = itemView.findViewById(R.id.place_name);
            textView_place_details = itemView.findViewById(R.id.place_details);
            cardView_place = itemView.findViewById(R.id.place_card);
        }
    }

    /**
     * Reverse-geocodes each fix to at most one address and shows its first address line in the
     * label before reloading the map.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
            // An empty address list makes get(0) throw; that and an IOException from the geocoder
            // land in the catch, leaving the label and map untouched for that fix.
            Address address_forecast = addresses.get(0);
            String currentlocation = address_forecast.getAddressLine(0);
            textView_location.setText(currentlocation);
            radarList.setVisibility(View.VISIBLE);
            // Reloads at the home coordinates with the temp overlay, not at the fix; the latitude,
            // longitude and overlaytype fields keep their values, and the icon images are not
            // changed.
            myWebView.loadUrl("https://goweatherradar.com/en/widget/YOUR_WIDGET_ID?lat="+OpenWeatherHomeActivity.latitude+"&lng="+OpenWeatherHomeActivity.longitude+"&metricTemp=c&overlay=temp&zoom=6");
            myWebView.setWebViewClient(new WebViewClient());
            progressBarRadar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
     }

    /**
     * View-taking variant for click use: it calls the no-argument onBackPressed, which runs
     * previewAnimation itself, and then runs previewAnimation again.
     */
    public void onBackPressed(View v) {
        onBackPressed();
        AnimationTranslate.previewAnimation(this);
    }

    /**
     * The ad unit id is read from the bannerId entry of the mypref preferences, falling back to
     * the default string; removeAllViews first leaves one AdView in the container per call.
     */
    private void loadBanner() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getSharedPreferences("mypref", MODE_PRIVATE).getString("bannerId", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        // The size must be set before loadAd, which rejects an AdView without a size.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        Log.d("loadBanner", "loadBanner: " + adView.isShown());
    }

    /**
     * Turns the screen width into dp and asks for an anchored adaptive banner of that width for
     * the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp, truncated: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Provider and status changes are ignored; only onLocationChanged reacts to the GPS.
     */
    @Override
    public void onProviderDisabled(@NonNull String provider) {

    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
