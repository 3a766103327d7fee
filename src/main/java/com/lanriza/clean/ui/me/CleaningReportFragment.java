/*
 * Serves as the report page of AutoCleanActivity. The view comes from fragment_cleaning_report.
 * Each onStart looks up its text views and fills contentView by formatting the key_545 string with
 * "0B".
 */
package com.lanriza.clean.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanriza.clean.R;

public class CleaningReportFragment extends Fragment {

    public static Fragment newInstance(String label) {
        Bundle bundle = new Bundle();

        Fragment fragment = new CleaningReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cleaning_report, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is non-null here because onCreateView always returns the inflated layout. The
        // lookups repeat on every start.
        TextView totalView = getView().findViewById(R.id.totalView);
        TextView contentView = getView().findViewById(R.id.contentView);
        // The fixed "0B" value is placed into the key_545 format string.
        contentView.setText(String.format(getString(R.string.key_545), "0B"));
        TextView unitView = getView().findViewById(R.id.unitView);
    }
}
