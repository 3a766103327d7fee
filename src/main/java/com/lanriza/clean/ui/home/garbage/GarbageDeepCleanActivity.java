/*
 * Runs the deep clean screen in two stages. initData registers the observers and starts the AI
 * scan; once its results arrive, the More tab can start a second, More scan. scanStep moves from
 * STEP_SCANNING_AI through STEP_SCAN_AI_COMPLETE and STEP_SCANNING_MORE to
 * STEP_SCAN_MORE_COMPLETE, and it decides both whether the tabs respond and how onScanComplete
 * files each result. Each stage keeps its own sets and formatted total, so switching tabs redraws
 * the list from memory instead of rescanning. The clean button always cleans the AI list through
 * the view model.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.GarbageSet;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.view.GarbageDeepScanTodoList;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.Logger;

import java.util.List;

public class GarbageDeepCleanActivity extends ToolBarActivity<GarbageViewModel> {

    /**
     * The four steps are ordered, and the tab checks compare them with < and >=, so their values
     * must keep this order.
     */
    public static final int STEP_SCANNING_AI = 0;

    public static final int STEP_SCAN_AI_COMPLETE = 1;

    public static final int STEP_SCANNING_MORE = 2;

    public static final int STEP_SCAN_MORE_COMPLETE = 3;

    private int scanStep = STEP_SCANNING_AI;// Update to scanning step flag

    private boolean onInitScanningAiStep() {
        // True only before the first AI result arrives.
        return scanStep == STEP_SCANNING_AI;
    }

    @BindView(R.id.viewStub)
    ViewStub mViewStub;
    @BindView(R.id.tabAiView)
    TextView tabAiView;
    @BindView(R.id.tabMoreView)
    TextView tabMoreView;
    @BindView(R.id.garbageScanTodoList)
    GarbageDeepScanTodoList garbageScanTodoList;
    @BindView(R.id.contentView)
    ViewGroup contentView;
    @BindView(R.id.floatTextView)
    TextView floatTextView;
    @BindView(R.id.totalGarbageView)
    TextView totalGarbageView;
    @BindView(R.id.unitView)
    TextView unitView;
    @BindView(R.id.btnOperator)
    TextView btnOperator;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_deep_garbage_clean;
    }

    @Override
    public void initView() {
        super.initView();
        tabAiView.setSelected(true);
        tabAiView.setOnClickListener(v -> {
            // The AI tab is locked only while the More scan runs; a click on the tab already
            // selected does nothing.
            if (scanStep != STEP_SCANNING_MORE) {
                if (!tabAiView.isSelected()) {
                    tabAiView.setSelected(true);
                    tabMoreView.setSelected(false);
                    onAiTabSelected();
                }
            }
        });
        tabMoreView.setOnClickListener(v -> {
            // The More tab stays locked until the AI scan has finished.
            if (scanStep >= STEP_SCAN_AI_COMPLETE) {
                if (!tabMoreView.isSelected()) {
                    tabMoreView.setSelected(true);
                    tabAiView.setSelected(false);
                    onMoreTabSelected();
                }
            }
        });
        // Always cleans the AI list; the button is hidden whenever the More tab is shown.
        btnOperator.setOnClickListener(v -> mViewModel.doClean(aiGarbageSetList));
    }

    private void onAiTabSelected() {
        // Before the AI result arrives, only the scanning list's type is switched back.
        if (scanStep < STEP_SCAN_AI_COMPLETE) {//初始页面
            garbageScanTodoList.setType(GarbageDeepScanTodoList.TYPE_AI);
        }else{
            updateScanResultView(aiGarbageSetList);
            totalGarbageView.setText(aiTotalGarbageSize[0]);
            unitView.setText(aiTotalGarbageSize[1]);
            btnOperator.setVisibility(View.VISIBLE);
        }
    }

    private void onMoreTabSelected() {
        btnOperator.setVisibility(View.GONE);
        // Only the first visit, right after the AI scan, starts the More scan. It hides the result
        // list, shows the scanning list, and resets the totals to "0" and "B" until size events
        // arrive.
        if (scanStep == STEP_SCAN_AI_COMPLETE) {
            scanStep = STEP_SCANNING_MORE;
            mScanResultRecyclerView.setVisibility(View.GONE);
            garbageScanTodoList.setVisibility(View.VISIBLE);
            garbageScanTodoList.setType(GarbageDeepScanTodoList.TYPE_MORE);
            floatTextView.setVisibility(View.VISIBLE);
            totalGarbageView.setText("0");
            unitView.setText("B");
            mViewModel.startScan(GarbageType.More);
        }else{
            // Later visits, after the More scan, show the saved More results and total.
            updateScanResultView(moreGarbageSetList);
            totalGarbageView.setText(moreTotalGarbageSize[0]);
            unitView.setText(moreTotalGarbageSize[1]);
        }
    }

    @Override
    public void initData() {
        // The same LiveData completes both scans and brings back what each clean of the AI list
        // left, and onScanComplete uses scanStep to tell them apart.
        mViewModel.getLiveData().observe(this, garbageSetInfos -> {
            onScanComplete(garbageSetInfos);
            // The button label takes the size currently shown in the total and unit views.
            onSelectCleanSizeUpdate(totalGarbageView.getText().toString() + unitView.getText().toString());
        });
        mViewModel.getLiveDataBus().with("garbage_scan_change", MGEvent.class).observe(this, action -> {
            if (action.getWhat() != GarbageType.General.ordinal()) {
                GarbageType garbageType = GarbageType.values()[action.getWhat()];
                Logger.e("%s ScanComplete", garbageType.name());
                garbageScanTodoList.setComplete(garbageType);
            }
        });
        mViewModel.getLiveDataBus().with("garbage_scan_dir_change",MGEvent.class).observe(this,action -> {
            if(action!= null){
                String path = (String) action.getData();
                floatTextView.setText("正在扫描:"+path);
            }
        });
        mViewModel.getLiveDataBus().with("garbage_scan_size_change",MGEvent.class).observe(this,action -> {
            if(action!= null){
                String[] size = (String[]) action.getData();
                totalGarbageView.setText(size[0]);
                unitView.setText(size[1]);
            }
        });
        mViewModel.getLiveDataBus().with("garbage_will_clean_size_change",MGEvent.class).observe(this,action -> {
            if(action!= null){
                String size = (String) action.getData();
                onSelectCleanSizeUpdate(size);
            }
        });
        // Only the AI scan starts here; the More scan waits for the More tab.
        mViewModel.startScan(GarbageType.Ai);
    }

    private RecyclerView mScanResultRecyclerView;

    /**
     * Update scan result view.
     *
     * @param aiGarbageSets The garbage sets to show
     */
    private void updateScanResultView(List<GarbageSet> aiGarbageSets) {
        // The result layout is inflated from the ViewStub on first use only, since a stub inflates
        // once; later calls just set a new adapter over the given sets.
        if(mScanResultRecyclerView == null){
            mViewStub.setLayoutResource(R.layout.layout_garbage_scan_result);
            View view = mViewStub.inflate();
            mScanResultRecyclerView = view.findViewById(R.id.resultRecyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mScanResultRecyclerView.setLayoutManager(layoutManager);
        }
        mScanResultRecyclerView.setAdapter(new GarbageScanResultAdapter(this,mViewModel,aiGarbageSets));
    }
    private String[] aiTotalGarbageSize;
    protected List<GarbageSet> aiGarbageSetList;
    private String[] moreTotalGarbageSize;
    protected List<GarbageSet> moreGarbageSetList;
    /**
     * Scan finished.
     * AI Scan Complete
     * More Scan Complete
     *
     * @param garbageSetInfos The Garbage Set Infos
     */
    private void onScanComplete(List<GarbageSet> garbageSetInfos) {

        floatTextView.setVisibility(View.GONE);
        if (scanStep != STEP_SCANNING_MORE) {//AI Scan Complete Step, or what a clean left of it
            // At STEP_SCAN_MORE_COMPLETE, a result from cleaning the AI list also lands in this
            // branch, and the step is left unchanged.
            if (onInitScanningAiStep()) scanStep = STEP_SCAN_AI_COMPLETE;
            // The saved total is the text the size events last wrote, captured at the moment the
            // result arrives.
            aiTotalGarbageSize = new String[]{totalGarbageView.getText().toString(),unitView.getText().toString()};
            garbageScanTodoList.setVisibility(View.GONE);
            aiGarbageSetList = garbageSetInfos;
            btnOperator.setVisibility(View.VISIBLE);
        } else {//More Scan Complete Step
            // The scanning list is removed for good: onMoreTabSelected shows it only at
            // STEP_SCAN_AI_COMPLETE, and scanStep never goes back to that value.
            contentView.removeView(garbageScanTodoList);
            scanStep = STEP_SCAN_MORE_COMPLETE;
            moreTotalGarbageSize = new String[]{totalGarbageView.getText().toString(),unitView.getText().toString()};
            moreGarbageSetList = garbageSetInfos;
            // The recycler exists by now, because the AI result inflated it before the More tab
            // could be opened.
            mScanResultRecyclerView.setVisibility(View.VISIBLE);
        }
        updateScanResultView(garbageSetInfos);
    }

    private void onSelectCleanSizeUpdate(String size) {
        // Sets only the button text; unlike the general screen, it does not enable the button.
        btnOperator.setText("清除垃圾 "+size);
    }
}
