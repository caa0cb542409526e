// Stand-in for the Google Maps Android API (play-services-maps), whose map Google Play services
// draws on a device. It holds only what PlacesActivity calls; see README.md.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
