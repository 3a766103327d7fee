/*
 * Shows one file category of the data collation screen as a card. The title combines the category
 * name with a highlighted total size. Image and video categories get a row of up to three square
 * thumbnails built on each bind. Other categories get a fixed icon and text. A click stores the
 * category in the static currentCollationData and starts DataViewsActivity.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.entity.garbage.LargeFileData;
import com.lanriza.clean.entity.garbage.LargeFileType;
import com.lanriza.clean.ui.home.data_collation.DataViewsActivity;
import com.lanriza.clean.utils.Utils;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.GlideManager;

public class DataCollationViewHolder extends RecyclerViewHolder<LargeData> {
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.icon)
    ImageView imageView;
    @BindView(R.id.desrc)
    TextView desrc;

    /**
     * Static, so it is shared by every holder and outlives them. It is written just before
     * DataViewsActivity starts and keeps only the most recent category clicked.
     */
    public static LargeData currentCollationData;

    Context context;
    final int MAX_IMAGES = 3;
    int imageHeight;
    public DataCollationViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_datacollation_item);
        context = parent.getContext();
        // Thumbnail side length: screen width minus dp_120, split three ways. For example, 1080 px
        // minus 360 px is 720, which gives 240 px per thumbnail.
        imageHeight = (CommonUtils.getDm(context).widthPixels- (int) context.getResources().getDimension(R.dimen.dp_120))/3;
    }


    @Override
    public void setData(LargeData data) {
        // The title's size part is styled by getSpan.
        textView.setText(getSpan(context.getString(data.getStringRes()),Utils.bytes2kb(data.getFileLength())));
        // The holder is reused, so the previous thumbnails are removed first, whatever this
        // category shows.
        linearLayout.removeAllViews();
        if(data.getType()==LargeFileType.IMAGE||data.getType()==LargeFileType.VIDEO){
            // An empty image or video list shows the category drawable and a text chosen by type
            // instead of thumbnails.
            if(data.getData().isEmpty()){
                imageView.setBackground(context.getResources().getDrawable(data.getDrawableRes()));
                desrc.setText(context.getString(data.getType()==LargeFileType.IMAGE?R.string.key_597:R.string.key_613));
            }else {
                // count counts only files that still exist on disk. Missing files are skipped
                // without using up a slot, and the loop stops once three have been added.
                int count = 0;
                for(LargeFileData large:data.getData()){
                    if(count>=MAX_IMAGES){
                        break;
                    }
                    if(large.getData().exists()){
                        count ++;
                        ImageView imageView = new ImageView(context);
                        // A video thumbnail is the iv child of an inflated view_video_more layout,
                        // so its params are FrameLayout params. An image is a bare ImageView added
                        // straight to the row, so it gets LinearLayout params.
                        if(data.getType()==LargeFileType.VIDEO){
                            View view = LayoutInflater.from(context).inflate(R.layout.view_video_more,null);
                            linearLayout.addView(view);
                            imageView = view.findViewById(R.id.iv);
                        }else{
                            linearLayout.addView(imageView);
                        }
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideManager.displayImage(imageView,large.getData());
                        ViewGroup.MarginLayoutParams params;
                        if(data.getType()==LargeFileType.VIDEO){
                            params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                        }else{
                             params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        }
                        // Width and height are both set to imageHeight, which makes the thumbnails
                        // square.
                        params.width = imageHeight;
                        params.height = params.width;
                        // Only the third thumbnail has no end margin. The first and second always
                        // get dp_10, even when fewer than three are shown.
                        if(count<MAX_IMAGES){
                            params.setMarginEnd((int) context.getResources().getDimension(R.dimen.dp_10));
                        }
                        imageView.setLayoutParams(params);
                    }
                }
            }
        }else {
            // Types other than image and video always use the category drawable. The text is
            // key_597 for OTHER and key_613 otherwise.
            imageView.setBackground(context.getResources().getDrawable(data.getDrawableRes()));
            desrc.setText(context.getString(data.getType()==LargeFileType.OTHER?R.string.key_597:R.string.key_613));
        }

        itemView.setOnClickListener(v -> {
            currentCollationData = data;
            context.startActivity(new Intent(context,DataViewsActivity.class));
        });
    }

    /**
     * Builds "last  first" and styles everything from last.length() to the end, meaning the two
     * spaces and first, in yellow at 12 dip. For example, last "Video" styles from index 5 onward.
     */
    SpannableString getSpan(String last,String first){
        SpannableString string = new SpannableString(last+"  "+first);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gradient_yellow_start));
        string.setSpan(foregroundColorSpan,last.length(),string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12,true);
        string.setSpan(absoluteSizeSpan,last.length(),string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
