// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a marker image (a resource id).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
