/*
 * Shows the list of VIP plans and starts a subscription purchase for the chosen one.
 * selectPosition holds the chosen row. Each bound row stores its position as a tag, and a click
 * copies that tag into selectPosition and rebinds every row, so only that row is selected. The
 * billing button hands that plan's product id to VipViewModel.pay.
 */
package com.lanriza.clean.ui.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.Config;
import com.lanriza.clean.R;
import com.lanriza.clean.entity.Vip;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.dialog.TipDialog;

public class VipFragment extends Fragment {

    private VipViewModel moreViewModel;
    private RecyclerView recyclerView;
    /**
     * Starts at 0, so the first plan is the chosen one until a row is tapped.
     */
    private int selectPosition;
    private View.OnClickListener itemClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectPosition = (int) v.getTag();
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        moreViewModel = ViewModelProviders.of(this).get(VipViewModel.class);
        View root = inflater.inflate(R.layout.fragment_vip, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter<VipViewHolder, Vip>(moreViewModel.getVipList()){
            @Override
            public void onBindViewHolder(VipViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(itemClickListener);
                // The selected state is recomputed on every bind, so a recycled row does not keep
                // an old selection.
                holder.itemView.setSelected(selectPosition==position);
            }
        };
        ImageView vipIcon = root.findViewById(R.id.vipIcon);
        // The crown icon shows for users whose Config says they are VIP; everyone else sees the
        // other drawable.
        vipIcon.setImageResource(Config.get().isVip()?R.mipmap.ic_crown:R.drawable.keepapp_ima_vip_02);
        recyclerView.setAdapter(adapter);
        root.findViewById(R.id.btnBilling).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without Google Play services a dialog says VIP cannot be bought, and pay is
                // never called.
                if (!Config.isGooglePlayServicesAvailable(getLifecycleActivity())){
                    new TipDialog(getLifecycleActivity(),"对不起！您的设备不支持Google Play服务，因此无法购买VIP服务!").show();
                    return;
                }
                // The Runnable is passed on to startServiceConnection and shows a toast about
                // waiting for the payment result.
                moreViewModel.pay(getLifecycleActivity(), moreViewModel.getVipList().get(selectPosition).getProductId(),()->{
                    Toast.makeText(getLifecycleActivity(),"等待支付结果",Toast.LENGTH_SHORT).show();
                });
            }
        });

        return root;
    }

    private FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
