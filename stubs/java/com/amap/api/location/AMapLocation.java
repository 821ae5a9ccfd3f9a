// Stand-in for the AMap location result (AMapLocation): its error code (0 is a fix) and address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No place is set for this run (see AMapLocationClient). */
    public static final int ERROR_CODE_NO_FIX = 12;

    private final int errorCode;
    private final String address;

    AMapLocation(int errorCode, double latitude, double longitude, String address) {
        super("amap");
        this.errorCode = errorCode;
        this.address = address;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }
}
