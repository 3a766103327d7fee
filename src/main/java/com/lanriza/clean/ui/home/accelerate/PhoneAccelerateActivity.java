/*
 * Shows the phone speed-up screen. It asks for usage-access permission, starts a scan through the
 * view model, and listens on two event-bus keys: one carries RAM totals for the header and the
 * scan animation, the other carries the list of running apps for the RecyclerView. Rows and the
 * header select icon share each item's checked flag, and each change to it ends in
 * setAccelerateSize, which keeps the speed-up button in step. Pressing the button moves the
 * checked apps out of the list, stores them, and hands them to a single SpeedUpingTransitions
 * instance, which also serves the case where the scan finds nothing.
 */
package com.lanriza.clean.ui.home.accelerate;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.transitions.ScannMemoryTransitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.PermissionsUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhoneAccelerateActivity extends ToolBarActivity<AccelerateViewModel> {


    @BindView(R.id.tv_ram)
    TextView mTvRam;
    @BindView(R.id.tv_persent)
    TextView mTvPersent;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.btn_speed_up)
    Button mBtnSpeedUp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created on the first non-empty scan result and refilled on later ones; onClick,
     * refeshSelectStatus and setAccelerateSize all read their rows through its getDatas().
     */
    RecyclerViewAdapter<PhoneAccelerateViewHolder, AccelerateInfo> mAdapter;

    /**
     * One instance serves both endings: a null list from endTransitions and the checked apps from
     * the speed-up button.
     */
    SpeedUpingTransitions speedUpingTransitions = new SpeedUpingTransitions();

    @Override
    public BaseTransitions bindTransitions() {
        return new ScannMemoryTransitions();
    }

    @Override
    public void endTransitions() {
        super.endTransitions();
        // When the scan animation finishes and the scan-list observer has stored no apps, the
        // speed-up screen starts with a null list, which its initView turns into the
        // nothing-to-speed-up message.
        if (accelerateInfoList == null || accelerateInfoList.isEmpty()) {
            speedUpingTransitions.setSpeedList(null);
            startAdmission(speedUpingTransitions);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_17);
        // The header select icon starts active, so the first tap on it unchecks every row.
        mIvSelect.setActivated(true);
    }

    @Override
    public void initData() {
        // Without usage access the settings screen opens and the scan waits for onActivityResult;
        // the observers below are registered either way, so they still catch that later scan.
        if (!PermissionsUtils.checkUsagePermission(this)) {
            PermissionsUtils.openUsageAccessSettings(this);
        } else {
            mViewModel.scanAccelerateList();
        }

        mViewModel.getLiveDataBus().with("phone_accelerate_scan_change", MGEvent.class).observe(this, (event) -> {
            AccelerateTotal total = (AccelerateTotal) event.getData();
            mTvRam.setText(String.format("%s/%s", total.getRamUsedFormatSize(), total.getRamTotalFormatSize()));
            double persent = total.getPersent();
            // One optional decimal: 73.46 is shown as 73.5 and 50.0 as 50.
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            mTvPersent.setText(decimalFormat.format(persent));
            // The cast matches bindTransitions, which supplies a ScannMemoryTransitions; the
            // progress update is skipped while getTransitions() returns null.
            if (getTransitions() != null) {
                ((ScannMemoryTransitions) getTransitions()).setProgeress((float) persent);
            }
        });
        mViewModel.getLiveDataBus().with("phone_accelerate_scan_list", MGEvent.class).observe(this, new Observer<MGEvent>() {
            @Override
            public void onChanged(MGEvent event) {
                // The field is written before the empty check so that endTransitions can see an
                // empty result and start the speed-up screen's empty state.
                accelerateInfoList = (List<AccelerateInfo>) event.getData();
                if (accelerateInfoList == null || accelerateInfoList.isEmpty()) {
                    return;
                }
                mTvTotalCount.setText(getString(R.string.key_347, String.valueOf(accelerateInfoList.size())));
                // The adapter is built once; later results only replace its data.
                if (mAdapter == null) {
                    mAdapter = new RecyclerViewAdapter<PhoneAccelerateViewHolder, AccelerateInfo>(accelerateInfoList) {
                    };
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.setDatas(accelerateInfoList);
                }
                setAccelerateSize();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rescans only when returning from the usage-access screen with the permission now
        // granted; otherwise nothing is scanned here.
        if (requestCode == PermissionsUtils.REQUEST_CODE_USAGE_ACCESS && PermissionsUtils.checkUsagePermission(this)) {
            mViewModel.scanAccelerateList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    List<AccelerateInfo> accelerateInfoList;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_phone_accelerate;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
                // Toggling the header applies its new state to every row, then redraws the rows
                // and updates the button count.
                mIvSelect.setActivated(!mIvSelect.isActivated());
                for (AccelerateInfo info : mAdapter.getDatas()) {
                    info.setChecked(mIvSelect.isActivated());
                }
                mAdapter.notifyDataSetChanged();
                setAccelerateSize();
                break;
            case R.id.btn_speed_up:
                // The iterator lets checked items be removed from the adapter's list during the
                // loop; each one becomes an SpSpeedInfo stamped with the current time.
                Iterator<AccelerateInfo> iterator = mAdapter.getDatas().iterator();
                List<SpSpeedInfo> spSpeedInfoList = new ArrayList<>();
                while (iterator.hasNext()) {
                    AccelerateInfo info = iterator.next();
                    if (info.isChecked()) {
                        spSpeedInfoList.add(new SpSpeedInfo(info.getAppName(), info.getPackageName(), System.currentTimeMillis()));
                        iterator.remove();
                    }
                }
                // Redraws the list without the removed rows before the results are stored and the
                // speed-up animation starts.
                recyclerView.getAdapter().notifyDataSetChanged();
                AccelerateMgr.putSpeedUpListSp(spSpeedInfoList);
                speedUpingTransitions.setSpeedList(spSpeedInfoList);
                startAdmission(speedUpingTransitions);
                break;
        }

    }


    /**
     * Called by each row after its check toggles. The header icon is active only when every row is
     * checked: with three rows and one unchecked it goes inactive, and an empty list leaves it
     * active.
     */
    public void refeshSelectStatus() {
        mIvSelect.setActivated(true);
        for (AccelerateInfo info : mAdapter.getDatas()) {
            if (!info.isChecked()) {
                mIvSelect.setActivated(false);
                break;
            }
        }
        setAccelerateSize();
    }

    /**
     * Counts the checked rows for the button label; the button is disabled at zero, so it can't be
     * pressed while no app is checked.
     */
    private void setAccelerateSize() {
        int size = 0;
        for (AccelerateInfo info : mAdapter.getDatas()) {
            if (info.isChecked()) {
                size++;
            }
        }
        mBtnSpeedUp.setEnabled(size > 0);
        mBtnSpeedUp.setText(getString(R.string.key_337, String.valueOf(size)));
    }
}
