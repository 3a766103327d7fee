/*
 * Shows one group of images as a row: a title with the group's formatted total size, up to four
 * square thumbnails, and a button that opens the filter screen for that group. The constructor
 * works out the thumbnail side once from the screen width, and `setData` reuses it for every tile
 * it builds. `setData` rebuilds the row from scratch on each bind. The check button passes the
 * bound group to `PhotoCleanFilterActivity` through the static `currentImageResults` field,
 * because the intent it starts carries no extras.
 */
package com.lanriza.clean.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.FileData;
import com.lanriza.clean.entity.image.IImageResults;
import com.lanriza.clean.ui.home.garbage.PhotoCleanFilterActivity;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.Logger;

import java.util.List;

public class ImageFloderViewHolder extends RecyclerViewHolder<IImageResults<FileData>> {
    Context context;
    /**
     * Side length in pixels of each square thumbnail, shared by every tile and by the overlay
     * label on the last tile.
     */
    int imageHeight;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.iamges)
    LinearLayout linearLayout;
    final int MAX_IMAGES = 4;

    public ImageFloderViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_imgefloder_item);
        context = parent.getContext();
        DisplayMetrics dm = CommonUtils.getDm(context);
        // Four tiles share the screen width left after the `dp_110` dimension. For example, on a
        // 1080 px wide screen where that dimension resolves to 330 px, each tile is (1080 - 330) /
        // 4 = 187 px.
        imageHeight = (dm.widthPixels - (int) context.getResources().getDimension(R.dimen.dp_110)) / 4;
    }

    @Override
    public void setData(IImageResults<FileData> data) {
        // The name is a string resource id. It is resolved here and joined with the size text by
        // `getSpan`.
        name.setText(getSpan(context.getString(data.getName()), data.getFormatTotalLength()));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.height = imageHeight;
        linearLayout.setLayoutParams(layoutParams);
        // A recycled holder still has the previous group's tiles, so they are cleared before new
        // ones are added.
        linearLayout.removeAllViews();
        // This total comes from the group itself, not from the files found below. The "+N" label
        // is computed from it.
        int fileSize = data.getFilesSize();
        Logger.d("fileSize==" + fileSize);
        int size = 0;
        if (data.getDatas() != null) {
            for (List<FileData> list : data.getDatas()) {
                for (FileData fileData : list) {
                    // Counts only tiles actually added. `break` leaves just the inner list, but
                    // every later inner list breaks on its first element, so no more tiles appear.
                    if (size >= MAX_IMAGES) {
                        break;
                    }
                    // Files missing from disk are skipped and use no tile slot.
                    if (fileData.getData().exists()) {
                        size++;
                        ImageView imageView = new ImageView(context);
                        // Plain tiles are used for the first three, and for all tiles when the
                        // group has four files or fewer. Only the fourth tile of a larger group
                        // gets the "more" layout.
                        if (size < MAX_IMAGES || fileSize <= MAX_IMAGES) {
                            linearLayout.addView(imageView);
                        } else {
                            View view = LayoutInflater.from(context).inflate(R.layout.view_image_more, null);
                            linearLayout.addView(view);
                            imageView = view.findViewById(R.id.iv);
                            TextView textView = view.findViewById(R.id.tv);
                            // The label shows how many files are not shown. For example, a group
                            // of 10 files shows "+6" on its fourth tile.
                            textView.setText("+" + (fileSize - MAX_IMAGES));
                            LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            labelParams.height = imageHeight;
                            // A negative top margin of one tile height pulls the label up so it
                            // sits over the thumbnail above it.
                            labelParams.setMargins(0, -imageHeight, 0, 0);
                            textView.setLayoutParams(labelParams);
                        }
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        GlideManager.displayImage(imageView, fileData.getData());
                        // A plain tile gets default LinearLayout params from `addView`. For the
                        // inflated tile, the cast requires the parent of `iv` in `view_image_more`
                        // to be a LinearLayout.
                        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        imageParams.width = imageHeight;
                        imageParams.height = imageParams.width;
                        // Tiles 1 to 3 get an end margin as a gap. The fourth tile has none, so
                        // the row ends flush.
                        if (size < MAX_IMAGES) {
                            imageParams.setMarginEnd((int) context.getResources().getDimension(R.dimen.dp_10));
                        }
                        imageView.setLayoutParams(imageParams);
                    }
                }

            }
        }
        check.setOnClickListener(v -> {
            // The group is stored before the activity starts, so it is already set when the new
            // screen is created.
            currentImageResults = data;
            context.startActivity(new Intent(context, PhotoCleanFilterActivity.class));
        });
    }


    /**
     * Builds "title" + two spaces + "second". The styling covers everything from the end of the
     * title, spaces included. For example, "Photos" and "12 MB" give a 13-char string, styled from
     * index 6 to 13.
     */
    SpannableString getSpan(String title, String second) {
        SpannableString spannableString = new SpannableString(title + "  " + second);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.gradient_yellow_start));
        spannableString.setSpan(colorSpan, title.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // `true` means the size 13 is in density-independent pixels, not raw pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(absoluteSizeSpan, title.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Holds the last group whose check button was tapped. It is static, so it outlives this holder
     * and is shared by all instances.
     */
    public static IImageResults<FileData> currentImageResults;

}
