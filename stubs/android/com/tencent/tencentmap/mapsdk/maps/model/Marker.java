// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a marker on the map; it
// keeps its options, whether its info window shows and whether it was removed.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown && !removed;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void remove() {
        removed = true;
    }
}
