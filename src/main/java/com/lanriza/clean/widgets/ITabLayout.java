/*
 * Shows a grid of tabs in a RecyclerView beside a frame that holds one fragment per tab, and
 * switches the shown fragment when a tab is clicked. A host first sets the OnBindFragmentCallBack,
 * which creates holders, binds items and supplies fragments, then calls setData; without the
 * callback the grid reports no items and setData does nothing. A click updates mSelectedPosition
 * and posts MSG_TAG to the handler, which calls changeFragment to hide the visible fragments and
 * add or show the chosen one. That posts MSG_SELECTED, which tells the old and new fragments and
 * the callback about the change. The context must be an AppCompatActivity, since fragment
 * transactions are taken from it.
 */
package com.lanriza.clean.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriza.clean.R;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ITabLayout extends FrameLayout {

    public RecyclerView mRecyclerView;
    public FrameLayout mFrameLayout;

    ITabLayout.RecyclerAdapter mRecyclerAdapter;
    /**
     * Read once in the constructor; later changes to this field do not reach the layout manager.
     */
    int spanCount;//图标数
    /**
     * Adapter position of the selected tab, or -1 before any selection; set by clicks and setData,
     * and read by binding and by the handler when a message runs.
     */
    int mSelectedPosition = -1;
    /**
     * Position last reported as selected in MSG_SELECTED; -1 until the first report, so no dismiss
     * call is made then.
     */
    int mLastSelectedPosition = -1;
    /**
     * Fragments keyed by adapter position; positions the callback declines have no entry, so
     * lookups for them return null.
     */
    SparseArray<Fragment> mFragmentArray = new SparseArray<>();
    Fragment mCurrentFragment;
    OnBindFragmentCallBack mOnBindFragmentCallBack;
    /**
     * Counts add transactions made in changeFragment; setData does not reset it.
     */
    int addCount;

    /**
     * Asks the handler to switch to the fragment at mSelectedPosition as it stands when the
     * message runs.
     */
    final int MSG_TAG = 0;

    final int MSG_SELECTED = 1;
    /**
     * Milliseconds to wait before switching to a fragment that is not a BaseFragment; a later
     * click inside this window replaces the pending switch.
     */
    long MSG_DELAY_TIME = 250;

    public ITabLayout(Context context) {
        this(context, null);
    }

    public ITabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ITabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ITabLayout);
        // Reads the column count, with a default of 4 columns.
        spanCount = ta.getInteger(R.styleable.ITabLayout_tabColumnCount, 4);//默认4列
        ta.recycle();
        // This view is the root, so the layout's list and frame become its children and are found
        // by id below.
        LayoutInflater.from(context).inflate(R.layout.view_tablayout, this);
        mRecyclerView = findViewById(R.id.list);
        mRecyclerAdapter = new RecyclerAdapter();
        // The ids are the positions themselves, as getItemId returns.
        mRecyclerAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // With the default 4 columns, 8 tabs fill 2 rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        DefaultItemAnimator animator = new DefaultItemAnimator();

        //默认动画
        animator.setAddDuration(1000);
        // Only the add duration changes, so newly inserted items animate in over 1000 ms.
        mRecyclerView.setItemAnimator(animator);

        // Its id is the container id that changeFragment adds fragments to.
        mFrameLayout = findViewById(R.id.frame);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending switch and selection messages so none runs a fragment transaction after
        // the view leaves the window.
        removeHandlerMsg();
    }

    public RecyclerAdapter getAdapter() {
        return mRecyclerAdapter;
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * Returns addCount, not the number of items in the list.
     */
    public int getTabCount(){
        return addCount;
    }
    public View getRecyclerFocusChild() {
        return mRecyclerView.getFocusedChild();
    }

    public void setRecyclerLayoutRequestFocus() {
        mRecyclerView.requestFocusFromTouch();
    }

    public Object getAdapterItemObject(int position) {
        // List.get throws IndexOutOfBoundsException for positions outside the current list.
        return getAdapter().getList().get(position);
    }

    public SparseArray getFragmentList() {
        return mFragmentArray;
    }

    /**
     * Finds the key of the shown fragment by identity; falls back to mSelectedPosition when
     * nothing was shown yet or the shown fragment left the array, as right after setData.
     */
    public int getCurrentItem() {
        for (int i = 0; i < mFragmentArray.size(); i++) {
            if (mCurrentFragment == mFragmentArray.valueAt(i)) return mFragmentArray.keyAt(i);
        }
        return mSelectedPosition;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public RecyclerView.ViewHolder findViewHolderForAdapterPosition(int position){
        return mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Creates and binds items only through mOnBindFragmentCallBack, and reports zero items until
     * that callback is set.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<ITabHolder> {
        List list = new ArrayList();
        View.OnClickListener mOnClickListener = null;
        View.OnFocusChangeListener mOnFocusChangeListener = null;

        public RecyclerAdapter() {
        }

        public List getList() {
            return list;
        }

        /**
         * A null list is ignored and the old one kept; otherwise the given list is used by
         * reference.
         */
        public void setPlayList(List list) {
            if (list != null) {
                this.list = list;
                notifyDataSetChanged();
            }
        }


        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
            super.onAttachedToRecyclerView(view);
            // One listener is shared by all item views; it is built on attach because it needs the
            // RecyclerView to map a clicked view to its position.
            mOnClickListener = v -> {
                final int childAdapterPosition = view.getChildAdapterPosition(v);
                // Saved before the overwrite so the old item can be deselected below.
                final int lastSelectedPosition = mSelectedPosition;
                mSelectedPosition = childAdapterPosition;
                ITabHolder viewHolder = (ITabHolder) view.findContainingViewHolder(v);
                // Clicking the current tab again schedules no switch but still runs the selection
                // and onClick below.
                if (mFrameLayout != null
                        && mOnBindFragmentCallBack.isBindGroupFragment(childAdapterPosition)//目前为所有position都要展示对应Fragment，也可根据条件拦截
                        && mCurrentFragment != mFragmentArray.get(childAdapterPosition)) {//更换fragment
                    // Removing a pending switch first turns several quick clicks into one switch,
                    // to the last tab clicked, since the handler reads mSelectedPosition when it
                    // runs.
                    if (handler.hasMessages(MSG_TAG))
                        handler.removeMessages(MSG_TAG);
                    // BaseFragment targets switch on the next loop pass; others wait
                    // MSG_DELAY_TIME, 250 ms by default.
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_TAG), mFragmentArray.get(childAdapterPosition) instanceof BaseFragment ? 0 : MSG_DELAY_TIME);

                }
                //之前的布局取消选中状态
                if (lastSelectedPosition >= 0) {
                    // The tab clicked before, whether or not its switch has run. Null when that
                    // item is off screen or not laid out.
                    ITabHolder lastVH = (ITabHolder) view.findViewHolderForAdapterPosition(lastSelectedPosition);
                    if (lastVH != null && lastVH.itemView != null)
                        lastVH.itemView.setSelected(false);

                }
                // v is the clicked item view; it is marked selected after the old item was
                // cleared, then its holder gets onClick.
                if (viewHolder != null) {
                    v.setSelected(true);//选中状态
                    viewHolder.onClick(v);//点击一次
                }

            };

        }


        @Override
        public void onViewAttachedToWindow(@NonNull ITabHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.onViewAttachedToWindow();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ITabHolder holder) {
            super.onViewDetachedFromWindow(holder);
            holder.onViewDetachedFromWindow();
        }

        @NonNull
        @Override
        public ITabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return mOnBindFragmentCallBack.createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ITabHolder holder, int position) {
            // Selection is restored from mSelectedPosition on every bind, so a recycled view does
            // not keep a stale selected state.
            holder.itemView.setSelected(position == mSelectedPosition);

            // The holder's own bind runs first, then the callback's bind for the same item.
            holder.onBindHolder(position, this.getItemViewType(position), list.get(position));
            //onBindHolder、onBindViewHolder;holder.onBindHolder主要针对于ITabHolder;
            //mOnBindFragmentCallBack.onBindHolder主要是为所有布局都提供了一个所有细项内容的展示
            mOnBindFragmentCallBack.onBindHolder(holder, position, this.getItemViewType(position), list.get(position));

            // Set on every bind because holders are reused; the listener finds the position only
            // at click time.
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        @Override
        public int getItemCount() {
            // Zero items without a callback keeps onCreateViewHolder and the click listener, which
            // both call the callback, from running before it is set.
            if (mOnBindFragmentCallBack == null)
                return 0;
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (mOnBindFragmentCallBack != null)
                return mOnBindFragmentCallBack.getItemViewType(position, list.size());
            return super.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // An item keeps its id only while it stays at the same index.
            return position;//主要应用于刷新时判断数据是否有更新，
        }
    }

    public void setData(List data, int checkedPosition) {
        // checkedPosition is not checked against the data size; with no fragment there, the
        // handler makes no switch.
        if (data.isEmpty() || checkedPosition < 0 || mOnBindFragmentCallBack == null) return;

        mSelectedPosition = checkedPosition;
        // Clears the frame's child views directly, before the old fragments are removed from the
        // fragment manager.
        mFrameLayout.removeAllViews();

        if (mFragmentArray.size() > 0) {
            // The earlier tabs' fragments leave the fragment manager with the array.
            FragmentTransaction ft = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < mFragmentArray.size(); i++) {
                if (mFragmentArray.valueAt(i).isAdded()) ft.remove(mFragmentArray.valueAt(i));
            }
            // commitAllowingStateLoss does not throw if the activity has already saved its state.
            ft.commitAllowingStateLoss();
            mFragmentArray.clear();
        }

        // Example: with 4 items and a callback that declines position 3, the array holds keys 0, 1
        // and 2.
        for (int i = 0; i < data.size(); i++) {
            Logger.d("i===" + i);
            if (mOnBindFragmentCallBack.isBindGroupFragment(i))
                mFragmentArray.put(i, mOnBindFragmentCallBack.bindFragment(i));
        }
        mRecyclerAdapter.setPlayList(data);
        mRecyclerAdapter.notifyDataSetChanged();
        // The first switch is posted, so it runs after this call returns, on a later pass of the
        // handler's looper.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TAG), 0);
    }

    public void setMsgDelayTime(long msgDelayTime) {
        // Affects only switches scheduled by later clicks.
        this.MSG_DELAY_TIME = msgDelayTime;
    }

    /**
     * Returns early when the activity is finishing or destroyed; otherwise one transaction hides
     * the visible fragments and adds the target into the frame the first time, or shows it later.
     */
    synchronized void changeFragment(Fragment fragment) {
        if (((Activity) getContext()).isFinishing() || ((Activity) getContext()).isDestroyed())
            return;
        if (mCurrentFragment != fragment) mCurrentFragment = fragment;
        FragmentTransaction ft = ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {//没有添加
            hidenFragment(ft);
            ft.add(mFrameLayout.getId(), fragment).commitAllowingStateLoss();
            // Incremented once per first-time add.
            addCount++;
        } else {
            hidenFragment(ft);
            ft.show(fragment).commitAllowingStateLoss();
        }
        // Replaces a pending selection message so the callbacks run once per switch.
        if (handler.hasMessages(MSG_SELECTED))
            handler.removeMessages(MSG_SELECTED);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_SELECTED), 0);

    }

    /**
     * Only visible fragments in the array are hidden; fragments added to the frame by other code
     * are left alone.
     */
    void hidenFragment(FragmentTransaction ft) {
        for (int i = 0; i < mFragmentArray.size(); i++) {
            if (mFragmentArray.valueAt(i).isVisible()) ft.hide(mFragmentArray.valueAt(i));
        }
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that builds the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TAG:
                    // No fragment for a position the callback refuses or beyond the data.
                    if (mFragmentArray.get(mSelectedPosition) != null)
                        changeFragment(mFragmentArray.get(mSelectedPosition));
                    break;
                case MSG_SELECTED:
                    // Example: after tab 0 then tab 2, this calls onDismissSelected on fragment 0,
                    // onFragmentSelected on fragment 2, then the callback with (2, 0), and stores
                    // 2 as last.
                    if (mLastSelectedPosition >= 0 && mFragmentArray.get(mLastSelectedPosition) instanceof BaseFragment)
                        ((BaseFragment) mFragmentArray.get(mLastSelectedPosition)).onDismissSelected();
                    if (mFragmentArray.get(mSelectedPosition) instanceof BaseFragment)
                        ((BaseFragment) mFragmentArray.get(mSelectedPosition)).onFragmentSelected();
                    mOnBindFragmentCallBack.onFragmentSelected(mSelectedPosition, mLastSelectedPosition);
                    mLastSelectedPosition = mSelectedPosition;
                    break;
            }
        }
    };

    public void setOnBindFragmentCallBack(OnBindFragmentCallBack onBindFragmentCallBack) {
        this.mOnBindFragmentCallBack = onBindFragmentCallBack;
    }

    public void removeHandlerMsg() {
        if (handler.hasMessages(MSG_TAG)) handler.removeMessages(MSG_TAG);
        if (handler.hasMessages(MSG_SELECTED)) handler.removeMessages(MSG_SELECTED);
    }

    /**
     * bindFragment and createHolder must be implemented; the defaults bind every position, use
     * view type 0 and do nothing on bind or selection.
     */
    public interface OnBindFragmentCallBack {
        Fragment bindFragment(int position);

        /**
         * 是否绑定该fragment
         */
        default boolean isBindGroupFragment(int position) {
            return true;
        }

        /**
         * 默认不设置,则getItemViewType返回0
         *
         * @param position 索引
         * @param itemCount 总数
         */
        default int getItemViewType(int position, int itemCount) {
            return 0;
        }

        /**
         * 特殊业务定制->例如拿到整个adapter对某item进行样式定制，adapter.notifyItemChanged(item)
         *
         * @param iTabHolder 子Item
         * @param position 索引
         * @param viewType 类型
         * @param data 数据
         */
        default void onBindHolder(RecyclerView.ViewHolder iTabHolder, int position, int viewType, Object data) {

        }

        <T extends ITabHolder> T createHolder(ViewGroup parent, int viewType);

        /**
         * @param selectedPosition 选中的索引
         * @param lastSelectedPosition 上一个选中的索引
         */
        default void onFragmentSelected(int selectedPosition, int lastSelectedPosition) {
        }

        ;

    }
}
