package com.lanriza.kit.utils;

import java.lang.reflect.Field;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Sets the field name, declared in clazz or a superclass, on target. Does nothing when no such
     * field exists.
     */
    public static void setField(Class<?> clazz, String name, Object target, Object value) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
