/*
 * Reads the list of messaging apps from the bundled im XML resource and lays out a backup
 * directory tree under the app's files directory: backup, then one folder per package, then one
 * folder per category. getSocialAppList creates the backup root first, parses the XML, then
 * creates each parsed app's category folders. getBackupPathForIm builds the matching path string
 * for a package and category.
 */
package com.lanriza.clean.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.ImInfo;
import com.lanriza.kit.utils.DirectoryUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImHelper {

    /**
     * Each listed app gets one subfolder per entry here, created by configBackupImFloder.
     */
    public static final String[] categoryFloders = new String[]{"image", "video", "other", "audio"};

    public static List<ImInfo> getSocialAppList(Context context) {
        configBackupFloder(context);
        XmlResourceParser xmlPullParser = context.getResources().getXml(R.xml.im);
        List<ImInfo> apps = new ArrayList<>();
        try {
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("im")) {
                            // Attributes are read by position, so the first two attributes of each
                            // im element must be in the order the ImInfo constructor takes them.
                            // Elements with any other tag name are ignored.
                            apps.add(new ImInfo(xmlPullParser.getAttributeValue(0), xmlPullParser.getAttributeValue(1)));
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            xmlPullParser.close();
        }

        for (ImInfo app : apps) {
            configBackupImFloder(context, app);
        }
        return apps;
    }

    static final String backupFolder = "backup";

    public static File getBackupRootFile(Context context) {
        return new File(getBackupRoot(context));
    }

    public static String getBackupRoot(Context context) {
        return DirectoryUtils.getApplicationFilesDir(context) + File.separator + backupFolder;
    }

    /**
     * mkdirs also creates any missing parent directories, and the exists check avoids redundant
     * calls on later runs.
     */
    static void configBackupFloder(Context context) {
        File file = new File(getBackupRoot(context));
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    static void configBackupImFloder(Context context, ImInfo app) {
        String userBackupRoot = getBackupRoot(context);
        for (String category : ImHelper.categoryFloders) {
            String folder = userBackupRoot + File.separator + app.getPkg() + File.separator + category;
            File file = new File(folder);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * The returned path ends with a separator, so a file name can be appended directly. The folder
     * exists only if originCategory is one of categoryFloders and getSocialAppList has already run
     * for pkg.
     */
    public static String getBackupPathForIm(Context context, String pkg, String originCategory) {
        return getBackupRoot(context) + File.separator +
                pkg + File.separator + originCategory + File.separator;

    }
}
