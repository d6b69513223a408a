/*
 * Shows a message as a short toast in the given context.
 */
package com.ralnovo.utils;

import android.content.Context;
import android.widget.Toast;

public class CustomUtils {
    public static void ShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
