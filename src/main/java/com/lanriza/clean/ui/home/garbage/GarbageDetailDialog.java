/*
 * Shows one scanned garbage item, cache or APK, in a full-screen dialog and lets the user either
 * clean it or add it to the whitelist. setData fills the title, the size and a list of the item's
 * files. The whitelist and undo buttons switch the dialog between a clean mode and a whitelist
 * mode, and the undo button's visibility is the only record of which mode is on. When OK is
 * pressed, onOkClick reads that state and either cleans the item or saves a WhiteList row through
 * DbHelper, then passes the click on to the base dialog.
 */
package com.lanriza.clean.ui.home.garbage;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.db.DbHelper;
import com.lanriza.clean.db.WhiteList;
import com.lanriza.clean.entity.garbage.ApkGarbage;
import com.lanriza.clean.entity.garbage.CacheGarbage;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.FullScreenDialog;
import com.lanriza.kit.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GarbageDetailDialog extends FullScreenDialog<TextView, IGarbage> {

    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.sizeView)
    TextView sizeView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnWhiteList)
    Button btnWhiteList;
    @BindView(R.id.undoView)
    Button btnUndo;

    /**
     * btnWhiteList and btnUndo are used right after super, so they must already be bound when the
     * base constructor returns.
     */
    public GarbageDetailDialog(Activity activity) {
        super(activity, R.layout.dialog_garbage_cache_detail);
        btnWhiteList.setOnClickListener(view -> showWhitelistUi());
        btnUndo.setOnClickListener(view -> showCleanUi());
    }

    @Override
    protected void onOkClick(View view) {
        // The action is chosen and run before super.onOkClick, so the item is already cleaned or
        // whitelisted when the base class handles the click.
        if (isDoWhiteListAction()) {
            doMoveToWhiteList();
        } else {
            doClean();
        }
        super.onOkClick(view);
    }

    /**
     * An item that is neither cache nor APK garbage is left untouched.
     */
    private void doClean() {
        if (getData() instanceof CacheGarbage) {
            CacheGarbage cacheGarbage = (CacheGarbage) getData();
            cacheGarbage.clean();
        } else if (getData() instanceof ApkGarbage) {
            ApkGarbage apkGarbage = (ApkGarbage) getData();
            apkGarbage.clean();
        }
    }

    /**
     * A cache item is whitelisted by its package name and an APK item by its file path, and each
     * row is tagged with its GarbageType name.
     */
    private void doMoveToWhiteList() {
        if (getData() instanceof CacheGarbage) {
            CacheGarbage cacheGarbage = (CacheGarbage) getData();
            String packageName = cacheGarbage.getPackageName();
            WhiteList whiteList = new WhiteList();
            whiteList.setData(packageName);
            whiteList.setGarbageType(GarbageType.Cache.name());
            DbHelper.saveWhiteList(whiteList);
        } else if (getData() instanceof ApkGarbage) {
            ApkGarbage apkGarbage = (ApkGarbage) getData();
            String path = apkGarbage.getData().getPath();
            WhiteList whiteList = new WhiteList();
            whiteList.setData(path);
            whiteList.setGarbageType(GarbageType.Apk.name());
            DbHelper.saveWhiteList(whiteList);
        }
    }

    // The undo button is only shown while the whitelist action is selected
    private boolean isDoWhiteListAction() {
        return btnUndo.getVisibility() == View.VISIBLE;
    }

    private void showWhitelistUi() {
        // Whitelist mode hides cancel and shows undo, which makes isDoWhiteListAction() true. The
        // whitelist button is disabled so it cannot be pressed again while selected.
        cancelView.setVisibility(View.GONE);
        btnUndo.setVisibility(View.VISIBLE);
        okView.setText(R.string.key_720);
        btnWhiteList.setEnabled(false);
        btnWhiteList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keepapp_senior_set_choose, 0, 0, 0);
    }

    private void showCleanUi() {
        cancelView.setVisibility(View.VISIBLE);
        okView.setText(R.string.key_18);
        // INVISIBLE keeps the button's space in the layout while returning isDoWhiteListAction()
        // to false.
        btnUndo.setVisibility(View.INVISIBLE);
        btnWhiteList.setEnabled(true);
        btnWhiteList.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keepapp_senior_set_list, 0, 0, 0);
    }

    @Override
    public void setData(IGarbage garbage) {
        // super.setData stores the item for getData, which doClean and doMoveToWhiteList read when
        // OK is pressed.
        super.setData(garbage);
        if (garbage instanceof CacheGarbage) {
            CacheGarbage cacheGarbage = (CacheGarbage) garbage;
            sizeView.setText(StringUtil.formatFileSize(cacheGarbage.getSize()));
            titleView.setText(cacheGarbage.getName());
            // The raw List cast hands the cache item's data to the adapter as File rows.
            RecyclerViewAdapter<CacheGarbageSubItemView, File> recyclerViewAdapter =
                    new RecyclerViewAdapter<CacheGarbageSubItemView, File>((List) cacheGarbage.getData()) {
                    };
            recyclerView.setAdapter(recyclerViewAdapter);
        } else if (garbage instanceof ApkGarbage) {
            ApkGarbage apkGarbage = (ApkGarbage) garbage;
            sizeView.setText(StringUtil.formatFileSize(apkGarbage.getSize()));
            titleView.setText(apkGarbage.getName());
            // An APK item is shown as a one-row list holding its file path.
            List<String> list = new ArrayList<>();
            list.add(apkGarbage.getData().getPath());
            RecyclerViewAdapter<ApkGarbageSubItemView, String> recyclerViewAdapter =
                    new RecyclerViewAdapter<ApkGarbageSubItemView, String>(list) {
                    };
            recyclerView.setAdapter(recyclerViewAdapter);
        }
    }

    @Override
    protected int getCancelViewId() {
        // The ids returned here belong to the buttons this layout uses for cancel and OK.
        return R.id.cancelView;
    }

    @Override
    protected int getOkViewId() {
        return R.id.okView;
    }
}
