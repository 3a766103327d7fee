/*
 * Runs the general garbage clean screen, which starts in one of three ways. If the last clean was
 * recent and nothing remained, it skips scanning. If the static ConstantGarbageSet holds a saved
 * result list, it shows that list. Otherwise GarbageViewModel scans while live-bus events update
 * the scanning list, the current path and the running size. When the scan's LiveData delivers the
 * sets, the scanning list is removed and the result list is inflated from the ViewStub. onClick
 * cleans the chosen sets, stores the remaining size in Config and plays the clean transition.
 * Leaving mid-scan goes through a confirm dialog whose OK handler stops the scan and saves the
 * list.
 */
package com.lanriza.clean.ui.home.garbage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.view.GarbageGeneralScanTodoList;
import com.lanriza.clean.ui.transitions.CleanTransitions;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.dialog.MgDialog;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GarbageCleanActivity extends ToolBarActivity<GarbageViewModel> {

    @BindView(R.id.viewStub)
    ViewStub mViewStub;
    @BindView(R.id.garbageScanTodoList)
    GarbageGeneralScanTodoList mGarbageScanTodoList;
    @BindView(R.id.contentView)
    ViewGroup contentView;
    @BindView(R.id.floatTextView)
    TextView floatTextView;
    @BindView(R.id.totalGarbageView)
    TextView totalGarbageView;
    @BindView(R.id.unitView)
    TextView unitView;
    @BindView(R.id.btnOperator)
    Button btnOperator;
    GarbageScanResultAdapter mAdapter;
    /**
     * Set in initData only on the live path; when true, back leaves without the confirm dialog.
     */
    boolean mIsKeepIntervalOptimal;
    /**
     * Passed to startAdmission; its progress carries the bytes cleaned, or 0 when nothing was
     * cleaned.
     */
    CleanTransitions cleanTransitions = new CleanTransitions();

    /**
     * Static handoff between instances: stopListener stores the current result list before
     * finishing, and the next initData shows it instead of scanning and then sets the field back
     * to null.
     */
    public static List<GarbageSet> ConstantGarbageSet;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GarbageCleanActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_garbage_clean;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_167);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * 普通垃圾清理时间间隔是否足够短
     */
    boolean isKeepIntervalOptimal() {
        long garbageSize = Config.get().getGarbageScanResult().getGeneralGarbageSize();
        long lastCacheTimestamp = Config.get().getGarbageScanResult().getLastCleanGeneralGarbageTimestamp();
        // True only when the stored general size is at most 0 and the last recorded clean is
        // within the configured free interval. For example, size 0 with a clean 2 minutes ago and
        // a 5-minute interval gives true, and the scan is skipped.
        return garbageSize <= 0 && System.currentTimeMillis() - lastCacheTimestamp <= Config.get().getFlavors().getScanFreeIntervalTimestamp();
    }

    @Override
    public void initData() {
        // Restored path: adds up the saved sets' lengths and shows them formatted in base 1024 as
        // number and unit, then shows the results directly. Of the bus observers, only the
        // size-change one is registered here.
        if (ConstantGarbageSet != null) {
            long len = 0;
            for (int i = 0; i < ConstantGarbageSet.size(); i++) {
                len = len + ConstantGarbageSet.get(i).getGarbageLength();
            }
            String[] size = StringUtil.formatFileUnitSize(len, 1024);
            totalGarbageView.setText(size[0]);
            unitView.setText(size[1]);
            onSelectCleanSizeUpdate(size[0] + size[1]);
            removeScanningView();
            // The sets are copied into a new list before the static field is cleared, so the
            // adapter keeps its own list.
            List<GarbageSet> list = new ArrayList<>();
            list.addAll(ConstantGarbageSet);
            ConstantGarbageSet = null;
            addScanResultView(list);
            registerSizeChangeObserve();
            return;
        }
        mIsKeepIntervalOptimal = isKeepIntervalOptimal();

        // Nothing to scan, so the transition plays straight away with 0 bytes cleaned.
        if (mIsKeepIntervalOptimal) {
            cleanTransitions.setProgress(0);
            startAdmission(cleanTransitions);
        } else {
            mViewModel.getLiveData().observe(this, garbageSets -> {
                onScanComplete(garbageSets);
                // The label reuses the size last written to the total and unit views by the
                // size-change events.
                onSelectCleanSizeUpdate(totalGarbageView.getText().toString() + unitView.getText().toString());
            });
            mViewModel.getLiveDataBus().with("garbage_scan_change", MGEvent.class).observe(this, action -> {
                // The event's what value is a GarbageType ordinal; each finished category other
                // than General is ticked off in the scanning list.
                if (action.getWhat() != GarbageType.General.ordinal()) {
                    GarbageType garbageType = GarbageType.values()[action.getWhat()];
                    Logger.e("%s ScanComplete", garbageType.name());
                    mGarbageScanTodoList.setComplete(garbageType);
                }
            });
            mViewModel.getLiveDataBus().with("garbage_scan_dir_change", MGEvent.class).observe(this, action -> {
                if (action != null) {
                    String path = (String) action.getData();
                    floatTextView.setText(String.format("%s %s", getString(R.string.key_254), path));
                }
            });
            mViewModel.getLiveDataBus().with("garbage_scan_size_change", MGEvent.class).observe(this, action -> {
                if (action != null) {
                    String[] size = (String[]) action.getData();
                    totalGarbageView.setText(size[0]);
                    unitView.setText(size[1]);
                }
            });
            // All observers are registered before startScanGeneral, so they are in place when the
            // scan starts sending events.
            registerSizeChangeObserve();
            mViewModel.startScanGeneral();
        }
    }

    /**
     * 注册大小变化绑定
     */
    void registerSizeChangeObserve() {
        // The bus sends the chosen size as a formatted string, which goes into both the float text
        // and the button.
        mViewModel.getLiveDataBus().with("garbage_will_clean_size_change", MGEvent.class).observe(this, action -> {
            if (action != null) {
                String size = (String) action.getData();
                onSelectCleanSizeUpdate(size);
            }
        });
    }

    private void addScanResultView(List<GarbageSet> scanResult) {
        // A ViewStub can be inflated only once, so this may run only once per activity; both
        // callers remove the scanning list first.
        mViewStub.setLayoutResource(R.layout.layout_garbage_scan_result);
        View view = mViewStub.inflate();
        mScanResultRecyclerView = view.findViewById(R.id.resultRecyclerView);
        // Non-VIP users get a native ad; the callback returns early if the activity was destroyed
        // before the ad loaded.
        if (!Config.get().isVip()) {
            templateView = view.findViewById(R.id.templateView);
            AdHelper.getAdMob().loadNativeAd((NativeAd nativeAd) -> {
                if (isDestroyed()) {
                    return;
                }
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                templateView.setVisibility(View.VISIBLE);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mScanResultRecyclerView.setLayoutManager(layoutManager);
        // With an empty result, mAdapter stays null (which makes onClick return early) and the
        // empty-state transition plays.
        if (scanResult.size() > 0) {
            mAdapter = new GarbageScanResultAdapter(this, mViewModel, scanResult);
            mScanResultRecyclerView.setAdapter(mAdapter);
        } else {//没有垃圾 播放动画
            cleanTransitions.setProgress(0);
            startAdmission(cleanTransitions);
        }
    }

    private void removeScanningView() {
        contentView.removeView(mGarbageScanTodoList);
    }

    private RecyclerView mScanResultRecyclerView;
    private TemplateView templateView;

    private void onScanComplete(List<GarbageSet> scanResult) {
        removeScanningView();
        addScanResultView(scanResult);
    }


    private void onSelectCleanSizeUpdate(String size) {
        floatTextView.setText(String.format("%s %s", getString(R.string.key_246), size));
        // Enables the button for any size and puts the size after the label in both texts.
        btnOperator.setEnabled(true);
        btnOperator.setText(String.format("%s %s", getString(R.string.key_18), size));
    }

    public void onClick(View v) {
        if (mAdapter == null) return; // the scan found nothing: no list to clean
        // The stored size is read before cleaning because the remainder is saved afterwards.
        long garbageSize = Config.get().getGarbageScanResult().getGeneralGarbageSize();
        long totalCleanSize = 0;
        for (GarbageSet garbageSet : mAdapter.getContent()) {
            // Sets marked clean-none are skipped; for each other set, its cleanable size is
            // counted and clean is called on every item in it.
            if (!garbageSet.isCleanNone()) {
                totalCleanSize += garbageSet.getCleanableSize();
                List<IGarbage> garbageList = garbageSet.getGarbageSet();
                for (IGarbage in : garbageList) {
                    in.clean();
                }
            }
        }
        // Example: a stored 500 MB with 120 MB cleaned saves 380 MB. isKeepIntervalOptimal later
        // treats any saved value at or below 0 as nothing left.
        long last = garbageSize - totalCleanSize;
        Logger.d("cleanGarbage 剩余==" + last);
        Config.get().getGarbageScanResult().saveCleanGeneralGarbageInfo(last);
        cleanTransitions.setProgress(totalCleanSize);
        startAdmission(cleanTransitions);
    }

    /**
     * OK handler of the back dialog: stops the scan, saves a non-empty result list to
     * ConstantGarbageSet for the next open (or clears the field), then finishes.
     */
    View.OnClickListener stopListener = v -> {
        mViewModel.stopScan();
        if (mAdapter != null && mAdapter.getItemCount() > 0 && mAdapter.getContent() != null) {
            ConstantGarbageSet = mAdapter.getContent();
        } else {
            ConstantGarbageSet = null;
        }
        finish();
    };

    @Override
    public void onBackPressed() {
        // On the skipped-scan path, back leaves at once. Otherwise it leaves directly only after
        // the clean transition reports completion, and in any other state it shows the stop
        // dialog, whose message depends on whether results are listed.
        if (!mIsKeepIntervalOptimal) {
            if (getAdmissionTransitions() != null && getAdmissionTransitions() instanceof CleanTransitions && ((CleanTransitions) getAdmissionTransitions()).isCleanCompeleted()) {
                super.onBackPressed();
            } else {
                MgDialog dialog = new MgDialog(this, R.string.key_256, (mAdapter != null && mAdapter.getItemCount() > 0) ? R.string.key_218 : R.string.key_219, R.string.key_216, R.string.key_66,
                        R.color.accelarate_detail_high_end);
                dialog.setOkClickListener(stopListener);
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }
}
