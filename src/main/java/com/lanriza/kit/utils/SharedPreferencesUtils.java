/*
 * Wraps one private SharedPreferences file, reached through the application instance, and stores
 * booleans, longs and lists in it. Each call fetches the preferences again, and writes go through
 * apply(), so a read right after a write in the same process sees the new value. Each list is held
 * as one Base64 string of Java-serialized data per key.
 */
package com.lanriza.kit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lanriza.kit.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own preferences file. Lists are stored Java-serialized (Base64), so their elements
 * must be Serializable and come back with their own types.
 */
public final class SharedPreferencesUtils {
    private static final String FILE_NAME = "kit_preferences";

    private SharedPreferencesUtils() {
    }

    /**
     * Every method goes through here, so the file name and private mode fix the one file that all
     * keys share.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** The stored long, 0 when none. */
    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putList(String key, List<?> list) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Copying into an ArrayList makes the stored object one that getList can cast back to
            // List, whatever list type the caller passed. Its elements must still be Serializable,
            // or writeObject throws NotSerializableException, which is logged below and leaves the
            // old value in place.
            out.writeObject(new ArrayList<>(list));
            out.flush();
            // NO_WRAP keeps the text on one line, and getList decodes it with the same flag.
            sp().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            Logger.e("putList " + key + ": " + e);
        }
    }

    /** The stored list (a modifiable ArrayList), or null when none is stored or it can't be read. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key) {
        String value = sp().getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // IllegalArgumentException covers a stored value that isn't valid Base64. Any failure
            // here yields null, the same as an absent key.
            Logger.e("getList " + key + ": " + e);
            return null;
        }
    }

    public static void clearByKey(String key) {
        sp().edit().remove(key).apply();
    }
}
