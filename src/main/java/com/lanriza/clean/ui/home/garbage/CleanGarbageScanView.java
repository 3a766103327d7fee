/*
 * A LinearLayout with no behaviour of its own; each of its three constructors only passes its
 * arguments to the parent, so the view can be built from code or inflated from XML.
 */
package com.lanriza.clean.ui.home.garbage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CleanGarbageScanView extends LinearLayout {

    public CleanGarbageScanView(Context context) {
        super(context);

    }

    public CleanGarbageScanView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CleanGarbageScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
