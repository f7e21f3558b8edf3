/*
 * Answers two device questions through an Android Context: an identifier for the device and
 * whether a named package is installed.
 */
package com.dalvilia.streamgo.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AppUtils {
    private static org.apache.log4j.Logger logger = LoggerFactory.getLogger(AppUtils.class);

    /**
     * Tries the telephony device id first and falls back to Settings.Secure.ANDROID_ID only when
     * AppUtil.isEmpty rejects it. Any exception in the fallback is swallowed, so the result can
     * still be empty or null.
     */
    public static String getDeviceId(Context applicationContext) {
        TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        if (AppUtil.isEmpty(deviceId)) {
            try {
                deviceId = Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }
        return deviceId;
    }
    
    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, which maps to false.
     * The GET_UNINSTALLED_PACKAGES flag also matches packages that were removed but still have
     * data kept on the device.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
