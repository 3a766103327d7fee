/*
 * Shows a temperature reading and the recently running apps, and starts the cooling transition
 * when btnOperator is pressed. bindTransitions chooses the scan animation unless the time the
 * button stored in shared preferences is within the last hour. initView subscribes to the
 * "home_recently_running_app_list" bus event before initData asks the view model for running apps.
 * The event handler builds a grid adapter for more than five apps and a one-column list otherwise.
 * The temperature comes from the CPU, falls back to the battery, and is replaced by ambient sensor
 * readings when that sensor exists; onDestroy unregisters the sensor listener.
 */
package com.lanriza.clean.ui.home.cpu_cooling;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.event.MGEvent;
import com.lanriza.clean.ui.home.power.GridViewHolder;
import com.lanriza.clean.ui.home.power.PowerViewModel;
import com.lanriza.clean.ui.transitions.CpuCoolingTransitions;
import com.lanriza.clean.ui.transitions.ScanCpuTransitions;
import com.lanriza.clean.utils.DeviceUtil;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.utils.SharedPreferencesUtils;
import com.lanriza.kit.widget.GridRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class CpuCoolingActivity extends ToolBarActivity<PowerViewModel> {
    @BindView(R.id.tempView)
    TextView tempView;
    @BindView(R.id.totalView)
    TextView totalView;
    @BindView(R.id.btnOperator)
    Button btnOperator;
    @BindView(R.id.recyclerView)
    GridRecyclerView recyclerView;
    private SensorEventListener mTempListener;

    @Override
    public BaseTransitions bindTransitions() {
        long coolingTime = SharedPreferencesUtils.getLong("spu_cooling_time");
        // 1000 * 60 * 60 is 3,600,000 ms, one hour. A cooling run 90 minutes ago gives 5,400,000 >
        // 3,600,000 and so ScanCpuTransitions; one run 20 minutes ago gives CpuCoolingTransitions.
        if (System.currentTimeMillis() - coolingTime > 1000 * 60 * 60) {
            return new ScanCpuTransitions();
        } else {
            return new CpuCoolingTransitions();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_63);
        mViewModel.getLiveDataBus().with("home_recently_running_app_list", MGEvent.class).observe(this, new Observer<MGEvent>() {
            @Override
            public void onChanged(MGEvent event) {
                // The cast is unchecked: the event data must be a List of LocalAppBean. An empty
                // list disables the button.
                List<LocalAppBean> list = (List<LocalAppBean>) event.getData();
                btnOperator.setEnabled(!list.isEmpty());
                totalView.setText(getString(R.string.key_347, String.valueOf(list.size())));
                // Six or more apps get the grid with GridViewHolder; five or fewer, including
                // none, get one column with ListViewHolder. For example, 6 apps give the grid and
                // 5 give the list.
                if (list.size() > 5) {
                    RecyclerViewAdapter<GridViewHolder, LocalAppBean> adapter = new RecyclerViewAdapter<GridViewHolder, LocalAppBean>(list) {
                        @Override
                        public void onBindViewHolder(GridViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Tapping a grid item only toggles the checkbox's selected state; the
                            // LocalAppBean's check flag is not touched here.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    holder.getCheckBox().setSelected(!holder.getCheckBox().isSelected());
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setSpanCount(1, false, true);
                    RecyclerViewAdapter<ListViewHolder, LocalAppBean> adapter = new RecyclerViewAdapter<ListViewHolder, LocalAppBean>(list) {
                    };
                    recyclerView.setAdapter(adapter);
                }
            }
        });
        // The decoration is added once in initView rather than in the event handler, so repeated
        // events do not stack extra spacing.
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_30));
        recyclerView.addItemDecoration(iItemDecoration);
        btnOperator.setOnClickListener(v -> {
            CpuCoolingTransitions transitions = new CpuCoolingTransitions();
            // The displayed temperature is handed to the transition as text, so it carries
            // whichever reading was shown last.
            transitions.setCoolingTemp(tempView.getText().toString());
            startAdmission(transitions, false);
            // Stored after the transition starts; for the next hour bindTransitions returns
            // CpuCoolingTransitions instead of the scan.
            SharedPreferencesUtils.putLong("spu_cooling_time", System.currentTimeMillis());
        });
    }

    @Override
    public void initData() {
        // The temperature is shown before running apps are requested, so it is in place when the
        // transition reads it.
        updateCpuTemp();
        mViewModel.requestRunningApp(this);
    }


    @Override
    public void onTransitionsEnd() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_cpu_cooling;
    }

    private void updateCpuTemp() {
        // Readings below 1 after truncation count as unavailable; for example, 0.7 truncates to 0
        // and the battery temperature is used instead.
        int temp = (int) DeviceUtil.getCpuTemp();
        if (temp < 1) {
            temp = (int) DeviceUtil.getBatteryTemp();
        }
        tempView.setText(temp + "");
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        // On devices with an ambient temperature sensor, its readings replace the CPU value until
        // onDestroy unregisters the listener.
        if (sensor != null) {
            // The listener is kept in a field so onDestroy can unregister the same instance.
            mTempListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    // tempView is checked because unbind sets the bound fields to null while the
                    // sensor can still deliver events.
                    if (event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE && tempView != null) {
                        tempView.setText((int) event.values[0] + "");
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
            sm.registerListener(mTempListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistration only happens when a listener was registered, that is, when the device had
        // the sensor.
        if (mTempListener != null) {
            ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mTempListener);
        }
        super.onDestroy();
    }

    private View.OnClickListener onCheckClickListener = v -> {
        LocalAppBean appBean = (LocalAppBean) v.getTag();
        appBean.setCheck(!appBean.isCheck());
    };

}
