/*
 * Lets the user choose which installed apps have notifications managed. The view model's app list
 * is split into social apps, found in the configured social list, and all others. Each group is
 * shown in its own RecyclerView. The master switch sets the flag on every app, after a confirm
 * dialog when turning it off. The third-party switch sets it only on non-social apps. initData
 * requests the list and the observer registered in initView fills both lists.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.entity.ImInfo;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.bean.LocalAppBean;
import com.lanriza.kit.dialog.MgDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationSettingActivity extends ToolBarActivity<NotificationViewModel> {
    @BindView(R.id.socialRecyclerView)
    RecyclerView socialRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.switchAllView)
    Switch switchAllView;
    @BindView(R.id.switchThirdView)
    Switch switchThirdView;
    @BindView(R.id.switchDisableView)
    Switch switchDisableView;
    @BindView(R.id.switchSocialView)
    Switch switchSocialView;

    /**
     * Every app from the last emission; changeState iterates this.
     */
    private List<LocalAppBean> mLocalAppBeans = new ArrayList<>();
    /**
     * The social and third-party lists are only appended to, once per emitted app.
     */
    private List<LocalAppBean> mThirdAppBeans = new ArrayList<>();
    private List<LocalAppBean> mSocialAppBeans = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.key_290);
        mViewModel.getLocalAppLiveData().observe(this, localAppBeans -> {
            mLocalAppBeans = localAppBeans;
            if (localAppBeans.size() > 0) {
                List<ImInfo> socialAppList = Config.get().getSocialAppList();
                for (LocalAppBean localAppBean : localAppBeans) {
                    // binarySearch finds a match only if the social list is sorted by package
                    // name. The ImInfo built here is just a search key compared by package.
                    int result = Collections.binarySearch(socialAppList, new ImInfo(localAppBean.getPackageName(), ""), new Comparator<ImInfo>() {
                        @Override
                        public int compare(ImInfo o1, ImInfo o2) {
                            return o1.getPkg().compareTo(o2.getPkg());
                        }
                    });
                    if (result >= 0) {
                        mSocialAppBeans.add(localAppBean);
                    } else {
                        mThirdAppBeans.add(localAppBean);
                    }
                }
                recyclerView.setAdapter(new RecyclerViewAdapter<NotificationAppViewHolder, LocalAppBean>(mThirdAppBeans) {
                });
                // With no social apps, the social list and the three secondary switches are
                // hidden.
                if (mSocialAppBeans.size() > 0) {
                    socialRecyclerView.setAdapter(new RecyclerViewAdapter<NotificationAppViewHolder, LocalAppBean>(mSocialAppBeans) {
                    });
                } else {
                    switchSocialView.setVisibility(View.GONE);
                    switchDisableView.setVisibility(View.GONE);
                    switchThirdView.setVisibility(View.GONE);
                    socialRecyclerView.setVisibility(View.GONE);
                }
            }

        });
        // Turning off needs confirmation: OK clears every flag. Cancel re-checks the switch, which
        // runs this listener again with true and so calls changeState(true).
        switchAllView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!isChecked) {
                    MgDialog dialog = new MgDialog(NotificationSettingActivity.this, R.string.key_256, R.string.key_279, R.string.key_813, R.string.key_66, R.color.accelarate_detail_high_end);
                    dialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeState(false);
                        }
                    });
                    dialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchAllView.setChecked(true);
                        }
                    });
                    dialog.show();
                } else {
                    changeState(isChecked);
                }
            }
        });
        // Only third-party apps change, and only their list is refreshed.
        switchThirdView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                for (LocalAppBean appBean : mThirdAppBeans) {
                    appBean.setCheck(isChecked);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets the flag on every loaded app and refreshes both lists (the social one has no adapter
     * when no social app is installed).
     */
    private void changeState(boolean checked) {
        for (LocalAppBean appBean : mLocalAppBeans) {
            appBean.setCheck(checked);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (socialRecyclerView.getAdapter() != null) {
            socialRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        mViewModel.requestLocalAppList();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notification_clean;
    }
}
