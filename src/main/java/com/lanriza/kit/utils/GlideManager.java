package com.lanriza.kit.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideManager {

    private GlideManager() {
    }

    /** Loads a File, Uri, path or Drawable into the view, replacing any load still pending on it. */
    public static void displayImage(ImageView imageView, Object model) {
        if (model instanceof Drawable) {
            Glide.with(imageView).load((Drawable) model).into(imageView);
        } else {
            Glide.with(imageView).load(model).into(imageView);
        }
    }
}
