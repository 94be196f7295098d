/*
 * The device's geocoder, played here: a Robolectric shadow of Geocoder whose getFromLocation
 * answers with the places of the stand-in servers' places file, nearest first.
 */
package stubs;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowPlacesGeocoder {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Address> addresses = new ArrayList<>();
        try {
            JSONArray places = StubServers.places();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                Address address = new Address(Locale.getDefault());
                address.setLocality(place.getString("name"));
                address.setCountryCode(place.getString("country"));
                address.setAddressLine(0, place.getString("name") + ", " + place.getString("country"));
                address.setLatitude(place.getDouble("lat"));
                address.setLongitude(place.getDouble("lon"));
                addresses.add(address);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // Unlike Android's Geocoder, which throws IllegalArgumentException for latitude outside
        // -90..90 or longitude outside -180..180, this stub checks neither and ranks places by
        // squared degree distance.
        addresses.sort(Comparator.comparingDouble(a -> Math.pow(a.getLatitude() - latitude, 2) + Math.pow(a.getLongitude() - longitude, 2)));
        return addresses.subList(0, Math.min(maxResults, addresses.size()));
    }
}
