/*
 * Collects existing files whose path contains the Screenshots folder segment and groups them by
 * the day of their last modification. Groups are keyed as yyyyMMdd and ordered by Utils.sortByKey.
 */
package com.lanriza.clean.entity.image;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//截屏的数据
public class ScreenImageResults extends ImageResults {
    /**
     * This path fragment is case-sensitive.
     */
    public static final String SCREEN_FITER_TAG = "/Screenshots/";

    public ScreenImageResults(List<File> files) {
        super(files);
    }

    @Override
    public List<List<FileData>> divideImages(List<File> files) {
        List<File> screenList = new ArrayList<File>();
        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            // Because of the slashes, a path like /sdcard/Pictures/Screenshots/a.png matches but a
            // file named Screenshots.png does not. ImageResultsScanner uses the same tag to
            // exclude screenshots from compression.
            if (file.getPath().contains(SCREEN_FITER_TAG)) {
                screenList.add(file);
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Map<String, List<FileData>> map = new LinkedHashMap<>();
        for (File file : screenList) {
            // Files modified on the same local calendar day share one key, and so one group,
            // whatever the time of day.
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
        // Logs the number of day groups, not the number of files.
        Logger.d("screenList size>" + lists.size());
        return lists;
    }

    @Override
    public int getName() {
        return R.string.key_377;
    }
}
