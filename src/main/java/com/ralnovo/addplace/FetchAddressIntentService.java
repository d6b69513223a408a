/*
 * Reverse-geocodes one Location on the IntentService worker thread and reports back through the
 * ResultReceiver carried in the same intent. Both extras must be present. Any failure sends
 * FAILURE_RESULT with "No address found". Success sends SUCCESS_RESULT with the address lines
 * joined by newlines, plus the area, city and street under their own keys.
 */
package com.ralnovo.addplace;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.ralnovo.utils.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Looks up the address of a location for GetLatLongActivity. */
public class FetchAddressIntentService extends IntentService {

    public FetchAddressIntentService() {
        // The name is given to the worker thread.
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra(Constants.RECEIVER);
        Location location = intent.getParcelableExtra(Constants.LOCATION_DATA_EXTRA);
        Bundle bundle = new Bundle();
        List<Address> addresses = null;
        try {
            // Asks for at most one match, so only addresses.get(0) matters below.
            addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            Log.e("FetchAddress", "", e);
        }
        if (addresses == null || addresses.isEmpty()) {
            bundle.putString(Constants.RESULT_DATA_KEY, "No address found");
            receiver.send(Constants.FAILURE_RESULT, bundle);
            // Returning here keeps a failed lookup from also sending a success.
            return;
        }
        Address address = addresses.get(0);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
            lines.add(address.getAddressLine(i));
        bundle.putString(Constants.RESULT_DATA_KEY, TextUtils.join("\n", lines));
        // Any of these three parts may be null when the geocoder does not fill it in.
        bundle.putString(Constants.LOCATION_DATA_AREA, address.getSubLocality());
        bundle.putString(Constants.LOCATION_DATA_CITY, address.getLocality());
        bundle.putString(Constants.LOCATION_DATA_STREET, address.getThoroughfare());
        receiver.send(Constants.SUCCESS_RESULT, bundle);
    }
}
