package com.lanriza.kit.utils;

import java.util.Collection;

public final class CodeUtil {

    private CodeUtil() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
