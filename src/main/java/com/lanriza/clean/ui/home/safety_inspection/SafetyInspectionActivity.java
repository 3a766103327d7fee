/*
 * Shows the threats found by SafeftyInspectionViewModel as a list and switches to the healthy
 * state once none remain. initData observes the view model's live data, creates the adapter on the
 * first non-empty list and replaces its data afterwards, then starts the scan. onRestart scans
 * again. Each row calls ignoreItem to remove itself, and finish calls release so the battery
 * callback is dropped.
 */
package com.lanriza.clean.ui.home.safety_inspection;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.ui.home.safety_inspection.bean.ISecurity;
import com.lanriza.clean.ui.transitions.PhoneHealthyTransitions;
import com.lanriza.clean.ui.transitions.ScannSafetyTransitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.widget.SimpleDividerDecoration;
import com.lanriza.kit.widget.VRecyclerView;

import java.util.List;

public class SafetyInspectionActivity extends ToolBarActivity<SafeftyInspectionViewModel> {

    @BindView(R.id.recyclerView)
    VRecyclerView mRecycleView;
    @BindView(R.id.tv_size)
    TextView mTvSize;

    RecyclerViewAdapter<ThreatsSecurityViewHolder, ISecurity> mAdapter;
    /**
     * Holds the healthy-state transition that every call to startAdmission passes.
     */
    PhoneHealthyTransitions mTransitions = new PhoneHealthyTransitions();

    @BindView(R.id.templateView)
    TemplateView templateView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_safety_inspection;
    }

    @Override
    public BaseTransitions bindTransitions() {
        // The scanning transition plays first, and onTransitionsEnd runs when it finishes.
        return new ScannSafetyTransitions();
    }

    @Override
    public void onTransitionsEnd() {
        super.onTransitionsEnd();
        // If threats are listed when the scan transition ends, the bars take the warning color. If
        // no list has arrived yet, mAdapter is still null and the healthy state is shown.
        if (mAdapter != null && mAdapter.getDatas() != null && !mAdapter.getDatas().isEmpty()){
            setFitSystemForTheme(true, R.color.accelarate_detail_low_start);
            toolbar.setBackgroundResource(R.color.accelarate_detail_low_start);
        } else {
            startAdmission(mTransitions);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_249);
    }

    @Override
    public void initData() {
        mRecycleView.addItemDecoration(new SimpleDividerDecoration(getResources().getColor(R.color.color9), getResources().getDimensionPixelSize(R.dimen.dp_3), true));
        mViewModel.getLiveData().observe(this, list -> {
            // Runs on every emission, so each rescan loads another ad for non-VIP users.
            if (!Config.get().isVip()) {
                showNativeAd();
            }
            // A non-empty list fills the adapter. An empty list switches to the healthy state only
            // when an adapter already exists; before that, onTransitionsEnd covers the case.
            if (list != null && !list.isEmpty()) {
                if (mAdapter == null) {
                    mAdapter = new RecyclerViewAdapter<ThreatsSecurityViewHolder, ISecurity>(list){};
                    mRecycleView.setAdapter(mAdapter);
                    mTvSize.setText("" + list.size());
                } else {
                    mAdapter.setDatas(list);
                    mTvSize.setText("" + list.size());
                }
            } else {
                if (mAdapter != null) {
                    startAdmission(mTransitions);
                }
            }
        });
        // The scan starts only after the observer is registered, so its first setValue is seen
        // here.
        mViewModel.securityScan();
    }

    /**
     * Called from a row's ignore button with its adapter position. The item is removed from the
     * adapter's list in place, only that row is animated out, and the healthy state starts when
     * the count reaches zero.
     */
    public void ignoreItem(int position) {
        if (mAdapter != null) {
            List<ISecurity> datas = mAdapter.getDatas();
            datas.remove(position);
            mAdapter.notifyItemRemoved(position);
            mTvSize.setText("" + mAdapter.getDatas().size());
            if (mAdapter.getDatas().size() <= 0) {
                 startAdmission(mTransitions);
            }
        }
    }

    @Override
    public void startAdmission(BaseTransitions transitions) {
        super.startAdmission(transitions, false);
        // Resets the bars from the warning color set in onTransitionsEnd to the primary color.
        setFitSystemForTheme(true, R.color.colorPrimary);
        toolbar.setBackgroundResource(R.color.colorPrimary);
    }

    @Override
    public void finish() {
        // Release runs before super.finish so the battery fetcher stops calling back into this
        // view model.
        mViewModel.release();
        super.finish();
    }

    @Override
    protected void onRestart() {
        // Rescans on return. The scan adds threats not yet listed and drops the USB debugging
        // entry when that check now comes back false.
        mViewModel.securityScan();
        super.onRestart();
    }

    private void showNativeAd() {
        AdHelper.getAdMob().loadNativeAd(nativeAd -> {
            try {
                // The ad can arrive after the activity is gone, and is skipped then.
                if (isDestroyed()) return;
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                if (templateView == null) {
                    templateView = findViewById(R.id.templateView );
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
