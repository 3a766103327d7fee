/*
 * Declares the similar-image category but groups nothing. divideImages returns null, so the
 * scanner drops it and the size methods report 0 and null.
 */
package com.lanriza.clean.entity.image;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;

import java.io.File;
import java.util.List;

//相似图片
public class SimilarImageResults extends ImageResults{
    public SimilarImageResults(List<File> files) {
        super(files);
    }
    @Override
    public List<List<FileData>> divideImages(List<File> files) {
        return null;
    }

    @Override
    public int getName() {
        return R.string.key_378;
    }

    @Override
    public long getTotalFileLength() {
        return 0;
    }

    @Override
    public String getFormatTotalLength() {
        return null;
    }
}
