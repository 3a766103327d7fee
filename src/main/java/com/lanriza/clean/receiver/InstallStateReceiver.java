/*
 * registReceiver attaches this receiver to the given context, and onReceive turns each package
 * broadcast into one listener callback. The package name is taken from the data URI. The listener
 * can be set before or after registration. Calls must be paired with unRegistReceiver on the same
 * context.
 */
package com.lanriza.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Reports apps installed, removed or updated while registered, on the main thread. An update sends
 * removed and added broadcasts flagged EXTRA_REPLACING before the replaced one; only the replaced
 * one is reported for it.
 */
public class InstallStateReceiver extends BroadcastReceiver {
    private final Context mContext;
    private OnInstallStateChangedListener mListener;

    public InstallStateReceiver(Context context) {
        mContext = context;
    }

    public void registReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry the package as a package: URI; without this scheme the filter
        // matches none of them.
        filter.addDataScheme("package");
        mContext.registerReceiver(this, filter);
    }

    public void unRegistReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // call needs a matching registReceiver first.
        mContext.unregisterReceiver(this);
    }

    public void setOnInstallStateChangedListener(OnInstallStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Broadcasts that arrive while no listener is set are dropped, not queued.
        if (mListener == null || data == null) {
            return;
        }
        // For package:com.example.app the scheme-specific part is com.example.app.
        String packageName = data.getSchemeSpecificPart();
        // A missing extra reads as false, so plain installs and removals pass the checks below.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
            mListener.onAppAdded(packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
            mListener.onAppRemoved(packageName);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            mListener.onAppReplaced(packageName);
        }
    }

    public interface OnInstallStateChangedListener {
        void onAppAdded(String packageName);

        void onAppRemoved(String packageName);

        void onAppReplaced(String packageName);
    }
}
