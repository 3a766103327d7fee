/*
 * request() checks each permission and either starts the target at once or hands only the missing
 * permissions, together with the target Intent, to a RequestFragment through its arguments. The
 * fragment asks the system in onCreate and decides in onRequestPermissionsResult, then removes
 * itself. The target is carried in the arguments, so it is still there when the fragment is
 * re-created.
 */
package com.lanriza.clean.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a screen that needs runtime permissions: at once when they are all granted, otherwise
 * after the user grants the missing ones. Refusing any of them leaves the user where they are.
 */
public class PermissionChecker {
    /**
     * No code here looks the fragment up by this tag, so each request() call adds its own
     * fragment.
     */
    private static final String TAG = "permission_checker";

    private final Activity activity;
    private final String[] permissions;
    private final Intent target;

    public PermissionChecker(Activity activity, String[] permissions, Intent target) {
        this.activity = activity;
        this.permissions = permissions;
        this.target = target;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only denied permissions are collected. With one granted and one denied, the system
            // dialog asks for just the denied one.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            activity.startActivity(target);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            Bundle args = new Bundle();
            args.putStringArray(RequestFragment.KEY_PERMISSIONS, missing.toArray(new String[0]));
            args.putParcelable(RequestFragment.KEY_TARGET, target);
            fragment.setArguments(args);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitAllowingStateLoss();
        }
    }

    /**
     * A view-less fragment that receives the permission result for its activity, starts the
     * target when everything was granted and then removes itself.
     */
    public static class RequestFragment extends Fragment {
        static final String KEY_PERMISSIONS = "permissions";
        static final String KEY_TARGET = "target";
        private static final int REQUEST_CODE = 1;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A restored fragment already has a request in progress, and asking again would show a
            // second dialog.
            if (savedInstanceState == null) {
                requestPermissions(requireArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, which the system delivers when the request is interrupted,
            // counts as a refusal.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                // For results [GRANTED, DENIED], granted goes true, then true, then false.
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                startActivity(requireArguments().<Intent>getParcelable(KEY_TARGET));
            }
            // Removed on either outcome, so no finished fragment stays attached.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
