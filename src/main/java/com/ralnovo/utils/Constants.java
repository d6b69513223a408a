/*
 * Collects values shared across the app: Places web service settings, default coordinates, the
 * result codes and intent or bundle keys used between the map screen and the address service, and
 * static Location fields read at runtime.
 */
package com.ralnovo.utils;

import android.location.Location;

public class Constants {
    public static String KEY = "YOUR_API_KEY";
    public static String PROXIMITY_RADIUS = "5000";
    public static String API_URL = "https://maps.googleapis.com/maps/api/place/";
    public static double LATITUDE = 42.342760;
    public static double LONGITUDE = -71.069874;
    /**
     * Result codes that go with the address reply.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String PACKAGE_NAME = "com.capermint.boston";
    /**
     * Each key is namespaced by appending a suffix to PACKAGE_NAME, such as ".RECEIVER" here.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String LOCATION_DATA_STREET = PACKAGE_NAME + ".LOCATION_DATA_STREET";
    public static final String LOCATION_DATA_CITY = PACKAGE_NAME + ".LOCATION_DATA_CITY";
    public static final String LOCATION_DATA_AREA = PACKAGE_NAME + ".LOCATION_DATA_AREA";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    /**
     * Mutable static fields with no initial value; MyLocation must be assigned before the map
     * screen's onMapReady reads it.
     */
    public static Location MyLocation,MyCurrentLocation;
}
