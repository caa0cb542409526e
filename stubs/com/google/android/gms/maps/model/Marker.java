// Stand-in for the Google Maps Android API (play-services-maps), whose map Google Play services
// draws on a device. It holds only what PlacesActivity calls; see README.md.
package com.google.android.gms.maps.model;

/** A marker placed on the map from its options. */
public final class Marker {
    private final String description;

    public Marker(MarkerOptions options) {
        description = options.toString();
    }

    @Override
    public String toString() {
        return description;
    }
}
