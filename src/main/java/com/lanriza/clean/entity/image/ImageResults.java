/*
 * Base for the image categories. The constructor groups the files once through the subclass's
 * divideImages, and the counting, sizing and cleaning methods all walk that list of groups.
 */
package com.lanriza.clean.entity.image;

import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public abstract class ImageResults implements Serializable, IImageResults<FileData> {
    List<List<FileData>> datas;

    public ImageResults(List<File> files) {
        // divideImages runs here, before any subclass field initializers, so an override must not
        // rely on subclass instance fields.
        datas = divideImages(files);
    }

    @Override
    public int getFilesSize() {
        int len = 0;
        List<List<FileData>> lists = getDatas();
        if (lists != null) {
            for (List<FileData> list : getDatas()) {
                len += list.size();
            }
        }
        return len;
    }

    @Override
    public long getTotalFileLength() {
        long len = 0;
        List<List<FileData>> lists = getDatas();
        // A null group list, such as SimilarImageResults produces, counts as zero bytes.
        if (lists == null) {
            return len;
        }
        for (List<FileData> list : getDatas()) {
            for (FileData fileData:list) {
                len+=fileData.getData().length();
            }
        }
        return len;
    }

    @Override
    public String getFormatTotalLength() {
        return Utils.bytes2kb(getTotalFileLength());
    }

    @Override
    public List<List<FileData>> getDatas() {
        return datas;
    }

    @Override
    public void clean() {
        // Needs a non-null group list. Cleanable entries are cleaned and removed from their group
        // in one pass.
        for (List<FileData> list : getDatas()) {
            Iterator<FileData> listIterator = list.iterator();
            while(listIterator.hasNext()){
                FileData fileData = listIterator.next();
                if(fileData.isCleanable()) {
                    fileData.clean();
                    listIterator.remove();
                }
            }
        }
        // A second pass drops groups left empty, so a group of two with both entries cleaned
        // disappears.
        Iterator<List<FileData>> listIterator = getDatas().iterator();
        while (listIterator.hasNext()) {
            List<FileData> list = listIterator.next();
            if (list.isEmpty()) {
                listIterator.remove();
            }
        }
    }

    @Override
    public void verifyData() {

    }
}
