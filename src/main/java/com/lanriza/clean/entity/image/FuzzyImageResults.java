/*
 * Treats small, low-resolution images as blurry. A file qualifies when it exists, is at most 20
 * KiB and decodes to a bitmap no wider and no taller than 250 pixels. Qualifying files are grouped
 * by the day of their last modification and returned in the key order of Utils.sortByKey.
 */
package com.lanriza.clean.entity.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//模糊图片
public class FuzzyImageResults extends ImageResults {
    public FuzzyImageResults(List<File> files) {
        super(files);
    }

    @Override
    public List<List<FileData>> divideImages(List<File> files) {
        List<File> smallList = new ArrayList<File>();
        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            // 20 * 1024 = 20,480 bytes. This cheap size check runs first so that only small files
            // are decoded.
            if (file.length() <= 20 * 1024)
                smallList.add(file);
        }
        Iterator<File> iterator = smallList.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // Files that cannot be decoded are not treated as images
            if (bitmap == null) {
                iterator.remove();
                continue;
            }
            // A 300x200 image is dropped because its width exceeds 250, while a 250x250 image is
            // kept.
            if (bitmap.getWidth() > 250 || bitmap.getHeight() > 250) {
                iterator.remove();
            }
            // Frees the decoded pixels right away, since the bitmap is only needed for its size.
            bitmap.recycle();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Map<String, List<FileData>> map = new LinkedHashMap<>();
        for (File file : smallList) {
            String key = simpleDateFormat.format(new Date(file.lastModified()));
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            map.get(key).add(new FileData(file));
        }
        Map<String, List<FileData>> sortMap = Utils.sortByKey(map);
        List<List<FileData>> lists = new ArrayList<>();
        for (Map.Entry<String, List<FileData>> entry : sortMap.entrySet()) {
            lists.add(entry.getValue());
        }
        return lists;
    }

    @Override
    public int getName() {
        return R.string.key_353;
    }
}
