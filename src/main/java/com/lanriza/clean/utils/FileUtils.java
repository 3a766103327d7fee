package com.lanriza.clean.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.lanriza.clean.R;
import com.lanriza.kit.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Opens, shares, measures and moves files. Other apps get the files through the app's
 * FileProvider, declared in the manifest with the authority "<package>.fileprovider" and the
 * paths in res/xml/file_paths.xml.
 */
public class FileUtils {

    private static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * MIME type from the file extension, or the wildcard type when it is unknown.
     */
    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }

    /**
     * Opens the file in whatever app handles its type; with no such app nothing happens.
     */
    public static void openFiles(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("no app opens " + file.getPath());
        }
    }

    /**
     * Offers the files to other apps through a chooser: one file with ACTION_SEND, several with
     * ACTION_SEND_MULTIPLE. The type is the files' common MIME type, or the wildcard when they differ.
     */
    public static void shareFiles(Context context, List<File> files) {
        if (files.isEmpty()) {
            return;
        }
        String type = getMimeType(files.get(0));
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(getUri(context, file));
            if (!type.equals(getMimeType(file))) {
                type = "*/*";
            }
        }
        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.key_610)));
    }

    /**
     * Total bytes of all files under the folder; 0 when it does not exist.
     */
    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Moves a file, creating the target's folders. When a rename is not possible (another file
     * system) the file is copied and the original deleted.
     */
    public static void moveFile(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger.e("move failed " + from + " -> " + to + ": " + e.getMessage());
            target.delete();
            return;
        }
        source.delete();
    }
}
