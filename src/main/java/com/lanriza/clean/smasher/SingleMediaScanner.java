/*
 * Scans one file into the media store. Construction connects to the scanner service, and the
 * connected callback requests a scan with a null MIME type, so the type is taken from the
 * extension. Completion of the scan disconnects.
 */
package com.lanriza.clean.smasher;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanriza.kit.utils.Logger;

import java.io.File;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection mConnection;
    private File mFile;


    public SingleMediaScanner(Context context, File file) {
        mFile = file;
        mConnection = new MediaScannerConnection(context, this);
        mConnection.connect();
    }


    public void onMediaScannerConnected() {
        Logger.d("onMediaScannerConnected");
        mConnection.scanFile(mFile.getAbsolutePath(), null);
    }


    public void onScanCompleted(String path, Uri uri) {
        mConnection.disconnect();
    }
}
