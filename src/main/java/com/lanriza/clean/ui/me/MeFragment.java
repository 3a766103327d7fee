/*
 * Fragment for the "me" tab, built from two fixed lists and a native ad slot. onCreateView fills
 * one list from ItemFactory.createMe and the other from ItemFactory.createMeVip, each through a
 * GroupItemAdapter whose layout manager cannot scroll. On each resume, users who are not VIP get a
 * native ad request, and the ad is shown in templateView when it loads.
 */
package com.lanriza.clean.ui.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.ad.AdHelper;
import com.lanriza.clean.entity.item.ItemFactory;
import com.lanriza.clean.ui.GroupItemAdapter;

public class MeFragment extends Fragment {

    private MeViewModel meViewModel;

    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;

    /**
     * Made visible only from the ad callback in showNativeAd.
     */
    TemplateView templateView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        meViewModel =
                ViewModelProviders.of(this).get(MeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_me, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView1 = root.findViewById(R.id.recyclerView1);
        templateView = root.findViewById(R.id.templateView);
        // Returns false for both axes, so this list never scrolls on its own and only the rows its
        // own height allows are seen.
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(new GroupItemAdapter(getLifecycleActivity(), ItemFactory.createMe(), false));
        // Same non-scrolling setup as the first list, but filled from createMeVip().
        recyclerView1.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView1.setAdapter(new GroupItemAdapter(getLifecycleActivity(), ItemFactory.createMeVip(), false));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a non-VIP user triggers a new ad request each time the fragment
        // comes back to the front.
        if (!Config.get().isVip()) {
            showNativeAd();
        }
    }

    /**
     * getActivity returns null while the fragment is not attached, and callers must check for
     * that.
     */
    private FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Does nothing when AdHelper has no AdMob instance. The load finishes later, so the callback
     * first checks that the host activity still exists and is not destroyed before it touches
     * templateView.
     */
    private void showNativeAd() {
        if (AdHelper.getAdMob() != null) {
            AdHelper.getAdMob().loadNativeAd(ad -> {
                if (getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed()) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();

                    templateView.setVisibility(View.VISIBLE);
                    templateView.setStyles(styles);
                    templateView.setNativeAd(ad);
                }
            });
        }
    }
}
