// Stand-in for the Google Maps SDK: see README.md. Draws nothing; reports camera moves later.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    private OnCameraChangeListener listener;

    public void animateCamera(final CameraUpdate update) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onCameraChange(update.position);
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the Maps SDK removes every marker, shape and overlay.
     */
    public void clear() {
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
