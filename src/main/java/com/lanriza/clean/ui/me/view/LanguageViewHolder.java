/*
 * Shows one language choice as a list row. setData writes the LangInfo title into the name view.
 * check and unCheck swap the tick image on or off, and setData leaves the tick untouched, so the
 * caller must set selection for every bound row.
 */
package com.lanriza.clean.ui.me.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.language.LangInfo;

public class LanguageViewHolder extends RecyclerViewHolder<LangInfo> {
    @BindView(R.id.nameView)
    TextView textView;
    @BindView(R.id.iv_check)
    ImageView mIvCheck;

    public LanguageViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_language);

    }

    @Override
    public void setData(LangInfo data) {
        textView.setText(data.getTitle());
    }

    public void unCheck() {
        // Resource id 0 clears the image, so the row shows no tick.
        mIvCheck.setImageResource(0);
    }

    public void check() {
        mIvCheck.setImageResource(R.drawable.ic_choose);
    }
}
