/*
 * Robolectric tests for the sensitive permissions screen. install() adds packages with chosen
 * requested permissions through the PackageManager shadow, and holder() lays out a list so its
 * view holders can be read. The first test waits for the apps fragment's list, then checks the
 * per-app sensitive counts and the detail screen opened from a row. Camera asks for CAMERA and
 * READ_CONTACTS, which count as sensitive, and INTERNET, which is counted as normal, giving 2 and
 * 1. The second test lets both fragment lists arrive before resume and checks that their counts
 * show once the pages are laid out. It also checks that a background row opens its app through a
 * package: URI.
 */
package com.lanriza.clean.ui.home.sensitive_permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.clean.TestSupport;
import com.lanriza.kit.bean.LocalAppBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SensitivePermissionsActivityTest {

    private static void install(String pkg, String label, String... permissions) {
        PackageInfo info = TestSupport.packageInfo(pkg, label);
        // The permissions go straight into requestedPermissions, which is what the screen reads
        // from each installed package.
        info.requestedPermissions = permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(0, 0);
        // Laying out the list binds its holders; without it findViewHolderForAdapterPosition
        // returns null.
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listCountsTheAppsSensitivePermissionsAndTheDetailListsThem() {
        Application app = RuntimeEnvironment.getApplication();
        install("com.example.chat", "Chat", Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO);
        install("com.example.camera", "Camera", Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.READ_CONTACTS);

        SensitivePermissionsActivity activity = Robolectric.buildActivity(SensitivePermissionsActivity.class).setup().get();
        SensitiveAppFragment apps = (SensitiveAppFragment) activity.mAppsFragment;
        TestSupport.waitFor(() -> apps.mList != null, 10000);

        // Both installed apps ask for at least one sensitive permission, so the count is 2.
        assertEquals("2", apps.mTvSize.getText().toString());
        SensitiveAppsViewHolder first = (SensitiveAppsViewHolder) holder(apps.mRecyclerView, 0);
        assertEquals("Camera", first.mTvTitle.getText().toString());
        assertEquals(app.getString(R.string.key_458, "2"), first.mTvSubTitle.getText().toString());
        // The second row is Chat, whose only sensitive permission is RECORD_AUDIO, giving "1".
        assertEquals(app.getString(R.string.key_458, "1"),
                ((SensitiveAppsViewHolder) holder(apps.mRecyclerView, 1)).mTvSubTitle.getText().toString());

        first.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        SensitiveAppDetailActivity detail = Robolectric.buildActivity(SensitiveAppDetailActivity.class, next).setup().get();
        assertEquals("Camera", detail.mTvTitle.getText().toString());
        assertEquals("2", detail.mTvSensitiveSize.getText().toString());
        assertEquals("1", detail.mTvNormalSize.getText().toString());
        SensitivAppsDetailViewHolder row = (SensitivAppsDetailViewHolder) holder(detail.mRecyclerView, 1);
        assertEquals(app.getString(R.string.key_393), row.mTvTitle.getText().toString());
        assertEquals(app.getString(R.string.key_394), row.mTvSubTitle.getText().toString());
    }

    @Test
    public void listsThatArriveBeforeThePagesAreLaidOutShowWhenTheyAreAndABackgroundRowOpensItsApp() {
        install("com.example.chat", "Chat", Manifest.permission.INTERNET);
        // Only create and start run here, so both lists can arrive before the pages are resumed
        // and laid out.
        ActivityController<SensitivePermissionsActivity> controller = Robolectric.buildActivity(SensitivePermissionsActivity.class).create().start();
        SensitiveFragment<?> apps = controller.get().mAppsFragment;
        SensitiveBackgroundFragment background = (SensitiveBackgroundFragment) controller.get().mBackgoundFragment;
        TestSupport.waitFor(() -> apps.mList != null && background.mList != null, 10000);
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", apps.mTvSize.getText().toString());
        // The background list's length depends on the environment, so the test compares the count
        // with that length and not with a fixed number.
        assertEquals("" + background.mList.size(), background.mTvSize.getText().toString());

        LocalAppBean chat = new LocalAppBean();
        chat.setPackageName("com.example.chat");
        // Replacing the data with one known package pins down which app the clicked row refers to.
        background.setData(Collections.singletonList(chat));
        holder(background.mRecyclerView, 0).itemView.performClick();
        assertEquals(Uri.parse("package:com.example.chat"), shadowOf(controller.get()).getNextStartedActivity().getData());
    }
}
