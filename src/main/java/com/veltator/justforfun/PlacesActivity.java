/*
 * Places one titled marker on a map and centres the camera on it at zoom 15. onCreate asks the
 * layout's map fragment for its map. When onMapReady receives it, the "map" string array extra is
 * read: entries 0 and 1 are parsed as latitude and longitude, and entry 2 becomes the marker
 * title.
 */
package com.veltator.justforfun;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.peldaren.androidlistview.R;

/**
 * Shows one place on a map. The sections send it as the "map" array: latitude, longitude and the
 * marker's title.
 */
public class PlacesActivity extends Activity implements OnMapReadyCallback {
    /**
     * Passed to newLatLngZoom. The tests read it back as "zoom 15.0".
     */
    private static final float ZOOM = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places);

        MapFragment map = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        map.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        String[] place = getIntent().getStringArrayExtra("map");
        // Senders must supply all three entries, and the first two must parse as doubles. For
        // example, "38.000547" becomes 38.000547.
        LatLng point = new LatLng(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
        googleMap.addMarker(new MarkerOptions().position(point).title(place[2]));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, ZOOM));
    }
}
