/*
 * A BaseFragment whose getLayoutResID returns 0 and whose initView does nothing with the given
 * view.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;

import com.lanriza.kit.base.BaseFragment;

public class CleanGoodTransitions extends BaseFragment {
    @Override
    public int getLayoutResID() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }


}
