/*
 * Lets the user pick a place by panning a map. The screen opens centred on Constants.MyLocation,
 * and each camera move records the camera's centre as the chosen point, shows its coordinates and
 * sends it to FetchAddressIntentService for an address. Results arrive in AddressResultReceiver,
 * which fills the address fields and the address label. The add button returns the chosen latitude
 * and longitude to the calling activity and closes the screen. placeLatlng is the state shared
 * between the camera listener and the button handler.
 */
package com.ralnovo.addplace;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.ralnovo.R;
import com.ralnovo.utils.Constants;
import com.ralnovo.utils.CustomUtils;

public class GetLatLongActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, View.OnClickListener {

    private GoogleMap mMap;
    /**
     * Centre of the map camera after its most recent move. It stays null until the first camera
     * change, and the add button checks for that.
     */
    private LatLng placeLatlng;
    private Button mBtnAddPlace;
    private TextView mLocationMarkerText;
    /**
     * Created once in onCreate and passed along with every address request.
     */
    private AddressResultReceiver mResultReceiver;
    /**
     * Filled from the service's result bundle, but only mAddressOutput is shown on screen.
     */
    protected String mAddressOutput,mAreaOutput,mCityOutput,mStreetOutput;
    private TextView mLocationAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_lat_long);
        initView();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, which installs the camera listener.
        mapFragment.getMapAsync(this);
        // The Handler is bound to the main thread's looper, so onReceiveResult runs on the UI
        // thread and may update views directly.
        mResultReceiver = new AddressResultReceiver(new Handler());

    }

    private void initView(){
        mLocationMarkerText = (TextView) findViewById(R.id.locationMarkertext);
        mLocationAddress = (TextView) findViewById(R.id.mLocationAddress);
        mBtnAddPlace = (Button) findViewById(R.id.btnAddPlace);
        mBtnAddPlace.setOnClickListener(this);

    }

    /**
     * Called once the map is ready: moves the camera to the stored location and
     * tracks the camera target as the selected place.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This guard keeps the camera move and listener setup from running twice if the callback
        // fires again.
        if (mMap == null) {
            mMap = googleMap;
            // Constants.MyLocation must be set before this runs, or dereferencing it throws a
            // NullPointerException. The camera animates to that point at zoom level 10.
            CameraUpdate updt = CameraUpdateFactory.newLatLngZoom(new LatLng(Constants.MyLocation.getLatitude(),
                    Constants.MyLocation.getLongitude()), 10);
            mMap.animateCamera(updt);
            mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cmp) {
                    Log.d("Camera postion change" + "", cmp + "");
                    // Each camera move replaces the selected point with the new camera centre.
                    placeLatlng = cmp.target;

                    // Removes any markers or shapes drawn on the map.
                    mMap.clear();
                    try {
                        Location mLocation = new Location("");
                        mLocation.setLatitude(placeLatlng.latitude);
                        mLocation.setLongitude(placeLatlng.longitude);
                        // Starts one address lookup per camera change, and its result comes back
                        // asynchronously through mResultReceiver.
                        startIntentService(mLocation);
                        Log.e("", "Lat : " + placeLatlng.latitude + ",Long : " + placeLatlng.longitude);
                        mLocationMarkerText.setText("Lat : " + placeLatlng.latitude + "," + "Long : " + placeLatlng.longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }

     protected void startIntentService(Location mLocation) {
         // The ResultReceiver is Parcelable, so it travels inside the intent alongside the
         // location, keyed by Constants values.
         Intent intent = new Intent(this, FetchAddressIntentService.class);
         intent.putExtra(Constants.RECEIVER, mResultReceiver);
         intent.putExtra(Constants.LOCATION_DATA_EXTRA, mLocation);
        startService(intent);
        }
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddPlace:
                // A null point means the camera has not moved yet, so a toast asks the user to
                // choose a place instead of returning.
                if (placeLatlng != null) {
                    Intent mIntent = new Intent();
                    Bundle b = new Bundle();
                    // For example, a camera centred at 42.34, -71.07 returns extras lat=42.34 and
                    // lng=-71.07 with RESULT_OK.
                    b.putDouble("lat", placeLatlng.latitude);
                    b.putDouble("lng", placeLatlng.longitude);
                    mIntent.putExtras(b);
                    mIntent.putExtra("MESSAGE", "Hello");
                    setResult(RESULT_OK, mIntent);
                    finish();
                } else {
                    CustomUtils.ShortToast(this, "Please select location");
                }
                break;
            default:
                break;
        }
    }



    /**
     * As an inner class, it writes straight into the activity's address fields and then calls
     * displayAddressOutput.
     */
    class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            // Display the address string
            // or an error message sent from the intent service.
            mAddressOutput = resultData.getString(Constants.RESULT_DATA_KEY);
            // The result code is not checked. Bundle.getString returns null for any key the reply
            // lacks.
            mAreaOutput = resultData.getString(Constants.LOCATION_DATA_AREA);
            mCityOutput = resultData.getString(Constants.LOCATION_DATA_CITY);
            mStreetOutput = resultData.getString(Constants.LOCATION_DATA_STREET);
            Log.d("mAddressOutput",""+mAddressOutput);

            displayAddressOutput();

        }
    }

    /**
     * Updates the label only when an area value came back; otherwise the previous text stays.
     */
    protected void displayAddressOutput() {
        try {
            if (mAreaOutput != null)
                mLocationAddress.setText(mAddressOutput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
