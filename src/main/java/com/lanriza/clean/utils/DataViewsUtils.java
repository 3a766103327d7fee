/*
 * Groups a LargeData list of large files into ViewsData sections for display, either by the file's
 * last-modified time or by the package each file came from. sortFileData only picks one of the two
 * grouping methods. Each grouping method builds an insertion-ordered map from a key to a section,
 * appends every file to its section, then copies the non-empty sections into a list. Every new
 * section takes the LargeData type, and app sections are also flagged byApp and carry the package
 * icon.
 */
package com.lanriza.clean.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.ViewsData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups large files either by modification date or by source app.
 */
public class DataViewsUtils {

    /**
     * The result is whatever the chosen grouping method builds, so in both modes sections appear
     * in the order their first file is met, not sorted by date or name.
     */
    public static List<ViewsData> sortFileData(Context context,boolean byDate,LargeData largeData) {
        List<ViewsData> result;
        if (byDate){
            result = sortFileDataByDate(context, largeData);
        }else{
            result = sortFileDataByApp(context,largeData);
        }

        return result;
    }

    public static List<ViewsData> sortFileDataByDate(Context context,LargeData dataModel) {
        long currentTime = System.currentTimeMillis();
        // Cutoffs are absolute epoch milliseconds: two days is 172800000 ms, and the older two
        // subtract 3 and 6 times 2626560000 ms. With now = 10000000000 the cutoffs are 9827200000,
        // 2120320000 and -5759360000.
        long twoDaysAgo = currentTime - 2 * 1000L*60*60*24;
        long threeMonthsAgo = currentTime - 3 * 2626560000L;
        long sixMonthsAgo = currentTime - 6 * 2626560000L;


        PackageManager packageManager = context.getApplicationContext().getPackageManager();

        // The string resource id doubles as the map key, and the section title is that resource's
        // text.
        Map<Integer, ViewsData> map = new LinkedHashMap<>();
        for (LargeFileData largeFileData : dataModel.getData()) {

            long lastModified = largeFileData.getData().lastModified();

            // Buckets are tested newest first with strict greater-than. A file modified exactly at
            // a cutoff falls into the next older bucket, and anything at or before sixMonthsAgo
            // keeps this default key.
            int key = R.string.key_657;
            if (lastModified > twoDaysAgo) {
                key = R.string.key_658;
            } else if (lastModified > threeMonthsAgo) {
                key = R.string.key_655;
            } else if (lastModified > sixMonthsAgo) {
                key = R.string.key_659;
            }

            if (!map.containsKey(key)) {
                map.put(key, new ViewsData(context.getString(key)));
                map.get(key).setType(dataModel.getType());
            }
            map.get(key).getData().add(largeFileData);
        }


        List<ViewsData> list = new ArrayList<>();
        for (Map.Entry<Integer, ViewsData> entry : map.entrySet()) {
            if (!entry.getValue().getData().isEmpty()) {
                list.add(entry.getValue());
            }
        }

        return list;

    }

    public static List<ViewsData> sortFileDataByApp(Context context,LargeData dataModel) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();


        // Keyed by source package name. The title comes from the first file seen for that package,
        // so later files with a different source title do not rename the section.
        Map<String, ViewsData> map = new LinkedHashMap<>();
        for (LargeFileData largeFileData : dataModel.getData()) {
            if (!map.containsKey(largeFileData.getSourcePkg())) {
                Drawable icon = null;
                // A package that is not installed leaves the icon null, but the section is still
                // created, so consumers of ViewsData must accept a null icon.
                try {
                    icon = packageManager.getApplicationIcon(largeFileData.getSourcePkg());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                map.put(largeFileData.getSourcePkg(), new ViewsData(largeFileData.getSourceTitle(), icon));

                map.get(largeFileData.getSourcePkg()).setByApp(true);
                map.get(largeFileData.getSourcePkg()).setType(dataModel.getType());
            }
            map.get(largeFileData.getSourcePkg()).getData().add(largeFileData);
        }

        List<ViewsData> list = new ArrayList<>();
        for (Map.Entry<String, ViewsData> entry : map.entrySet()) {
            if (!entry.getValue().getData().isEmpty()) {
                list.add(entry.getValue());
            }
        }
        return list;
    }
}
