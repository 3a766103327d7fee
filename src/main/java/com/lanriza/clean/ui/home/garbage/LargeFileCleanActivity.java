/*
 * Lists the large files found by a single LargeFile scan, lets the user tick files, and deletes
 * them after a confirm dialog. initData observes the view model's result, builds a fold adapter
 * with groups (LargeData) as sections and their files as rows, and then starts the scan. The row
 * tick callbacks fill counts, and counts drives the button's enabled state and label. onLargeClean
 * swaps in a new notifier, observes it and then asks the view model to delete; that observer
 * resets counts, the size header and the list. A native ad is loaded only when nothing was found
 * and the user is not VIP.
 */
package com.lanriza.clean.ui.home.garbage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileGarbage;
import com.lanriza.clean.ui.home.view.CheckCountCallback;
import com.lanriza.clean.ui.home.view.LargeFileChildViewHolder;
import com.lanriza.clean.ui.home.view.LargeFileGourpViewHolder;
import com.lanriza.clean.ui.transitions.ScannFilesTransitions;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.StringUtil;
import com.lanriza.kit.widget.FoldViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class LargeFileCleanActivity extends ToolBarActivity<GarbageViewModel> implements CheckCountCallback<LargeFileData> {
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.choose)
    Button onekey;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.templateView)
    TemplateView templateView;

    FoldViewAdapter foldViewAdapter;
    /**
     * Replaced on each scan result; the header, the list and the delete all work on this object.
     */
    LargeFileGarbage fileGarbage;

    /**
     * Files currently ticked, in tick order. The contains checks keep a file from being added
     * twice, and the sum of their lengths is the size shown on the button.
     */
    List<LargeFileData> counts = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_largefile_clean;
    }

    @Override
    public BaseTransitions bindTransitions() {
        return new ScannFilesTransitions();
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.key_208));
        mViewModel.getLiveData().observe(this, garbageCategories -> {
            // The cast expects the first set of the first category to be a LargeFileGarbage; any
            // other type throws ClassCastException. An empty result (nothing found) is taken as a
            // garbage with no files.
            fileGarbage = garbageCategories.isEmpty() ? new LargeFileGarbage(new ArrayList<>())
                    : (LargeFileGarbage) garbageCategories.get(0).getGarbageSet().get(0);
            setSizeTitle(fileGarbage.getSize());

            // Example: a scan that finds nothing gives size 0, so for a non-VIP user the ad is
            // loaded.
            if (fileGarbage.getSize() <= 0 && !Config.get().isVip()) {
                showNativeAd();
            }

            // Groups are the sections; getItemListForSection hands the adapter each group's files
            // as its child rows.
            foldViewAdapter = new FoldViewAdapter<LargeFileGourpViewHolder, LargeFileChildViewHolder, LargeData, LargeFileData>(fileGarbage.getData()) {
                @Override
                public List<LargeFileData> getItemListForSection(LargeData section, int sectionIndex) {
                    return section.getData();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(foldViewAdapter);
        });
        // Started only after the observer above is in place to receive the result.
        mViewModel.scannSingle(GarbageType.LargeFile);
    }


    /**
     * formatFileUnitSize splits the byte count into a number (index 0) and a unit (index 1), which
     * getSpan joins for the header.
     */
    void setSizeTitle(long size) {
        String[] sizes = StringUtil.formatFileUnitSize(size);
        textView.setText(getSpan(sizes[0], sizes[1]));
    }

    /**
     * Example: sizeText "12.5" and unit "MB" give "12.5 MB". Both spans cover indexes 4 to 7, so "
     * MB" is drawn in white80 at 20dp while the number keeps the TextView's own style.
     */
    SpannableString getSpan(String sizeText, String unit) {
        String sizeunit = sizeText + " " + unit;
        SpannableString builder = new SpannableString(sizeunit);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white80));
        builder.setSpan(foregroundColorSpan, sizeText.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        builder.setSpan(sizeSpan, sizeText.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    @Override
    public void countCallback(LargeFileData data, boolean ischecked) {
        if (data != null) {
            if (ischecked && !counts.contains(data)) {
                counts.add(data);
            } else if (!ischecked && counts.contains(data)) {
                counts.remove(data);
            }
        }
        // The isEnabled checks make setEnabled run only when the state actually changes.
        if (counts.size() > 0 && !onekey.isEnabled()) {
            onekey.setEnabled(true);
        } else if (counts.size() <= 0 && onekey.isEnabled()) {
            onekey.setEnabled(false);
        }
        long length = getChooseLength();
        String text = getString(R.string.key_18) + (length == 0 ? "" : " ( " + Utils.bytes2kb(length) + " )");
        onekey.setText(text);
    }

    long getChooseLength() {
        long length = 0;
        for (LargeFileData data :
                counts) {
            length += data.getFileLength();
        }
        return length;
    }

    /**
     * Click handler for the button. It returns early while the button is disabled, which is the
     * case whenever nothing is ticked.
     */
    public void onLargeClean(View view) {
        if (!view.isEnabled()) {
            return;
        }
        PhotoCleanDialog dialog = new PhotoCleanDialog(this);
        dialog.setOkClickListener(v -> {
            // A fresh notifier is made for each confirm, and the observer below is attached to it
            // before deleteLargeFiles starts. An observer from an earlier confirm stays on the
            // replaced instance.
            mViewModel.setNotifyerLiveData();
            mViewModel.getNotifyerLiveData().observe(this, progress -> {
                onekey.setEnabled(false);
                onekey.setText(getString(R.string.key_18));
                // counts and the garbage are cleared before the header and the list read them, so
                // both show the state after deletion.
                counts.clear();
                fileGarbage.clean();
                setSizeTitle(fileGarbage.getSize());
                recyclerView.getAdapter().notifyDataSetChanged();
            });
            mViewModel.deleteLargeFiles(fileGarbage);
        });
        dialog.show();
    }


    private void showNativeAd() {
        if (AdHelper.getAdMob() != null) {
            AdHelper.getAdMob().loadNativeAd(nativeAd -> {
                // The ad can arrive after the screen is closed; the destroyed check keeps it from
                // touching released views.
                if (isDestroyed()) return;
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                templateView.setVisibility(View.VISIBLE);
                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);
            });
        }
    }


}
