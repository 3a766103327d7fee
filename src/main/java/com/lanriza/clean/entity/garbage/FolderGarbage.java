package com.lanriza.clean.entity.garbage;

import com.lanriza.clean.R;

import java.io.File;
import java.util.List;

/**
 * Files of one GarbageType found in one folder, named after that folder. Used by the deep-clean
 * scanners (downloads, recycle bin, photos, screenshots, videos, audio).
 */
public class FolderGarbage extends Garbage<List<File>, Integer> {
    private final GarbageType type;

    public FolderGarbage(GarbageType type, String name, List<File> files) {
        super(files);
        this.type = type;
        setName(name);
    }

    @Override
    public GarbageType getType() {
        return type;
    }

    /**
     * Summed on each call, so files already deleted add 0.
     */
    @Override
    public long getSize() {
        long size = 0;
        for (File file : getData()) {
            size += file.length();
        }
        return size;
    }

    /**
     * Skipped unless cleanable; only existing, writable files are deleted.
     */
    @Override
    public void clean() {
        if (!isCleanable()) return;
        for (File file : getData()) {
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
        }
    }

    @Override
    public Integer getIcon() {
        switch (type) {
            case Photo:
            case ScreenShots:
                return R.mipmap.ic_images;
            case Video:
                return R.mipmap.ic_videos;
            case Audio:
                return R.mipmap.ic_voice_notes;
            case RecycleBin:
                return R.drawable.keepapp_ic_advertisingtrash4;
            default:
                return R.mipmap.ic_documents;
        }
    }
}
