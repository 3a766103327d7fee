/*
 * Runs the image scans. One scan builds every category from the same traversed file list and keeps
 * those with at least one group; the other lists photos worth compressing.
 */
package com.lanriza.clean.entity.image;

import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.smasher.ImageCompresser;
import com.lanriza.clean.smasher.Traverser;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageResultsScanner {

    public List<IImageResults<FileData>> scannImagesResult() {
        List<File> sources = Traverser.getImageFiles();
        Logger.d("sources==" + sources.size());
        List<IImageResults<FileData>> results = new ArrayList<>();
        for (int i = 0; i < ImageFloder.values().length; i++) {
            ImageFloder images = ImageFloder.values()[i];
            IImageResults result  = images.getResults(sources);
            // SimilarImageResults returns null groups, so it is never added.
            if (result != null && result.getDatas() != null && !result.getDatas().isEmpty()) {
                results.add(result);
            }
        }
        return results;
    }

    public List<FileData> scannCanCompressImageDatas() {
        List<FileData> fileDatas = new ArrayList<>();
        List<File> sources = Traverser.getImageFiles();
        for (File file : sources) {
            String format = Traverser.getFileFormat(file);
            // Screenshots, and files whose path already carries the compression marker, are
            // skipped.
            if (file.getPath().contains(ScreenImageResults.SCREEN_FITER_TAG)) {
                continue;
            }
            if (file.getPath().contains(ImageCompresser.KEY_COMPRESS)) {
                continue;
            }
            //不小于512K进行压缩
            if (file.length() < 512 * 1024)
                continue;
            // gif and webp are skipped. The comparison is exact, so "GIF" would not match.
            if (format.equals("gif") || format.equals("webp"))
                continue;
            // Each remaining file becomes its own FileData, with no grouping done here.
            fileDatas.add(new FileData(file));
        }
        return fileDatas;
    }

}
