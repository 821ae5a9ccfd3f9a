// Stand-in for the AMap location client (AMapLocationClient), a device stand-in. Its fix comes from
// the run's setting: the Java system property "amap.location" = "lat,lng,address" (for example
// -Damap.location="31.23,121.47,上海市黄浦区"). startLocation() starts locating and reports one result
// to the listener on the main thread: that place with error code 0, or, when the property is unset or
// malformed, an AMapLocation with error code AMapLocation.ERROR_CODE_NO_FIX. onDestroy() releases the
// listener, and a result not yet delivered is dropped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Starts locating. */
    public void startLocation() {
        final AMapLocation location = locate(System.getProperty(LOCATION_PROPERTY), option.isNeedAddress());
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    /** Releases the client: its listener gets no further results. */
    public void onDestroy() {
        listener = null;
    }

    private static AMapLocation locate(String setting, boolean needAddress) {
        if (setting != null) {
            String[] parts = setting.split(",", 3);
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                String address = needAddress && parts.length > 2 ? parts[2].trim() : "";
                return new AMapLocation(0, latitude, longitude, address);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
            }
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_NO_FIX, 0, 0, "");
    }
}
