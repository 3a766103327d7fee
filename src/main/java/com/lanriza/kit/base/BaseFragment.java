package com.lanriza.kit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutResID (no view for 0), binds it and calls initView. The arguments go to
 * getInstanceBundle first, and mViewModel is made from the type argument (null when raw).
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends Fragment {

    protected VM mViewModel;
    private Unbinder mUnbinder;

    public abstract int getLayoutResID();

    public abstract void initView(View root);

    /**
     * Receives getArguments() in onCreate when there are any.
     */
    public void getInstanceBundle(Bundle args) {
    }

    /**
     * Called by a tab bar when this fragment becomes the shown tab.
     */
    public void onFragmentSelected() {
    }

    /**
     * Called by a tab bar when another tab replaces this one.
     */
    public void onDismissSelected() {
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getInstanceBundle(getArguments());
        }
        Class<VM> type = BaseViewModel.typeArgument(getClass());
        if (type != null) {
            mViewModel = new ViewModelProvider(this).get(type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutResID() == 0) {
            return null;
        }
        View root = inflater.inflate(getLayoutResID(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        initView(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
