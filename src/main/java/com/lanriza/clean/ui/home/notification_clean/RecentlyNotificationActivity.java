/*
 * Reads the other apps' notifications once in initData and turns each into an icon, label and text
 * item for the list. It keeps the original list in mNotifications, so the clean click cancels
 * exactly the entries that were shown, not ones posted later. The bound views must be set before
 * initData runs.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanriza.clean.R;
import com.lanriza.clean.service.NotificationCleanService;
import com.lanriza.clean.ui.home.view.ListViewHolder;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.livedatas.LocalAppDataProvider;
import com.lanriza.kit.widget.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification clean screen, opened once notification access is granted. It lists the
 * notifications other apps have posted (app icon and name, title and text) with their count; the
 * clean button cancels them and opens the result screen.
 */
public class RecentlyNotificationActivity extends ToolBarActivity {
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.btnClean)
    View btnClean;

    /**
     * Snapshot taken in initData; onCleanClicked hands this same list to the service.
     */
    private List<StatusBarNotification> mNotifications;

    @Override
    public void initData() {
        setTitle(R.string.key_290);
        mNotifications = NotificationCleanService.getOtherAppNotifications();
        PackageManager pm = getPackageManager();
        List<MenuItem> items = new ArrayList<>();
        for (StatusBarNotification notification : mNotifications) {
            ApplicationInfo app = LocalAppDataProvider.getInstance().getPackageInfo(notification.getPackageName()).applicationInfo;
            Bundle extras = notification.getNotification().extras;
            // Title and text are joined by one space, and a missing one reads as empty: title Mail
            // with text 2 new gives Mail 2 new, and no title gives a leading space.
            items.add(new MenuItem(app.loadIcon(pm), app.loadLabel(pm), TextUtils.concat(
                    extras.getCharSequence(Notification.EXTRA_TITLE, ""), " ", extras.getCharSequence(Notification.EXTRA_TEXT, ""))));
        }
        recyclerView.setAdapter(new RecyclerViewAdapter<ListViewHolder, MenuItem>(items) {
        });
        // For three notifications the label is the key_276 string, two spaces, then 3.
        countView.setText(getString(R.string.key_276) + "  " + items.size());
        // With nothing to show, the clean button is hidden so cancel is never reached with an
        // empty list; otherwise visibility is left as the layout sets it.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            btnClean.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnClean)
    public void onCleanClicked(View view) {
        NotificationCleanService.cancel(mNotifications);
        startActivity(new Intent(this, NotificationCleanResultActivity.class));
        // Finishing keeps Back from returning to a list whose notifications are gone.
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecentlyNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recently_notification;
    }
}
