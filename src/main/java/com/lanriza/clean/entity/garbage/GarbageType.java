/*
 * Lists garbage categories, each a single bit flag, plus three combined types whose values are
 * sums of distinct flags and therefore equal their bitwise OR. getName maps a category to a
 * localized header string through the application's resources.
 */
package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseApplication;

public enum GarbageType {
    Cache(1),
    Uninstall(1 << 1),
    Ad(1 << 2),
    Apk(1 << 3),
    Memory(1 << 4),
    AppSpecial(1 << 5),
    LargeFile(1 << 6),
    Download(1 << 7),
    RecycleBin(1 << 8),
    Photo(1 << 9),
    ScreenShots(1 << 10),
    Video(1 << 11),
    Audio(1 << 12),
    /**
     * These constants read earlier ones, which is allowed because enum constants are created in
     * declaration order. General is 1 + 2 + 4 + 8 + 16 = 31, Ai is 32 + 64 + 8 + 2 + 128 + 256 =
     * 490, and More is 8 + 512 + 1024 + 2048 + 4096 = 7688. Apk's bit, 8, appears in all three, so
     * (value & Apk.getValue()) != 0 holds for each.
     */
    General(Cache.getValue() + Uninstall.getValue() + Ad.getValue() + Apk.getValue() + Memory.getValue()),
    Ai(AppSpecial.getValue() + LargeFile.getValue() + Apk.getValue() + Uninstall.getValue() + Download.getValue() + RecycleBin.getValue()) ,
    More(Apk.getValue() + Photo.getValue() + ScreenShots.getValue() + Video.getValue() + Audio.getValue());

    private int value;

    GarbageType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }


    /**
     * The header of a type's result set; the combined types General, Ai and More return an empty
     * string. A null type throws in the switch.
     */
    public static String getName(GarbageType type){
        // Strings are fetched from the application instance on each call, so the result follows
        // its current resources.
        switch (type){
            case Ad:
                return  BaseApplication.getInstance().getString(R.string.key_220);
            case Apk:
                return  BaseApplication.getInstance().getString(R.string.key_243);
            case Cache:
                return  BaseApplication.getInstance().getString(R.string.key_223);
            case Memory:
                return  BaseApplication.getInstance().getString(R.string.key_238);
            case Uninstall:
                return  BaseApplication.getInstance().getString(R.string.key_188);
            case AppSpecial:
                return  BaseApplication.getInstance().getString(R.string.key_19);
            case LargeFile:
                return  BaseApplication.getInstance().getString(R.string.key_208);
            case Download:
                return  BaseApplication.getInstance().getString(R.string.garbage_type_download);
            case RecycleBin:
                return  BaseApplication.getInstance().getString(R.string.garbage_type_recycle_bin);
            case Photo:
                return  BaseApplication.getInstance().getString(R.string.key_200);
            case ScreenShots:
                return  BaseApplication.getInstance().getString(R.string.key_377);
            case Video:
                return  BaseApplication.getInstance().getString(R.string.key_201);
            case Audio:
                return  BaseApplication.getInstance().getString(R.string.key_268);
            default:
                return "";

        }
    }
}
