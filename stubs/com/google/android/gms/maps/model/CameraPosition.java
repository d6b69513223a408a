// Stand-in for the Google Maps SDK: see README.md.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    /**
     * Holds only the target; the SDK's CameraPosition also has zoom, tilt and bearing.
     */
    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
