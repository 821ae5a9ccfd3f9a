/*
 * Provides static device helpers: a best-effort IPv4 address for the current network type, and a
 * one-shot AMap location lookup that writes the address into an EditText. getIpAddress chooses the
 * Wi-Fi or the mobile lookup from NetEvent's network type, and both lookups fall back to
 * 127.0.0.1. locateInto uses high-accuracy mode only when the battery is above 70% on API 21 and
 * later. Failures during location setup are swallowed and leave the field unchanged.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.xzg.TApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Pattern;

public class DeviceHelper {
    //获取当前手机ip地址
    public static String getIpAddress(Context context) {
        if (NetEvent.getNetType() == NetEvent.NET_TYPE.WIFI) {
            return getWifiIpAddress(context);
        } else if (NetEvent.getNetType() == NetEvent.NET_TYPE.MOBILE) {
            return getMobileIpAddress(context);
        }
        // Any other network type, such as no connection, gets the loopback text.
        return "127.0.0.1";
    }

    //获取4g网络的ip地址
    private static String getMobileIpAddress(Context context) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en
                         .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipaddress = inetAddress.getHostAddress();
                        if (Pattern
                                .compile(
                                        "^[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}")
                                .matcher(ipaddress).matches()) {
                            return ipaddress;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // Reached when no address matches or when listing the interfaces throws SocketException.
        return "127.0.0.1";
    }

    //获取wifi网络的ip地址
    private static String getWifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        String ipAddress = "127.0.0.1";
        if (wifiManager.isWifiEnabled()) {
            int ipAdd = wifiManager.getConnectionInfo().getIpAddress();
            // The int stores the first octet in its lowest byte: 0x0501A8C0 gives 192.168.1.5.
            // Masking with 0xFF after each shift keeps octets of 128 or more positive, and a zero
            // int yields 0.0.0.0.
            ipAddress = (ipAdd & 0xFF) + "." + ((ipAdd >> 8) & 0xFF) + "."
                    + ((ipAdd >> 16) & 0xFF) + "." + (ipAdd >> 24 & 0xFF);
        }
        return ipAddress;
    }

    /** 使用高德定位获取位置信息并输入到输入框， 如果获取到位置，并自动把光标停留在文本末尾*/
    public static void locateInto(final EditText editText) {
        // Any exception during setup is caught below and ignored, so the EditText is simply left
        // unchanged.
        try {
            // 2 表示高精度定位，0 表示省电定位
            int locationMode = 0;

            // BATTERY_PROPERTY_CAPACITY needs API 21, so older devices keep mode 0 and use
            // battery-saving location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BatteryManager bm = (BatteryManager) TApplication.getInstance().getSystemService(Context.BATTERY_SERVICE);
                //获取当前电量
                int batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // A level of 71 selects high accuracy, while exactly 70 stays in battery-saving
                // mode.
                if (batteryLevel > 70) {
                    //电量高于70%后使用高精度定位
                    locationMode = 2;
                }
            }

            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            // One fix is requested with the cache disabled, so a stale cached position is not
            // reused.
            option.setOnceLocation(true);
            option.setLocationCacheEnable(false);
            if (locationMode == 2) {
                //设置定位方式为高精度
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                //设置定位方式为省电模式
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            }
            // The client is built on the application context rather than the EditText's context.
            AMapLocationClient locationManager = new AMapLocationClient(TApplication.getInstance());
            locationManager.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A once-location reports one result, after which the client is released.
                    locationManager.onDestroy();
                    // The field is written only for a non-null location whose getErrorCode() is 0.
                    // The cursor then moves to the end so typing continues after the address.
                    if (location != null && location.getErrorCode() == 0) {
                        String address = location.getAddress();
                        editText.setText(address);
                        editText.setSelection(editText.getText().length());
                    }
                }
            });
            // The listener and the option are both attached before startLocation() is called.
            locationManager.setLocationOption(option);
            // The lookup is asynchronous: locateInto returns at once, and the text arrives later
            // through the listener.
            locationManager.startLocation();
        } catch (Exception e) {
        }
    }
}
