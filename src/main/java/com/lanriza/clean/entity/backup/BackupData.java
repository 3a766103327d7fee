/*
 * Names a group of backup files and owns a mutable list that scanners fill through getData, which
 * returns the live list.
 */
package com.lanriza.clean.entity.backup;

import java.util.ArrayList;
import java.util.List;

public class BackupData {
    String title;
    List<BackupFileData> fileDataList = new ArrayList<>();

    public BackupData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<BackupFileData> getData() {
        return fileDataList;
    }
}
