/*
 * Binds one installed app into a notification-list row, showing its icon, its name and a switch.
 * The switch is always shown on, and the bean's check flag only decides whether the user can
 * change it.
 */
package com.lanriza.clean.ui.home.notification_clean;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.bean.LocalAppBean;

public class NotificationAppViewHolder extends RecyclerViewHolder<LocalAppBean> {

    @BindView(R.id.checkBox)
    Switch checkBox;
    @BindView(R.id.iconView)
    ImageView imageView;
    @BindView(R.id.nameView)
    TextView textView;

    public NotificationAppViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_notification_app);
    }

    @Override
    public void setData(LocalAppBean data) {
        imageView.setImageDrawable(data.getIcon(imageView.getContext()));
        textView.setText(data.getAppName());
        checkBox.setChecked(true);
        // A cleared flag greys the switch out but leaves it showing on.
        checkBox.setEnabled(data.isCheck());
    }
}
