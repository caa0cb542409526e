// Stand-in for the Google Maps Android API (play-services-maps), whose map Google Play services
// draws on a device. It holds only what PlacesActivity calls; see README.md.
package com.google.android.gms.maps.model;

public final class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "(" + latitude + ", " + longitude + ")";
    }
}
