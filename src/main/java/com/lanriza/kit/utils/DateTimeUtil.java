package com.lanriza.kit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /** Milliseconds since the epoch written with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
    public static String stampToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
