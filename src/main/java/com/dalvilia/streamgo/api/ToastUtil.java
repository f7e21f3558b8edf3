/*
 * Thin wrappers that build an Android Toast and show it at once, with a shortcut for
 * Toast.LENGTH_SHORT.
 */
package com.dalvilia.streamgo.api;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShortToast(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
    }
}
