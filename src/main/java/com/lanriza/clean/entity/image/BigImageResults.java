/*
 * Picks out the existing files of at least 5 MiB from the scanned list and groups them by the
 * calendar day of their last modification, one inner list per day. The list of groups follows the
 * key order of the map returned by Utils.sortByKey.
 */
package com.lanriza.clean.entity.image;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//大于5M的图片
public class BigImageResults extends ImageResults {

    public BigImageResults(List<File> files) {
        super(files);
    }

    @Override
    public List<List<FileData>> divideImages(List<File> files) {
        List<File> bigList = new ArrayList<>();
        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            // The bound is 5 * 1024 * 1024 = 5,242,880 bytes and is inclusive, so a file of
            // exactly that length is kept and one byte less is not.
            if (file.length() >= 5 * 1024 * 1024)
                bigList.add(file);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Map<String, List<FileData>> map = new LinkedHashMap<>();
        for (File file : bigList) {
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
        return R.string.key_362;
    }
}
