/*
 * Lists recently running apps in a grid and runs a battery-saving animation on the apps the user
 * picks. The view model pushes the app list through its live-data bus to an observer set up in
 * initData, and each list replaces the grid adapter. Pressing the operate button, or finishing the
 * intro transition with no apps, inflates viewStubOptimization into a PowerOptimizationView. A
 * ViewStub can inflate only once, so the button is hidden in both paths. onDestroy releases that
 * view if it exists.
 */
package com.lanriza.clean.ui.home.power;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.accelerate.SpSpeedInfo;
import com.lanriza.clean.ui.transitions.CommonOverlapping;
import com.lanriza.clean.ui.transitions.ScanCpuTransitions;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.widget.GridRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class PowerSavingActivity extends ToolBarActivity<PowerViewModel> {


    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.powerView)
    TextView powerView;
    @BindView(R.id.floatTextView)
    TextView floatTextView;
    @BindView(R.id.btnOperator)
    Button btnOperator;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.recyclerView)
    GridRecyclerView recyclerView;
    @BindView(R.id.viewStubOptimization)
    ViewStub viewStubOptimization;
    PowerOptimizationView powerOptimizationView;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_power_saving;
    }

    @Override
    public BaseTransitions bindTransitions() {
        CommonOverlapping overlapping = new CommonOverlapping();
        overlapping.setOverlappingWidth(getResources().getDimensionPixelSize(R.dimen.dp_163));
        overlapping.setOverlappingHeight(getResources().getDimensionPixelSize(R.dimen.dp_253));
        overlapping.setBelowDrawableRes(R.drawable.keepapp_battery_1);
        overlapping.setAboveDrawableRes(R.drawable.keepapp_battery_2);
        overlapping.setTitleRes(R.string.key_387);
        return ScanCpuTransitions.newInstance(overlapping);
    }

    @Override
    public void endTransitions() {
        super.endTransitions();
        // No adapter means no list arrived before the intro ended, and a zero count means the list
        // was empty. Passing null sends PowerOptimizationView to its empty-list tip.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            btnOperator.setVisibility(View.GONE);
            viewStubOptimization.setLayoutResource(R.layout.activity_power_optimization);
            powerOptimizationView = new PowerOptimizationView(viewStubOptimization.inflate(), null);
            powerOptimizationView.startOptimization();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_379);
        btnOperator.setOnClickListener(v -> {
            // Hiding the button first keeps a second press from inflating the stub again.
            btnOperator.setVisibility(View.GONE);
            // The view model turns the adapter's current items into the list of apps to optimize.
            List<SpSpeedInfo> selectedAppList = mViewModel.getSelectedApps(((RecyclerViewAdapter) recyclerView.getAdapter()).getDatas());
            viewStubOptimization.setLayoutResource(R.layout.activity_power_optimization);
            powerOptimizationView = new PowerOptimizationView(viewStubOptimization.inflate(), selectedAppList);
            powerOptimizationView.startOptimization();
        });
    }

    @Override
    public void initData() {
        powerView.setText(String.format("%d", DeviceUtil.getBatteryPercentage(this)));

        mViewModel.getLiveDataBus().with("home_recently_running_app_list", MGEvent.class).observe(this, event -> {
            // The bus delivers an untyped payload, which is cast to the app list without a check.
            List<LocalAppBean> appList = (List<LocalAppBean>) event.getData();
            // Not once the stub is inflated: a list arriving after the intro ended must not offer
            // a second inflate.
            if (powerOptimizationView == null) {
                btnOperator.setVisibility(View.VISIBLE);
            }

            countView.setText(String.format(getString(R.string.key_347), String.valueOf(appList.size())));
            // A new adapter is built for every event, so the latest list replaces the earlier one
            // along with its check states.
            RecyclerViewAdapter<GridViewHolder, LocalAppBean> adapter = new RecyclerViewAdapter<GridViewHolder, LocalAppBean>(appList) {
            };
            adapter.setOnItemClickedListener(new OnItemClickedListener<LocalAppBean>() {
                @Override
                public void onItemClicked(View view, LocalAppBean localApp, int position) {
                    // Toggles the bean's flag and mirrors it on the clicked cell's check mark,
                    // without rebinding the item.
                    localApp.setCheck(!localApp.isCheck());
                    view.findViewById(R.id.checkBox).setSelected(localApp.isCheck());
                }
            });
            recyclerView.setAdapter(adapter);
        });
        mViewModel.requestRunningApp(this);


        IItemDecoration itemDecoration = new IItemDecoration();
        itemDecoration.addConfig(0,0, 0, getResources().getDimensionPixelSize(R.dimen.dp_30));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // powerOptimizationView stays null unless the stub was inflated; when it exists, release
        // clears its pending posts and animations.
        if (null != powerOptimizationView) {
            powerOptimizationView.release();
        }
    }
}
