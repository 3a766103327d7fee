/*
 * Base activity that builds its screen from a subclass's layout and connects it to AdHelper and to
 * destroy listeners. onResume, onPause and onDestroy are passed on to AdHelper. Callbacks
 * registered through addActivityLifecycleCallbacks hear onActivityDestroyed, and then the list is
 * cleared.
 */
package com.lanriza.kit.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lanriza.clean.ad.AdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the layout from getLayoutResID, binds it, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final List<ActivityLifecycleCallbacks> mLifecycleCallbacks = new ArrayList<>();

    public abstract int getLayoutResID();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // Binding comes after setContentView because ButterKnife looks views up in the inflated
        // layout, so bound fields are set before initView runs.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Colours the status bar and makes the content root fit (or not) below it.
     */
    public void setFitSystemForTheme(boolean fitSystemWindows, @ColorRes int statusBarColor) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        ViewGroup content = findViewById(android.R.id.content);
        // When no layout has been set yet there is no child to adjust, so only the status bar
        // changes.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    public void addActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        // There is no null or duplicate check, so a callback added twice is called twice.
        mLifecycleCallbacks.add(callbacks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        AdHelper.onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // These run before AdHelper and super.onDestroy.
        for (ActivityLifecycleCallbacks callbacks : mLifecycleCallbacks) {
            callbacks.onActivityDestroyed();
        }
        mLifecycleCallbacks.clear();
        AdHelper.onActivityDestroy(this);
        super.onDestroy();
    }
}
