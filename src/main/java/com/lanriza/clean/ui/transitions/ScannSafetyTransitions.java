/*
 * Shows a safety scan: an OverlappingAnimView runs with a repeat setting of 2 while a vertical
 * list built from three string ids sits below it. The class listens to that view. Each onFactor
 * makes the scann image visible and moves it up by the reported offset, and onOverProgress ends
 * the transition through the hosting ToolBarActivity once progress reaches 100. end forwards to
 * the overlapping view.
 */
package com.lanriza.clean.ui.transitions;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanriza.clean.R;
import com.lanriza.clean.ui.transitions.view.OverlappingAnimView;
import com.lanriza.clean.ui.transitions.view.SatetyViewHolder;
import com.lanriza.kit.base.BaseTransitions;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ToolBarActivity;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScannSafetyTransitions extends BaseTransitions implements OverlappingAnimView.OnFactorListener {
  @BindView(R.id.scann)
  ImageView mIvScann;

  @BindView(R.id.over)
  OverlappingAnimView overlappingAnimView;
  @BindView(R.id.list)
  RecyclerView recyclerView;

  RecyclerViewAdapter<SatetyViewHolder, Integer> viewAdapter;

  List<OnEndListenter> onEndListenters = new ArrayList<>();

  /**
   * String resource ids given to the list adapter as its data.
   */
  Integer[] arrays = new Integer[]{
          R.string.key_422,
          R.string.key_427,
          R.string.key_416
  };

  public interface OnEndListenter {
    void end();
  }

  @Override
  public void end() {
    if (overlappingAnimView != null) overlappingAnimView.end();
  }

  @Override
  public void initView(View view) {
    overlappingAnimView.setRepeat(2);
    // The listener is registered at start, so onFactor and onOverProgress can fire before the
    // adapter below is set.
    overlappingAnimView.start(this);
    viewAdapter = new RecyclerViewAdapter<SatetyViewHolder, Integer>(Arrays.asList(arrays)) {
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(viewAdapter);
    // Only the last of the four decoration values is non-zero, set to the pixel size of dp_20.
    IItemDecoration decoration = new IItemDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_20));
    recyclerView.addItemDecoration(decoration);

  }

  @Override
  public int getLayoutResID() {
    return R.layout.transitions_scann_safety;
  }

  @Override
  public void onFactor(int factor, int offset) {
    // Visibility is checked on every factor callback but changed only once, so the image appears
    // as soon as the animation reports movement.
    if (mIvScann.getVisibility() != View.VISIBLE) mIvScann.setVisibility(View.VISIBLE);
    mIvScann.setTranslationY(-offset);
  }

  @Override
  public void onOverProgress(int progress) {
    // Ends only on exactly 100; any other value, including one above 100, is ignored.
    if (progress == 100) {
      ((ToolBarActivity)getContext()).endTransitions();
    }
  }
}
