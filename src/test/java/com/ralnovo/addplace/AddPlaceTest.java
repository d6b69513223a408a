/*
 * Robolectric tests that drive the launcher, the picker, map camera moves and the address lookup
 * service. picker() clears the shared location and starts the launcher, then builds the picker
 * from the intent the launcher fired. Each test moves the picker through its lifecycle, takes the
 * queued service intents and runs the lookup on the test thread. It then idles the main looper so
 * that results posted there reach the screen before the asserts.
 */
package com.ralnovo.addplace;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.*;
import android.os.*;
import android.widget.TextView;

import com.google.android.gms.maps.*;
import com.google.android.gms.maps.model.LatLng;
import com.ralnovo.R;
import com.ralnovo.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AddPlaceTest {

    /** Stands in for the geocoding server: one address at the asked place. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Main St");
            address.setAddressLine(1, latitude + "," + longitude);
            address.setSubLocality("South End");
            return Collections.singletonList(address);
        }
    }

    private AddPlaceActivity launcher;
    private Intent pickerIntent;

    /** Starts the app at its launcher and builds the picker it opened. */
    private ActivityController<GetLatLongActivity> picker() {
        // A static field outlives a single test, so it is cleared to make the launcher seed the
        // default place again.
        Constants.MyLocation = null;
        launcher = Robolectric.setupActivity(AddPlaceActivity.class);
        // Robolectric only records the launched activity and does not start it, so the test builds
        // the picker from this intent.
        pickerIntent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(GetLatLongActivity.class, pickerIntent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextLookup(Activity picker) {
        // Gives null once no started service is left, which is what the single-lookup check relies
        // on.
        return shadowOf(picker.getApplication()).getNextStartedService();
    }

    private static void run(Intent lookup) {
        // Calls onHandleIntent directly on the test thread instead of on the service's worker
        // thread.
        Robolectric.buildIntentService(FetchAddressIntentService.class).get().onHandleIntent(lookup);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startOpensPickerAndShowsThePlaceAdded() {
        // setup() runs create, start and resume, so by now the picker shows the default place and
        // has queued its first lookup.
        GetLatLongActivity picker = picker().setup().get();
        assertEquals("Lat : 42.34276,Long : -71.069874", text(picker, R.id.locationMarkertext));
        picker.findViewById(R.id.btnAddPlace).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result is
        // passed back to the launcher by hand.
        shadowOf(launcher).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Lat : 42.34276,Long : -71.069874", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addPlaceBeforeAnyPlaceAsksForOne() {
        // create() alone never reaches the point where a place is chosen, so the button must
        // refuse.
        GetLatLongActivity picker = picker().create().get();
        picker.findViewById(R.id.btnAddPlace).performClick();
        assertEquals("Please select location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void cameraMoveChoosesPlaceAndStartsOneLookup() {
        GetLatLongActivity picker = picker().setup().get();
        // Drops the lookup queued during setup, so that only the one caused by the camera move is
        // counted.
        shadowOf(picker.getApplication()).clearStartedServices();
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map -> map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(1.5, 2.5), 10)));
        // The map posts camera changes to the main looper, so nothing changes until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lat : 1.5,Long : 2.5", text(picker, R.id.locationMarkertext));
        Location location = nextLookup(picker).getParcelableExtra(Constants.LOCATION_DATA_EXTRA);
        assertEquals(2.5, location.getLongitude(), 0);
        // A second poll gives null, which proves the move started exactly one lookup.
        assertNull(nextLookup(picker));
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void lookupShowsAddress() {
        GetLatLongActivity picker = picker().setup().get();
        run(nextLookup(picker));
        // The joined text comes from the shadow: "1 Main St", a newline, then the default
        // coordinates.
        assertEquals("1 Main St\n42.34276,-71.069874", text(picker, R.id.mLocationAddress));
    }

    @Test
    public void lookupFindingNothingFailsAndKeepsText() {
        GetLatLongActivity picker = picker().setup().get();
        Intent lookup = nextLookup(picker);
        ResultReceiver screen = lookup.getParcelableExtra(Constants.RECEIVER);
        // A one-element array, because the anonymous receiver can only capture effectively final
        // locals.
        int[] code = {-1};
        // Wraps the picker's receiver to record the result code while still forwarding the result
        // to the screen.
        lookup.putExtra(Constants.RECEIVER, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                screen.send(resultCode, resultData);
            }
        });
        run(lookup);
        assertEquals(Constants.FAILURE_RESULT, code[0]);
        assertEquals("", text(picker, R.id.mLocationAddress));
    }
}
