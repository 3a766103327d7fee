package com.lanriza.clean.entity.image;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//重复图片
public class DuplicateImageResults extends ImageResults {
    public DuplicateImageResults(List<File> files) {
        super(files);
    }

    @Override
    public void verifyData() {
        Iterator<List<FileData>> listIterator = getDatas().iterator();
        while (listIterator.hasNext()) {
            List<FileData> list = listIterator.next();
            if (list.size() < 2) {
                listIterator.remove();
            }
        }
    }

    @Override
    public List<List<FileData>> divideImages(List<File> files) {
        Map<String, List<FileData>> map = new LinkedHashMap<>();
        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            // Duplicates are judged by byte length alone, so different images of equal size land
            // in the same group.
            String key = "_" + file.length();
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            map.get(key).add(new FileData(file));
        }
        Map<String, List<FileData>> sortMap = Utils.sortByKey(map);
        List<List<FileData>> lists = new ArrayList<>();
        for (Map.Entry<String, List<FileData>> entry : sortMap.entrySet()) {
            // A length seen only once cannot be a duplicate, so single-file groups are dropped
            // here.
            if (entry.getValue().size() > 1)
                lists.add(entry.getValue());
        }
        return lists;
    }

    @Override
    public void clean() {
        super.clean();
        // Cleaning can leave a group with one file. verifyData then removes that group, since one
        // file is no longer a duplicate.
        verifyData();
    }

    @Override
    public int getName() {
        return R.string.key_376;
    }
}
