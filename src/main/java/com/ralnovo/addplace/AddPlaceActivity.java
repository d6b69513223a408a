/*
 * Opens the place picker once and reports the place it returns. onCreate seeds the shared
 * Constants.MyLocation with the default coordinates, then starts GetLatLongActivity with request
 * code 1. When the picker returns RESULT_OK, onActivityResult shows the "lat" and "lng" extras in
 * a short toast.
 */
package com.ralnovo.addplace;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralnovo.utils.Constants;
import com.ralnovo.utils.CustomUtils;

/** Launcher: asks GetLatLongActivity for a place and shows the place that comes back. */
public class AddPlaceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeded only when no location is set yet, so a value stored earlier in the same process
        // is kept.
        if (Constants.MyLocation == null) {
            Constants.MyLocation = new Location("");
            Constants.MyLocation.setLatitude(Constants.LATITUDE);
            Constants.MyLocation.setLongitude(Constants.LONGITUDE);
        }
        // Only on a fresh start; a recreated activity already has its picker open and must not
        // stack a second one.
        if (savedInstanceState == null)
            startActivityForResult(new Intent(this, GetLatLongActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and a cancelled picker shows no toast; a missing extra
        // would print 0.
        if (resultCode == RESULT_OK)
            CustomUtils.ShortToast(this, "Lat : " + data.getDoubleExtra("lat", 0) + ",Long : " + data.getDoubleExtra("lng", 0));
    }
}
