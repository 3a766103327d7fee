/*
 * Screen for saved videos that only sets its title and layout; start opens it from any Context.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.content.Context;
import android.content.Intent;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

public class FavoriteVideoActivity extends ToolBarActivity {
    @Override
    public void initData() {
        setTitle(R.string.key_201);
    }

    /**
     * The intent carries no extras or flags, so callers outside an Activity context would need to
     * add FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FavoriteVideoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_favorite_video;
    }
}
