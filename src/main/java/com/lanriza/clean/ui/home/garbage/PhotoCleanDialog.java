package com.lanriza.clean.ui.home.garbage;

import android.app.Activity;

import com.lanriza.clean.R;
import com.lanriza.kit.dialog.MgDialog;

/**
 * Asks before the selected photos or large files are deleted; the ok listener does the delete.
 */
public class PhotoCleanDialog extends MgDialog {

    public PhotoCleanDialog(Activity activity) {
        super(activity, R.string.photo_clean_dialog_title, R.string.photo_clean_dialog_message, R.string.key_18, R.string.key_66,
                R.color.accelarate_detail_high_end);
    }
}
