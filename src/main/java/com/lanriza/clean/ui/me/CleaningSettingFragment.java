/*
 * Serves as the settings page of AutoCleanActivity, with one switch bound to the automatic garbage
 * clean flag in Config's clean config. newInstance stores the given label under "label". Each
 * onStart syncs the switch from Config and then attaches a listener that writes every toggle back.
 */
package com.lanriza.clean.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;

public class CleaningSettingFragment extends Fragment {

    public static Fragment newInstance(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        Fragment fragment = new CleaningSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cleaning_setting, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start of the fragment, so the switch is re-read from Config each
        // time the page returns.
        Switch switchView = getView().findViewById(R.id.switchView);
        // On a later start the previous listener is still attached, so this setChecked may write
        // the same stored value back to Config.
        switchView.setChecked(Config.get().getCleanConfig().getAutomaticGarbageClean());
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Config.get().getCleanConfig().setAutomaticGarbageClean(isChecked);
            }
        });
    }
}
