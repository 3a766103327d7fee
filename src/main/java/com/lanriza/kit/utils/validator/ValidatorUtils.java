/*
 * Checks email format with Android's EMAIL_ADDRESS pattern; null counts as not an email.
 */
package com.lanriza.kit.utils.validator;

import android.util.Patterns;

public final class ValidatorUtils {

    private ValidatorUtils() {
    }

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
