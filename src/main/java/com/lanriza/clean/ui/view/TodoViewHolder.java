package com.lanriza.clean.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.TodoItem;
import com.lanriza.kit.base.RecyclerViewHolder;

public class TodoViewHolder extends RecyclerViewHolder<TodoItem> {


    @BindView(R.id.iconView)
    ImageView imageView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.subTitleView)
    TextView subTitleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.chooseView)
    View chooseView;

    public TodoViewHolder(ViewGroup parent) {
        super(parent, R.layout.listitem_todo);
    }

    @Override
    public void setData(TodoItem data) {
        imageView.setImageResource(data.getIcon());
        // A positive nameId is used as a string resource; otherwise the plain title text is shown.
        // For example, nameId 0 falls back to getTitle().
        if (data.getNameId() > 0) {
            titleView.setText(data.getNameId());
        } else {
            titleView.setText(data.getTitle());
        }
        // With no positive subtitle id the subtitle is GONE, so it takes no space in the row.
        if (data.getSubTitleId() > 0) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(data.getSubTitleId());
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * result is not read, so any value, including null, gives the same change.
     */
    public void complete(Object result){
        itemView.setAlpha(1f);
        progressBar.setVisibility(View.INVISIBLE);
        chooseView.setVisibility(View.VISIBLE);
    }
}
