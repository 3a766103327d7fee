/*
 * Reads display metrics, such as density and pixel sizes, from the context's resources.
 */
package com.lanriza.kit.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static DisplayMetrics getDm(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
