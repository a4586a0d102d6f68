/*
 * Binds a list of items to the rows of an Android list widget, leaving it to a subclass to fill
 * each row. getView gets a ViewHolder from getAdapterHolder and passes it, with the item and
 * position, to the abstract convert, then returns the holder's view. getAdapterHolder calls
 * ViewHolder.get with a layout picked either per row by the MultiItemTypeSupport or from the
 * single layoutId, and the same support object decides the view types. The data list is kept by
 * reference and is swapped with refresh, and a constructor must set context first because every
 * ViewHolder.get call reads it.
 */
package com.welnozo.android.function.business.home.bank.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnozo.android.App;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 自定义adpter
 */
public abstract class CAdapter<T> extends BaseAdapter {
    /**
     * Every constructor makes this non-null, using an empty list when datas is null, but
     * refresh(null) can make it null again. getCount then returns 0, so the list asks for no rows.
     */
    protected List<T> mDatas;
    /**
     * Read only when mMultiItemSupport is null. The three-argument constructor never sets it, so
     * it stays 0 there.
     */
    protected int layoutId;
    /**
     * When non-null, this object picks both the view type and the layout of each row, and layoutId
     * is ignored.
     */
    protected MultiItemTypeSupport<T> mMultiItemSupport;
    protected Context context;

    /** 所有条目是否可用 */
    protected boolean isCheckEnabled = true;

    /** 列表Item所组成的View视图 */
    protected List<ViewGroup> mAllChildView;

    protected LayoutInflater mInflater;
    /**
     * Set by the Activity constructor, the four-argument Context constructor and the Fragment
     * constructor; it stays null after the three-argument constructor.
     */
    protected App mApp;
    /**
     * Set only by the Fragment constructor.
     */
    protected Fragment fm;
    /**
     * Set only by the Activity constructor.
     */
    protected Activity mAct;

    /**
     * @param act
     * @param datas 默认是空集合，可以不传
     * @param layoutId
     * @param multiItemSupport
     */
    public CAdapter(Activity act, List<T> datas, int layoutId, MultiItemTypeSupport<T> multiItemSupport) {
        mAct = act;
        // The cast throws ClassCastException unless the application object is an App.
        mApp = (App) act.getApplicationContext();
        context = act;
        // The empty list keeps mDatas non-null when no data is passed. A non-null datas is stored
        // by reference, so later changes to the caller's list show up after notifyDataSetChanged.
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas = datas;
        }
        this.layoutId = layoutId;
        this.mMultiItemSupport = multiItemSupport;
    }

    /**
     * @param context
     * @param datas 默认是空集合，可以不传
     * @param layoutId
     * @param multiItemSupport
     */
    public CAdapter(Context context, List<T> datas, int layoutId, MultiItemTypeSupport<T> multiItemSupport) {
        this.context = context;
        mApp = (App) context.getApplicationContext();
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas = datas;
        }
        this.layoutId = layoutId;
        this.mMultiItemSupport = multiItemSupport;

    }

    /**
     * @param context
     * @param datas
     * @param multiItemSupport
     */
    public CAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemSupport) {
        this.context = context;
        mDatas = new ArrayList<>();
        if (datas != null) {
            mDatas = datas;
        }
        this.mMultiItemSupport = multiItemSupport;
    }

    /**
     * @param frgment
     * @param datas
     * @param layoutId
     * @param multiItemSupport
     */
    public CAdapter(Fragment frgment, List<T> datas, int layoutId, MultiItemTypeSupport<T> multiItemSupport) {
        mDatas = new ArrayList<>();
        this.fm = frgment;
        this.context = frgment.getActivity();
        // getActivity() is null when the fragment is not attached, so the fragment must be
        // attached before this constructor runs or this line throws.
        mApp = (App) frgment.getActivity().getApplicationContext();
        if (datas != null) {
            mDatas = datas;
        }
        this.layoutId = layoutId;
        this.mMultiItemSupport = multiItemSupport;
    }

    /**
     * 设置所有条目是否可用
     */
    public void setAllItemCheckEnabled(boolean isCheckEnabled) {
        this.isCheckEnabled = isCheckEnabled;
    }

    @Override
    public int getCount() {
        // The null check covers only the state left by refresh(null).
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when refresh changes the list
        // order.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Without multi-type support this returns 2, one slot for each of the values 0 and 1 that
        // getItemViewType can return. With support it adds one slot to the support's count, so a
        // reported 3 becomes 4. BaseAdapter recycling needs every type to lie in 0 to count minus
        // 1.
        return mMultiItemSupport != null ? (mMultiItemSupport.getViewTypeCount() + 1) : 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Without support, any position inside the list gives 1; only a position at or past size()
        // gives 0. With support, the item is fetched first, so the position must be in range.
        return mMultiItemSupport != null ? mMultiItemSupport.getItemViewType(position, mDatas.get(position))
                : (position < mDatas.size() ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The order matters: the holder is obtained first, convert then fills it for this item,
        // and only then is its view handed back to the list.
        ViewHolder adapterHolder = getAdapterHolder(position, convertView, parent);
        convert(adapterHolder, getItem(position), position);
        return adapterHolder.getConvertView();
    }

    @Override
    public boolean isEnabled(int position) {
        // The position is ignored, so rows are either all enabled or all disabled, depending on
        // the last setAllItemCheckEnabled call.
        if (isCheckEnabled) {
            return true;
        }

        return false;
    }

    /**
     * Called on every getView, including for reused views, so an implementation must set every
     * field of the row rather than only those that differ from the defaults.
     */
    public abstract void convert(ViewHolder helper, T item, int position);

    /**
     * 保存的内容
     * 
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public ViewHolder getAdapterHolder(int position, View convertView, ViewGroup parent) {
        // 1.根据是否有多布局需求, 创建保存内容用的ViewHolder
        final ViewHolder helper = mMultiItemSupport != null ? ViewHolder.get(context, convertView, parent,
                mMultiItemSupport.getLayoutId(position, mDatas.get(position)), position) : ViewHolder.get(context,
                convertView, parent, layoutId, position);
        return helper;
    }

    /**
     * 刷新数据
     * 
     * @param datas
     */
    public void refresh(List<T> datas) {
        // The new list is stored by reference without copying. notifyDataSetChanged makes the
        // attached list query getCount and getView again.
        this.mDatas = datas;
        notifyDataSetChanged();
    }
}
