/*
 * Renders the header of one file group and keeps its select-all box in step with the files'
 * cleanable flags. setData binds the group, recounts it through checkedChanged and draws the title
 * icons. onCheckClick sets every file's flag, reports each one to the hosting context, which must
 * implement CheckCountCallback, and then refreshes the child rows and the header. Child rows
 * report back through sectionCheckNotify, which runs the same count.
 */
package com.lanriza.clean.ui.home.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.ViewsData;
import com.lanriza.clean.utils.Utils;

public class DataViewsSectionViewHolder extends SectionCheckedViewHolder<ViewsData>{
    /**
     * Cached select-all state; checkedChanged writes to the check view only when the freshly
     * counted state differs from this.
     */
    boolean allChecked;
    /**
     * Side length in pixels given to the app icon drawn before the title.
     */
    int iconWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_56);
    @BindView(R.id.tv)
    TextView title;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.length)
    TextView length;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    ViewsDecoration viewsDecoration = new ViewsDecoration(context.getResources().getDimensionPixelSize(R.dimen.dp_15));

    public DataViewsSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_views_group);
    }

    @Override
    public void sectionCheckNotify() {
        checkedChanged();
    }

    @Override
    public void setData(ViewsData data) {
        super.setData(data);
        checkedChanged();
        setEndDrawable();
        // checkedChanged skips the view when the cached state already matches, so this call makes
        // sure a recycled holder's check view shows the current group.
        check.setSelected(allChecked);
        title.setText(data.getTitle());
        // The arrow drawn at the end of the title is a selector, and it follows this selected
        // state, which is true while the group is unfolded.
        title.setSelected(!isFold());
        total.setText("/"+Utils.bytes2kb(data.getFileLength()));
    }

    void setEndDrawable(){
        // setCompoundDrawables draws with each drawable's existing bounds, so the icon and the
        // arrow both need setBounds before the call below.
        if (getItemData().isByApp()&&getItemData().getIcon()!=null){
            Drawable drawable = getItemData().getIcon();
            drawable.setBounds(0,0, iconWidth, iconWidth);
        }
        Drawable end = context.getResources().getDrawable(R.drawable.keepapp_expand_arrow_selector);
        end.setBounds(0,0,end.getIntrinsicWidth(),end.getIntrinsicHeight());
        title.setCompoundDrawables(getItemData().isByApp()?getItemData().getIcon():null,null,end,null);
    }

    @Override
    public void onCheckClick() {
        // Uses the allChecked value from before the click, so a fully checked group is cleared and
        // a partly checked or unchecked group becomes fully checked.
        for (LargeFileData data : getItemData().getData()){
            data.setCleanable(!allChecked);
            ((CheckCountCallback)context).countCallback(data,data.isCleanable());
        }
        notifyItems(!allChecked);
        checkedChanged();
    }

    void checkedChanged(){
        // Counts down unchecked files while summing checked sizes; e.g. three files, two cleanable
        // of 10 and 20 bytes, leave 1 unchecked, so not all checked, with 30 bytes shown. An empty
        // group counts as all checked.
        int uncheckedCount = getItemData().getData().size();
        long checkLength = 0;
        for (LargeFileData data : getItemData().getData()){
            if (data.isCleanable()){
                uncheckedCount--;
                checkLength += data.getFileLength();
            }
        }
        boolean chk = uncheckedCount==0;
        if (chk!=allChecked){
            allChecked = chk;
            check.setSelected(allChecked);
        }
        length.setText(Utils.bytes2kb(checkLength));
    }
}
