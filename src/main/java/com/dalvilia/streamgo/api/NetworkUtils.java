/*
 * Reports the network state as an int code: 0 for none, 1 for wifi, 2 for mobile data. A network
 * that is still connecting counts as present, and isNetworkAvailable is true for any nonzero code.
 */
package com.dalvilia.streamgo.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static org.apache.log4j.Logger logger = LoggerFactory.getLogger(NetworkUtils.class);
    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != 0;
    }

    /**
     * Wifi is checked first, so the result is 1 when both wifi and mobile are up.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State networkState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        // wifi: 1
        if (networkState == NetworkInfo.State.CONNECTED || networkState == NetworkInfo.State.CONNECTING) return 1;
        // a device without a mobile radio has no mobile network info
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobile == null) return 0;
        networkState = mobile.getState();
        // mobile: 2
        return (networkState == NetworkInfo.State.CONNECTED || networkState == NetworkInfo.State.CONNECTING) ? 2 : 0;
    }
}
