// Stand-in for the Google Maps Android API (play-services-maps), whose map Google Play services
// draws on a device. It holds only what PlacesActivity calls; see README.md.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps its markers and camera, and writes them as text on the map's view. */
public final class GoogleMap {
    private final TextView view;
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append("Marker: ").append(marker).append('\n');
        }
        if (camera != null) {
            text.append("Camera: ").append(camera);
        }
        view.setText(text);
    }
}
