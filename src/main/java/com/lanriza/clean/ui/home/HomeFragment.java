/*
 * Runs the home screen: a shortcut grid, a non-scrolling list of garbage summaries, a TopView
 * panel and an optional native ad. initView registers observers on the view model's event bus,
 * then builds the grid and the list. Each observer re-reads Config's scan result or the posted
 * DeviceInfo, rewrites an item's tag or subtitle in place, and notifies the matching adapter.
 * Clicks go through onClick, which opens screens directly or through a storage PermissionChecker.
 * The top panel's animation plays in onResume and pauses in onStop.
 */
package com.lanriza.clean.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.db.GarbageScanResult;
import com.lanriza.clean.entity.DeviceInfo;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.entity.item.ItemFactory;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.permission.PermissionChecker;
import com.lanriza.clean.ui.GroupItemAdapter;
import com.lanriza.clean.ui.home.data_collation.DataBackupAllActivity;
import com.lanriza.clean.ui.home.data_collation.DataViewsActivity;
import com.lanriza.clean.ui.home.garbage.GarbageCleanActivity;
import com.lanriza.clean.ui.home.permission.BootPermissionActivity;
import com.lanriza.clean.ui.home.permission.PermissionManagerActivity;
import com.lanriza.clean.ui.home.view.GridViewHolder;
import com.lanriza.clean.utils.NotificationHelper;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.item.ItemData;
import com.lanriza.kit.bean.item.ItemGroup;
import com.lanriza.kit.bean.item.ItemTag;
import com.lanriza.kit.utils.PermissionsUtils;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.utils.TextColor;

import java.util.List;

public class HomeFragment extends BaseFragment<HomeViewModel> {

    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.recyclerView)
    RecyclerView listView;
    @BindView(R.id.templateView)
    TemplateView templateView;
    @BindView(R.id.topView)
    ViewGroup topRootView;
    /**
     * Created in initView from the bound topRootView, rockView and earthView, so it is null before
     * then. It is used by the storage and care observers and by onResume and onStop.
     */
    TopView topView;
    @BindView(R.id.rockView)
    View rockView;
    @BindView(R.id.earthView)
    View earthView;


    /**
     * Comes from ItemFactory.createHomeGrid. The care observer writes into the item at index 1, so
     * the grid must hold at least two items.
     */
    private List<ItemData> homeGridData;
    /**
     * Comes from ItemFactory.createHomeList. In group 0, index 0 is the image-garbage item and
     * index 1 is the large-file item; the update methods overwrite both in place.
     */
    private List<ItemGroup> homeList;
    RecyclerViewAdapter<GridViewHolder, ItemData> gridViewAdapter;
    @BindView(R.id.protectDaysView)
    TextView protectDaysView;

    @Override
    public void initView(View root) {
        topView = new TopView((BaseActivity) getLifecycleActivity(), topRootView, rockView, earthView);
        // The event data is the DeviceInfo that HomeViewModel posts. The panel is updated first,
        // so a failure while building the state notification, which is caught below, cannot undo
        // the storage refresh.
        mViewModel.getLiveDataBus().with("storage_used_change", MGEvent.class).observe(this, mgEvent -> {
            DeviceInfo deviceInfo = (DeviceInfo) mgEvent.getData();
            topView.updateStorage(deviceInfo);
            try {
                NotificationHelper.generateStateNotification(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The large-file and image observers need homeList from initListView. Each one changes a
        // single item, then redraws the whole list.
        mViewModel.getLiveDataBus().with("home_large_file_garbage_scan_change", MGEvent.class).observe(this, mgEvent -> {
            updateLargeFileGarbage(Config.get().getGarbageScanResult());
            listView.getAdapter().notifyDataSetChanged();
        });
        mViewModel.getLiveDataBus().with("home_image_garbage_scan_change", MGEvent.class).observe(this, mgEvent -> {
            updateImageGarbage(Config.get().getGarbageScanResult());
            listView.getAdapter().notifyDataSetChanged();
        });
        mViewModel.getLiveDataBus().with("home_care_garbage_scan_change", MGEvent.class).observe(this, mgEvent -> {
            topView.updateState();
            long careSize = Config.get().getGarbageScanResult().getGeneralGarbageSize();
            // A positive size becomes a tag holding StringUtil.formatFileSize's text. A size of 0
            // clears the tag, so item 1 shows no badge.
            if (careSize > 0) {
                homeGridData.get(1).setItemTag(new ItemTag(StringUtil.formatFileSize(careSize)));
            } else {
                homeGridData.get(1).setItemTag(null);
            }
            gridViewAdapter.notifyDataSetChanged();
        });
        // Runs after the observers are registered. The care observer needs homeGridData and
        // gridViewAdapter, and the scan observers need homeList, and all of them are assigned
        // here.
        initGridView();
        initListView();
        // Pads the used-days count with a space on each side, so 12 shows as " 12 ".
        protectDaysView.setText(" " + Config.get().getCleanConfig().getUsedDays() + " ");
    }


    @Override
    public void onResume() {
        super.onResume();

        // Pairs with pauseAnimate in onStop, so the animation restarts each time the fragment
        // returns.
        topView.playAnimate();
        // Requests an ad only after VIP status has been obtained and the user is not VIP. Each
        // qualifying resume starts a new load.
        if (Config.get().isObtainVipInfo() && !Config.get().isVip()) {
            showNativeAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        topView.pauseAnimate();
    }

    /**
     * Refreshes both garbage items from the stored scan result. It is called while the list is
     * built, before any adapter is attached, so no notify is needed.
     */
    private void updateGarbage() {
        GarbageScanResult garbageScanResult = Config.get().getGarbageScanResult();
        updateImageGarbage(garbageScanResult);
        updateLargeFileGarbage(garbageScanResult);
    }

    private void updateImageGarbage(GarbageScanResult garbageScanResult) {
        ItemData itemData = homeList.get(0).getItemDataList().get(0);
        if (garbageScanResult.getImage() > 0) {
            // A positive image size fills the key_173 placeholder with the formatted size in the
            // accelarate_detail_low_start colour on grey text. Zero or less falls back to the
            // plain key_174 string.
            itemData.setSubTitle(StringUtil.createMultiColorCharSequencePlaceholder(getResources(), R.string.key_173, Color.GRAY
                    , new TextColor(StringUtil.formatFileSize(garbageScanResult.getImage()), R.color.accelarate_detail_low_start)));
        } else {
            itemData.setSubTitle(getResources().getString(R.string.key_174));
        }
    }

    private void updateLargeFileGarbage(GarbageScanResult garbageScanResult) {
        // Follows the same pattern as the image item for index 1, using key_263 with a size and
        // key_137 without one.
        ItemData itemData = homeList.get(0).getItemDataList().get(1);
        if (garbageScanResult.getLargeFile() > 0) {
            itemData.setSubTitle(StringUtil.createMultiColorCharSequencePlaceholder(getResources(), R.string.key_263, Color.GRAY
                    , new TextColor(StringUtil.formatFileSize(garbageScanResult.getLargeFile()), R.color.accelarate_detail_low_start)));
        } else {
            itemData.setSubTitle(getResources().getString(R.string.key_137));
        }
    }


    private void initGridView() {
        homeGridData = ItemFactory.createHomeGrid();
        gridViewAdapter = new RecyclerViewAdapter<GridViewHolder, ItemData>(homeGridData) {
        };
        gridViewAdapter.setOnItemClickedListener(new OnItemClickedListener<ItemData>() {
            @Override
            public void onItemClicked(View itemView, ItemData itemData, int position) {
                // When ItemData.click returns false, the item's title is shown as a toast instead.
                if (!ItemData.click(getContext(), itemData)) {
                    Toast.makeText(getLifecycleActivity(), itemData.getTitle(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        gridView.setAdapter(gridViewAdapter);
    }


    private void initListView() {
        // Both scroll directions are switched off, so this list never scrolls by itself.
        listView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        homeList = ItemFactory.createHomeList();

        // Subtitles are filled before the adapter is attached, so the first draw already shows the
        // sizes.
        updateGarbage();

        listView.setAdapter(new GroupItemAdapter(getLifecycleActivity(), homeList));
    }


    @OnClick({R.id.bootPermissionView, R.id.btnScanNow, R.id.dataCollationView, R.id.permissionMgrView,
            R.id.favoriteImageView, R.id.favoriteVideoView, R.id.favoriteFileView, R.id.favoriteVoiceView})
    void onClick(View view) {
        // Each id listed in @OnClick has a case here. An id without a case would reach the switch
        // and do nothing.
        switch (view.getId()) {
            case R.id.permissionMgrView:
                PermissionManagerActivity.start(getLifecycleActivity());
                break;
            case R.id.bootPermissionView:
                BootPermissionActivity.start(getLifecycleActivity());
                break;
            case R.id.btnScanNow:
                // The clean screen is opened by handing its intent to a PermissionChecker request
                // for PermissionsUtils.STORAGE_PERMISSIONS, not by starting it here.
                new PermissionChecker(getLifecycleActivity(), PermissionsUtils.STORAGE_PERMISSIONS,
                        new Intent(getLifecycleActivity(), GarbageCleanActivity.class)).request();
                break;
            case R.id.dataCollationView:
                new PermissionChecker(getLifecycleActivity(), PermissionsUtils.STORAGE_PERMISSIONS,
                        new Intent(getLifecycleActivity(), DataBackupAllActivity.class)).request();
                break;
            case R.id.favoriteImageView:
            case R.id.favoriteVideoView:
            case R.id.favoriteVoiceView:
            case R.id.favoriteFileView:
                // IMAGE is the default, so favoriteImageView needs no branch. Video maps to VIDEO,
                // file to OTHER and voice to AUDIO, and the type travels in the "TYPE" extra.
                LargeFileType type = LargeFileType.IMAGE;
                if (view.getId() == R.id.favoriteVideoView) {
                    type = LargeFileType.VIDEO;
                } else if (view.getId() == R.id.favoriteFileView) {
                    type = LargeFileType.OTHER;
                } else if (view.getId() == R.id.favoriteVoiceView) {
                    type = LargeFileType.AUDIO;
                }
                Intent intent = new Intent(getLifecycleActivity(), DataViewsActivity.class);
                intent.putExtra("TYPE", type);
                new PermissionChecker(getLifecycleActivity(), PermissionsUtils.STORAGE_PERMISSIONS, intent).request();
                break;
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }


    private void showNativeAd() {
        // With no AdMob helper nothing loads, and templateView stays as the layout left it.
        if (AdHelper.getAdMob() == null) {
            return;
        }
        AdHelper.getAdMob().loadNativeAd(nativeAd -> {
            try {
                // The load callback can arrive after the activity is gone. In that case it returns
                // without touching any views.
                if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()) {
                    return;
                }
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                // The binding's unbind sets templateView to null, so a late callback looks the
                // view up again in the activity.
                if (templateView == null) {
                    templateView = getLifecycleActivity().findViewById(R.id.templateView);
                }
                templateView.setVisibility(View.VISIBLE);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
