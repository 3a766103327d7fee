package com.lanriza.clean.entity.image;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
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
        Map<Long, Integer> lengths = new HashMap<>();
        for (File file : files) {
            Integer count = lengths.get(file.length());
            lengths.put(file.length(), count == null ? 1 : count + 1);
        }
        for (File file : files) {
            if (!file.exists()) {
                continue;
            }
            // Duplicates are files of equal byte length and equal content (MD5 of the bytes); only
            // a file whose length another file shares is read.
            String key = "_" + file.length() + (lengths.get(file.length()) > 1 ? "_" + digest(file) : "");
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            map.get(key).add(new FileData(file));
        }
        Map<String, List<FileData>> sortMap = Utils.sortByKey(map);
        List<List<FileData>> lists = new ArrayList<>();
        for (Map.Entry<String, List<FileData>> entry : sortMap.entrySet()) {
            // A file whose content no other file shares cannot be a duplicate, so single-file
            // groups are dropped here.
            if (entry.getValue().size() > 1)
                lists.add(entry.getValue());
        }
        return lists;
    }

    /**
     * MD5 of the file's bytes in hex; the path when the file can't be read, so it matches no other file.
     */
    static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            return new BigInteger(1, md5.digest()).toString(16);
        } catch (Exception e) {
            return file.getPath();
        }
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
