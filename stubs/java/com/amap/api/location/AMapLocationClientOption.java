// Stand-in for the AMap location options (AMapLocationClientOption), with the obfuscated setter names
// the app calls: a(boolean) = need the address, b(boolean) = allow a cached fix, c(boolean) = locate
// once. The location mode is kept; the stand-in reports the same fix in every mode.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }

    private boolean needAddress = true;
    private boolean cacheEnabled = true;
    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption a(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption b(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public AMapLocationClientOption c(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
