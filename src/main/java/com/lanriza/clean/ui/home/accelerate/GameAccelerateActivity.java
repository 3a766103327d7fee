/*
 * Screen that uses the activity_game_accelerate layout and sets its title during initView. It
 * loads no data.
 */
package com.lanriza.clean.ui.home.accelerate;

import com.lanriza.clean.R;
import com.lanriza.kit.base.ToolBarActivity;

public class GameAccelerateActivity extends ToolBarActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_game_accelerate;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(R.string.game_accelerate);
    }

    @Override
    public void initData() {

    }
}
