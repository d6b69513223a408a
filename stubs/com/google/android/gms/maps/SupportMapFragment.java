// Stand-in for the Google Maps SDK: see README.md. A solid colour in place of the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFB5D99C);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back at once with the same map each time; the Maps SDK calls back only after its
        // map is ready.
        callback.onMapReady(map);
    }
}
