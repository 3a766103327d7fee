/*
 * Runs a single AppSpecial scan through GarbageViewModel and lists the LargeData groups it finds
 * in a vertical list. If nothing is found, it shows the no_coll view. The result is unpacked in
 * steps: the first result, then the data of its first garbage set, read as a map. From the map it
 * takes the "FILES" entry, and the data of that entry's first element, read as the LargeData list.
 */
package com.lanriza.clean.ui.home.data_collation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.entity.garbage.GarbageType;
import com.lanriza.clean.entity.garbage.IGarbage;
import com.lanriza.clean.entity.garbage.LargeData;
import com.lanriza.clean.ui.home.garbage.GarbageViewModel;
import com.lanriza.clean.ui.home.view.DataCollationViewHolder;
import com.lanriza.clean.ui.transitions.ScannCollationTransitions;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;

import java.util.List;
import java.util.Map;

public class DataCollationViewActivity extends ToolBarActivity<GarbageViewModel> {
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.no_coll)
    LinearLayout noColl;

    RecyclerViewAdapter<DataCollationViewHolder, LargeData> viewAdapter;
    List<LargeData> largeDataList;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_data_collation_view;
    }

    @Override
    public BaseTransitions bindTransitions() {
        // ScannCollationTransitions is the transition this screen uses.
        return new ScannCollationTransitions();
    }
    @Override
    public void initData() {
        setTitle(R.string.key_35);
        mViewModel.getLiveData().observe(this, garbageData -> {
            // An empty result means nothing was found.
            if(garbageData.isEmpty()){
                noColl.setVisibility(View.VISIBLE);
                return;
            }
            // A null first result leaves the screen unchanged, with neither the list nor the empty
            // view shown.
            if(garbageData.get(0)==null){
                return;
            }
                // These casts are unchecked, so data of any other shape fails later with a
                // ClassCastException.
                Map<String, List<IGarbage>> data = (Map<String, List<IGarbage>>) garbageData.get(0).getGarbageSet().get(0).getData();
                // The "FILES" key is the only one read; if it is missing or its list is empty, the
                // empty view is shown.
                if(data.containsKey("FILES")&& !data.get("FILES").isEmpty()){
                    largeDataList= (List<LargeData>) data.get("FILES").get(0).getData();
                    // An empty file list shows the no-collection view.
                    if(largeDataList.isEmpty()){
                        noColl.setVisibility(View.VISIBLE);
                        return;
                    }
                    // The adapter adds nothing to RecyclerViewAdapter and keeps its default
                    // binding.
                    viewAdapter = new RecyclerViewAdapter<DataCollationViewHolder, LargeData>(largeDataList) {
                    };
                    recyclerView.setLayoutManager(new LinearLayoutManager(this
                            , RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(viewAdapter);

                }else{
                    noColl.setVisibility(View.VISIBLE);
                }
        });
        // Starts the scan; its result arrives in the observer registered above.
        mViewModel.scannSingle(GarbageType.AppSpecial);

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DataCollationViewActivity.class));
    }

}
