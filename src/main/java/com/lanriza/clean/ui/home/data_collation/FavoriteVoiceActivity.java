/*
 * Screen for saved voice files that only sets its title and layout; start opens it from any
 * Context.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.content.Context;
import android.content.Intent;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

public class FavoriteVoiceActivity extends ToolBarActivity {
    @Override
    public void initData() {
        setTitle(R.string.key_203);
    }

    /**
     * The intent carries no extras or flags, so callers outside an Activity context would need to
     * add FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FavoriteVoiceActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_favorite_voice;
    }
}
