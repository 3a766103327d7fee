/*
 * Lists the images of one group by sublist and lets the user tick single images, or all or none
 * from the menu. Ticks arrive through countCallback, which keeps counts, the total byte size on
 * the clean label and the menu title in step. onClean creates a notifier, observes it and then
 * calls deleteImages. deleteImages cleans the group on the main thread and then sets a value on
 * the notifier, which resets the screen.
 */
package com.lanriza.clean.ui.home.garbage;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.entity.image.IImageResults;
import com.lanriza.clean.ui.home.view.CheckCountCallback;
import com.lanriza.clean.ui.home.view.ImageFilterViewHolder;
import com.lanriza.clean.ui.home.view.ImageFloderViewHolder;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image group, which is handed over through the static
 * ImageFloderViewHolder.currentImageResults and cleared in finish.
 */
public class PhotoCleanFilterActivity extends ToolBarActivity<PhotoViewModel> implements CheckCountCallback<FileData> {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.clean)
    TextView clean;
    MenuItem menuItem;
    IImageResults<FileData> imageResults;
    RecyclerViewAdapter<ImageFilterViewHolder, List<FileData>> adapter;
    /**
     * True once every file is ticked; it decides whether the menu ticks all or none next.
     */
    boolean isAll = false;
    List<FileData> counts = new ArrayList<>();
    /**
     * Number of files in the group, reloaded by setCleanUI; countCallback compares counts.size()
     * with it to tell when all files are ticked.
     */
    int dataSize;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_image_clean;
    }

    @Override
    public void initView() {
        super.initView();
        imageResults = ImageFloderViewHolder.currentImageResults;
        setTitle(getString(imageResults.getName()));
        IItemDecoration iItemDecoration = new IItemDecoration();
        // Only the last row gets a bottom offset, here dp_90.
        iItemDecoration.setConfigOfLastItem(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_90));
        mRecyclerView.addItemDecoration(iItemDecoration);
    }

    @Override
    public void initData() {
        setCleanUI();
        adapter = new RecyclerViewAdapter<ImageFilterViewHolder, List<FileData>>(imageResults.getDatas()) {
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Hides and empties the clean label and reloads dataSize. It runs in initData, before the menu
     * exists, hence the null check. It runs again after a delete, when a group left empty clears
     * the menu title.
     */
    void setCleanUI() {
        clean.setText("");
        clean.setVisibility(View.INVISIBLE);
        dataSize = imageResults.getFilesSize();
        if (menuItem != null && dataSize == 0) {
            menuItem.setTitle("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_clean, menu);
        menuItem = menu.findItem(R.id.action_check);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Example: with isAll false, every file becomes cleanable and lands in counts, so the
        // recompute below sees counts.size() == dataSize and sets isAll and key_66. A second press
        // unmarks every file, counts stays empty, and the title goes back to key_370.
        if (!imageResults.getDatas().isEmpty()) {
            // Toggle between selecting all images and none
            counts.clear();
            for (List<FileData> fileDatas : imageResults.getDatas()) {
                for (FileData data : fileDatas) {
                    data.setCleanable(!isAll);
                    if (data.isCleanable()) {
                        counts.add(data);
                    }
                }
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
            // A null file means only recompute the label and the title from counts.
            countCallback(null, false);

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void countCallback(FileData fileData, boolean ischecked) {
        if (fileData != null) {
            if (ischecked && !counts.contains(fileData)) {
                counts.add(fileData);
            } else if (!ischecked && counts.contains(fileData)) {
                counts.remove(fileData);
            }
        }
        long length = 0L;
        // Sizes come from each file's length on disk; a ticked set whose lengths sum to 0 keeps
        // the label hidden.
        if (!counts.isEmpty()) {
            for (FileData data : counts) {
                length += data.getData().length();
            }
        }
        if (length > 0) {
            clean.setVisibility(View.VISIBLE);
            clean.setText(getString(R.string.key_18) + " (" + Utils.bytes2kb(length) + ')');
        } else {
            clean.setVisibility(View.INVISIBLE);
        }
        if (counts.size() == dataSize) {
            isAll = true;
            menuItem.setTitle(getString(R.string.key_66));
        } else if (counts.size() != dataSize && isAll) {
            isAll = false;
            menuItem.setTitle(getString(R.string.key_370));
        }
    }

    /**
     * The observer goes on the new notifier before deleteImages runs, because deleteImages reads
     * getNotifyerLiveData and sets a value on it once the group is cleaned.
     */
    public void onClean(View view) {
        PhotoCleanDialog dialog = new PhotoCleanDialog(this);
        dialog.setOkClickListener(v -> {
            mViewModel.setNotifyerLiveData();
            mViewModel.getNotifyerLiveData().observe(this, progress -> {
                counts.clear();
                setCleanUI();
                mRecyclerView.getAdapter().notifyDataSetChanged();
            });
            mViewModel.deleteImages(imageResults);
        });
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        ImageFloderViewHolder.currentImageResults = null;
    }
}
