/*
 * Shows the result of a single app-special garbage scan. Cached items appear as checkable rows
 * with a running selected size, and large-file categories appear in a list below them. initData
 * registers an observer on the view model and starts the scan. Each emission takes the first item
 * of the first group, stores its data map, and rebuilds both sections. Row checkbox listeners keep
 * each item's cleanable flag, the counts list, the select-all icon and the clean button in step.
 * The click listener either toggles every row or cleans the selected cache items and rebuilds.
 */
package com.lanriza.clean.ui.home.garbage.specialized;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.DeviceInfo;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.ui.home.garbage.GarbageViewModel;
import com.lanriza.clean.ui.home.view.SpecialManuallyViewHolder;
import com.lanriza.clean.ui.transitions.CommonOverlapping;
import com.lanriza.clean.ui.transitions.ScanCpuTransitions;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpecializedAppCleanActivity extends ToolBarActivity<GarbageViewModel> {

    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.available)
    TextView available;
    @BindView(R.id.cache_linear)
    LinearLayout cacheLinear;
    @BindView(R.id.cache_total)
    TextView cacheTotal;
    @BindView(R.id.cache_list)
    LinearLayout cacheList;
    @BindView(R.id.clean)
    Button clean;
    @BindView(R.id.check)
    ImageView checkAllView;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Scanned item whose total size fills the header; replaced on every emission.
     */
    IGarbage specialGarbage;
    /**
     * Recreated on each files rebuild and attached to recyclerView there.
     */
    RecyclerViewAdapter<SpecialManuallyViewHolder, LargeData> adapter;

    /**
     * Builds the overlap animation from two phone drawables sized 216 by 384 dp, with its progress
     * display turned off.
     */
    @Override
    public BaseTransitions bindTransitions() {
        CommonOverlapping commonOverlapping = new CommonOverlapping();
        int width = getResources().getDimensionPixelSize(R.dimen.dp_216);
        int height = getResources().getDimensionPixelSize(R.dimen.dp_384);
        commonOverlapping.setOverlappingWidth(width);
        commonOverlapping.setOverlappingHeight(height);
        commonOverlapping.setAboveDrawableRes(R.drawable.keepapp_ic_whatsapp_clear_ani_phone1);
        commonOverlapping.setBelowDrawableRes(R.drawable.keepapp_ic_whatsapp_clear_ani_phone2);
        commonOverlapping.setTitleRes(R.string.key_23);
        commonOverlapping.setProgressVisiable(false);
        return ScanCpuTransitions.newInstance(commonOverlapping);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.key_19));
    }

    /**
     * Mirrors the select-all icon. The select-all click sets every row to its inverse, so it must
     * match the rows' real state or one tap does nothing visible.
     */
    boolean isAll = true;
    /**
     * Cache items currently selected. The contains checks keep duplicates out, and the clean
     * button is enabled exactly when this is non-empty. Rebuilds do not clear it; items leave only
     * when unchecked or cleaned.
     */
    List<IGarbage> counts = new ArrayList<>();
    /**
     * Checkboxes of the rows now shown, in row order, for select-all to drive; cleared on each
     * rebuild.
     */
    List<CheckBox> checkBoxList = new ArrayList<>();
    /**
     * "CACHE" maps to the list of cache items. The first element of "FILES" carries the large-file
     * categories as its data.
     */
    Map<String, List<IGarbage>> dataMap = new HashMap<>();
    @Override
    public void initData() {

        // Nothing is rebuilt when the first group is null. Otherwise the map is cast unchecked, so
        // data of another type fails only when an entry is read as a list.
        mViewModel.getLiveData().observe(this, garbageGroups -> {
            if (garbageGroups.get(0) == null){
                return;
            }
            specialGarbage = garbageGroups.get(0).getGarbageSet().get(0);
            dataMap = (Map<String, List<IGarbage>>) garbageGroups.get(0).getGarbageSet().get(0).getData();
            setCacheData();
            setFilesData();
        });
        mViewModel.scannSingle(GarbageType.AppSpecial);

        // One listener serves both views and branches on the view id.
        checkAllView.setOnClickListener(clicker);
        clean.setOnClickListener(clicker);


    }

    /**
     * Rebuilds the header and cache rows from dataMap. Each row's checkbox is wired before its
     * initial state is applied, so the shared selection state stays consistent. With no cache
     * items the button is disabled and select-all is hidden.
     */
    void setCacheData() {
        setSizeTitle(specialGarbage.getSize());
        checkBoxList.clear();
        cacheList.removeAllViews();
        // Resets the label to the bare text; isAllChecked then appends the selected size when it
        // is non-zero.
        clean.setText(getString(R.string.key_18));
        if (dataMap.containsKey("CACHE") && !dataMap.get("CACHE").isEmpty()) {
            // Enabled only with a selection; rows that start cleanable enable it below.
            clean.setEnabled(!counts.isEmpty());
            cacheLinear.setVisibility(View.VISIBLE);
            // The icon starts from the rows' own states, as no listener fires for rows that
            // start unchecked.
            isAll = isAllChecked(dataMap.get("CACHE"));
            checkAllView.setSelected(isAll);
            // Sums every cache item whatever its selection. For example, 1024, 2048 and 512 bytes
            // give 3584, which is shown through bytes2kb.
            long total = 0;
            for (IGarbage garbage : dataMap.get("CACHE")) {
                total += garbage.getSize();
                // Inflated without a parent, then added to cacheList after its checkbox is set up.
                View root = getLayoutInflater().inflate(R.layout.adapter_unnecessary_child, null);
                root.findViewById(R.id.icon).setBackground((Drawable) garbage.getIcon());
                ((TextView) root.findViewById(R.id.tv)).setText(garbage.getName());
                ((TextView) root.findViewById(R.id.length)).setText(garbage.getUnitSize());
                CheckBox checkBox = root.findViewById(R.id.check);
                // Registered before setChecked so that the initial state also runs through this
                // code. Each call writes the flag back to the item, so the item and the checkbox
                // never disagree.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    garbage.setCleanable(isChecked);
                    if (isChecked) {
                        if (!counts.contains(garbage)) {
                            counts.add(garbage);
                        }
                    } else {
                        if (counts.contains(garbage)) {
                            counts.remove(garbage);
                        }
                    }
                    // Recomputes over the whole cache list, which also refreshes the button's size
                    // text.
                    boolean isCheckAll = isAllChecked(dataMap.get("CACHE"));
                    if (isAll != isCheckAll) {
                        isAll = isCheckAll;
                        checkAllView.setSelected(isAll);
                    }
                    clean.setEnabled(!counts.isEmpty());
                    checkAllView.setSelected(isCheckAll);
                });
                // CompoundButton calls the listener only when the state actually changes.
                checkBox.setChecked(garbage.isCleanable());
                cacheList.addView(root);
                checkBoxList.add(checkBox);
            }
            cacheTotal.setText(getSpan(getString(R.string.key_161), Utils.bytes2kb(total), R.color.colorPrimary, 13));
        } else {
            // Empty or absent cache: nothing can be cleaned and the total reads zero.
            clean.setEnabled(false);
            checkAllView.setVisibility(View.GONE);
            cacheTotal.setText(getSpan(getString(R.string.key_161), Utils.bytes2kb(0l), R.color.colorPrimary, 13));
        }
        Logger.d("isEnable=="+clean.isEnabled());
    }

    /**
     * Fills the large-file list. When "FILES" is present its first element must exist, since
     * get(0) throws on an empty list. Otherwise four empty categories are shown, in the order
     * image, video, other, audio.
     */
    void setFilesData() {
        List<LargeData> largeDatas;
        if (dataMap.containsKey("FILES")) {
            largeDatas = (List<LargeData>) dataMap.get("FILES").get(0).getData();
        } else {
            largeDatas = new ArrayList<>();
            LargeFileType [] types = {LargeFileType.IMAGE, LargeFileType.VIDEO, LargeFileType.OTHER, LargeFileType.AUDIO};
            for (int i=0; i<types.length; i++){
                largeDatas.add(new LargeData(types[i]));
            }
        }

        adapter = new RecyclerViewAdapter<SpecialManuallyViewHolder, LargeData>(largeDatas) {
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    // Updates the clean button with the selected size and reports whether every item is selected
    boolean isAllChecked( List<IGarbage> garbages) {
        // unchecked counts unselected items and reaches 0 when all are selected, which includes an
        // empty list. Example: sizes 1024, 2048 and 512, with the first two selected, give
        // checkedSize = 3072 and unchecked = 1, so this returns false.
        int unchecked = garbages.size();
        long checkedSize = 0;
        for (IGarbage garbage : garbages) {
            if (garbage.isCleanable()) {
                checkedSize += garbage.getSize();
                unchecked--;
            }
        }
        clean.setText(getString(R.string.key_18) + (checkedSize == 0 ? "" : "  " + Utils.bytes2kb(checkedSize)));
        return unchecked == 0;
    }

    /**
     * Select-all sets every row to the inverse of isAll. Each setChecked that changes a box fires
     * that row's listener, which updates counts, isAll and the icon. Example: three rows with two
     * checked gives isAll false, so all three become checked and isAll turns true.
     */
    View.OnClickListener clicker = view -> {
        switch (view.getId()) {
            case R.id.check:
                boolean ischeck = !isAll;
                for (CheckBox checkBox : checkBoxList) {
                    checkBox.setChecked(ischeck);
                }
                break;
            case R.id.clean:
                // Ignores disabled clicks and a missing cache list.
                if (!view.isEnabled()||dataMap == null || !dataMap.containsKey("CACHE")){
                    return;
                }
                // countBefore counts the items before removal. The rows are rebuilt only if the
                // remaining size differs, meaning something was cleaned. Iterator.remove keeps the
                // removal legal during iteration.
                int countBefore = 0;
                for (Iterator<IGarbage> iterator = dataMap.get("CACHE").iterator(); iterator.hasNext(); ) {
                    countBefore++;
                    IGarbage garbage = iterator.next();
                    if (garbage.isCleanable()) {
                        // Each selected item is cleaned, dropped from the list through the
                        // iterator, and dropped from counts so the button state follows.
                        garbage.clean();
                        iterator.remove();
                        counts.remove(garbage);
                    }
                }
                if (dataMap.get("CACHE").size() != countBefore) {
                    setCacheData();
                }
                break;
        }
    };


    /**
     * The header shows free storage through the format string. The total is split by
     * formatFileUnitSize into the number at index 0 and the unit at index 1.
     */
    void setSizeTitle(long totalBytes) {
        available.setText(String.format(getString(R.string.key_642), Utils.bytes2kb(new DeviceInfo().getAvailableRom())));
        String[] size = StringUtil.formatFileUnitSize(totalBytes);
        textView.setText(getSpan(size[0], size[1], R.color.white80, 20));
    }

    /**
     * Builds "size unit" and colours and resizes from the end of size, which includes the space,
     * to the end of the text. The size is in dp because the span's dip flag is true. Example:
     * "12.5" and "MB" give the span from 4 to 7.
     */
    SpannableString getSpan(String size, String unit, int color, int pixel) {
        SpannableString ss = new SpannableString(size + " " + unit);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(color)), size.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(pixel, true), size.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_we_chat_clean;
    }
}
