/*
 * Renders one group of image files: a date header, a select-all check and a nested three-column
 * grid of ImageCheckViewHolder cells. setData works out whether all files are checked and builds a
 * new adapter. It stores the list on the check view and a SectionCheckedNotifyer on the
 * RecyclerView's tag, which the cells read to refresh the header icon. Tapping the check sets
 * every file's flag and redraws the grid.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;

import java.util.List;

public class ImageFilterViewHolder extends RecyclerViewHolder<List<FileData>> {
    @BindView(R.id.tv)
    TextView date;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    int spanCount = 3;
    boolean allChecked;
    RecyclerViewAdapter<ImageCheckViewHolder, FileData> viewAdapter;
    Context context;

    public ImageFilterViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_imagdetails_item);
        context = parent.getContext();
    }


    @Override
    public void setData(List<FileData> list) {
        allChecked = isAllChecked(list);
        check.setBackgroundResource(allChecked ? R.drawable.ic_choose : R.drawable.ic_un_choose);
        check.setTag(list);
        // The header shows the first file's last-modified value, so the list must not be empty.
        date.setText(list.get(0).getLastModified());
        viewAdapter = new RecyclerViewAdapter<ImageCheckViewHolder, FileData>(list) {

            @Override
            public void setDatas(List<FileData> list) {
                super.setDatas(list);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        recyclerView.setAdapter(viewAdapter);
        // Recounts the captured list and swaps the icon only when the all-checked state changes.
        recyclerView.setTag((SectionCheckedNotifyer) () -> {
            boolean newCheck = isAllChecked(list);
            if (newCheck != allChecked) {
                allChecked = newCheck;
                check.setBackgroundResource(allChecked ? R.drawable.ic_choose : R.drawable.ic_un_choose);
            }
        });
        check.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The list is read from the view's tag because this single listener object serves
            // every bind. The pre-click allChecked decides the result: a full group is cleared,
            // and a partial group becomes full.
            for (FileData fileData : (List<FileData>) view.getTag()) {
                fileData.setCleanable(!allChecked);
                ((CheckCountCallback) context).countCallback(fileData, fileData.isCleanable());
            }
            if (recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * Counts down for each cleanable file. For example, 3 files with 2 cleanable leave 1, so the
     * result is false. An empty list gives true.
     */
    boolean isAllChecked(List<FileData> list) {
        int uncheckedCount = list.size();
        for (FileData fileData : list) {
            if (fileData.isCleanable()) {
                uncheckedCount--;
            }
        }
        return uncheckedCount == 0;
    }
}
