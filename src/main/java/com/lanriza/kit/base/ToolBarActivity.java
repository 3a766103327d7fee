package com.lanriza.kit.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lanriza.clean.R;

/**
 * Screen with the kit's toolbar (its support action bar, with a back arrow) above the subclass
 * layout, a view model made from the type argument, and a container over the content for two
 * transition slots: the bound one (bindTransitions, shown at start until endTransitions) and the
 * admission page (startAdmission until stopAdmission).
 */
public abstract class ToolBarActivity<VM extends BaseViewModel> extends BaseActivity {

    /**
     * Null for subclasses without a type argument.
     */
    protected VM mViewModel;
    protected Toolbar toolbar;

    private BaseTransitions mTransitions;
    private BaseTransitions mAdmissionTransitions;
    private boolean mEndPendingStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Class<VM> type = BaseViewModel.typeArgument(getClass());
        if (type != null) {
            mViewModel = new ViewModelProvider(this).get(type);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts the layout into the content frame of kit_activity_toolbar.
     */
    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.kit_activity_toolbar, null);
        getLayoutInflater().inflate(layoutResID, root.findViewById(R.id.kit_content), true);
        super.setContentView(root);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows the bound transitions, if any.
     */
    @Override
    public void initView() {
        mTransitions = bindTransitions();
        if (mTransitions != null) {
            show(mTransitions, false);
        }
    }

    /**
     * The transitions shown over the content at start, or null for none.
     */
    public BaseTransitions bindTransitions() {
        return null;
    }

    public BaseTransitions getTransitions() {
        return mTransitions;
    }

    public BaseTransitions getAdmissionTransitions() {
        return mAdmissionTransitions;
    }

    /**
     * Removes the bound transitions, or the admission page when there is none, then calls
     * onTransitionsEnd, and onTransitionsEndWithStart once the activity is started.
     */
    public void endTransitions() {
        if (mTransitions != null) {
            BaseTransitions transitions = mTransitions;
            mTransitions = null;
            remove(transitions);
        } else if (mAdmissionTransitions != null) {
            stopAdmission();
        } else {
            return;
        }
        onTransitionsEnd();
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            onTransitionsEndWithStart();
        } else {
            mEndPendingStart = true;
        }
    }

    public void onTransitionsEnd() {
    }

    /**
     * Called after endTransitions while the activity is started (at once, or at the next onStart).
     */
    public void onTransitionsEndWithStart() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mEndPendingStart) {
            mEndPendingStart = false;
            onTransitionsEndWithStart();
        }
    }

    public void startAdmission(BaseTransitions transitions) {
        startAdmission(transitions, true);
    }

    /**
     * Shows the admission page over the content, replacing the one shown before. With animate it
     * fades in; otherwise it appears at once (for pages that bring their own entry animation).
     */
    public void startAdmission(BaseTransitions transitions, boolean animate) {
        if (transitions == mAdmissionTransitions) {
            return;
        }
        stopAdmission();
        mAdmissionTransitions = transitions;
        show(transitions, animate);
    }

    /**
     * Ends and removes the admission page.
     */
    public void stopAdmission() {
        if (mAdmissionTransitions != null) {
            BaseTransitions transitions = mAdmissionTransitions;
            mAdmissionTransitions = null;
            remove(transitions);
        }
    }

    private void show(BaseTransitions transitions, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, 0);
        }
        transaction.add(R.id.kit_transitions, transitions).commitAllowingStateLoss();
        findViewById(R.id.kit_transitions).setVisibility(View.VISIBLE);
    }

    /**
     * Calls end() on the transitions (when its view exists) and removes it; the container hides
     * when both slots are empty, so the content takes touches again.
     */
    private void remove(BaseTransitions transitions) {
        if (transitions.getView() != null) {
            transitions.end();
        }
        getSupportFragmentManager().beginTransaction().remove(transitions).commitAllowingStateLoss();
        if (mTransitions == null && mAdmissionTransitions == null) {
            findViewById(R.id.kit_transitions).setVisibility(View.GONE);
        }
    }
}
