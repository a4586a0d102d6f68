/*
 * Drives the city picker's RecyclerView. It shows four fixed rows at positions 0 to 3 (location
 * status, recent cities grid, hot cities grid and a static header), followed by one row for each
 * entry of mCityNormals. getItemViewType maps a position below 4 to its own number and any later
 * position to 4. onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * and routes each tap to the OnCitySelectListener. initCursorData builds two parallel lists, the
 * letter labels and the adapter positions they jump to, for a side index. The listener is used
 * without a null check, so set it before rows can be tapped.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.common.city.City;
import com.welnozo.android.function.business.common.city.MyGridView;
import com.welnozo.android.function.business.common.city.OnCitySelectListener;
import com.welnozo.android.function.business.common.city.PingYinUtil;

import java.util.ArrayList;
import java.util.List;

public class CitySelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the location states for the first row; the adapter starts in STATUS_LOCATING and
     * setLocateStatus switches between them.
     */
    public static final int STATUS_LOCATING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    private Context mContext;

    private LayoutInflater mInflater;

    //最近访问城市
    private List<String> mCityHistories;
    //正常的城市
    private List<City> mCityNormals;
    //热门城市
    private List<City> mCityHots;
    //首字母
    private List<String> mAlphaIndex;
    /**
     * Holds adapter positions matched one to one with mAlphaIndex: the entry at index k is the row
     * where the label at index k starts.
     */
    private List<Integer> mCursor;

    private OnCitySelectListener mListener;

    private int mLocateStatus = STATUS_LOCATING;
    /**
     * This text is shown in the first row only under STATUS_SUCCESS, and setLocateStatus replaces
     * it.
     */
    private String mCurrentCity = "重新选择";

    /**
     * The three lists are stored by reference. mCityNormals must not be null, because
     * initCursorData and getItemCount read its size.
     */
    public CitySelectListAdapter(Context context, List<String> cityHistories, List<City> cityNormals, List<City> cityHots) {
        this.mContext = context;

        this.mCityHistories = cityHistories;
        this.mCityNormals = cityNormals;
        this.mCityHots = cityHots;

        mInflater = LayoutInflater.from(mContext);

        initCursorData();
    }

    //View类型：定位栏、最近、热门、全部城市标题和正常城市
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share one grid layout; the recent row and the hot row differ only in how
        // onBindViewHolder fills them.
        if (viewType == 0) {
            View view = mInflater.inflate(R.layout.select_city_frist_list_item, parent, false);
            return new LocateCityHolder(view);
        } else if ((1 == viewType) || (2 == viewType)) {
            View view = mInflater.inflate(R.layout.select_city_recent_city, parent, false);
            return new GridCityHolder(view);
        } else if (3 == viewType) {
            View view = mInflater.inflate(R.layout.select_city_total_item, parent, false);
            return new TotalCityHolder(view);
        } else if (4 == viewType) {
            View view = mInflater.inflate(R.layout.city_select_list_item, parent, false);
            return new NormalCityHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0) {
            //定位栏数据
            final LocateCityHolder lcholder = (LocateCityHolder) holder;

            // While locating, the hint is hidden and the progress bar sits beside a fixed label.
            // On success or failure, the progress bar is hidden and a hint shows above the city
            // text.
            if (STATUS_LOCATING == mLocateStatus) {
                lcholder.tvLocateHint.setVisibility(View.GONE);

                lcholder.tvCity.setVisibility(View.VISIBLE);
                lcholder.progress.setVisibility(View.VISIBLE);
                lcholder.tvCity.setText("正在定位");
            } else if (STATUS_SUCCESS == mLocateStatus) {
                lcholder.tvLocateHint.setVisibility(View.VISIBLE);
                lcholder.tvLocateHint.setText("GPS定位");

                lcholder.tvCity.setVisibility(View.VISIBLE);
                lcholder.tvCity.setText(mCurrentCity);
                lcholder.progress.setVisibility(View.GONE);
            } else if (STATUS_FAILED == mLocateStatus) {
                lcholder.tvLocateHint.setVisibility(View.VISIBLE);
                lcholder.tvLocateHint.setText("重新定位");

                lcholder.tvCity.setVisibility(View.VISIBLE);
                lcholder.tvCity.setText("定位失败");
                lcholder.progress.setVisibility(View.GONE);
            }

            // A new click listener is set on every bind. Taps while locating do nothing, a tap
            // after success reports the city text currently shown, and a tap after failure asks
            // the listener to locate again.
            lcholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //定位成功则选中定位城市，失败则重新定位
                    if (STATUS_SUCCESS == mLocateStatus) {
                        mListener.onLocateCitySelected(lcholder.tvCity.getText().toString());
                    } else if (STATUS_FAILED == mLocateStatus) {
                        mListener.onReLocate();
                    }
                }
            });
        } else if (1 == getItemViewType(position)) {
            GridCityHolder gridHolder = (GridCityHolder) holder;

            // With no history, the title and grid are hidden but the row itself stays, so position
            // 1 still exists.
            if (mCityHistories != null && mCityHistories.size() > 0) {
                gridHolder.llTitle.setVisibility(View.VISIBLE);
                gridHolder.gvCity.setVisibility(View.VISIBLE);

                // A new grid adapter is built on each bind, and a tap in the grid is turned into a
                // city name by its position in mCityHistories.
                gridHolder.gvCity.setAdapter(new HitCityAdapter(mContext, mCityHistories));
                gridHolder.gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                        mListener.onRecentCitySelected(mCityHistories.get(p));
                    }
                });
                gridHolder.ivClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onClearRecentCity();
                    }
                });

                gridHolder.tvHint.setText("最近访问的城市");
            } else {
                gridHolder.llTitle.setVisibility(View.GONE);
                gridHolder.gvCity.setVisibility(View.GONE);
            }
        } else if (2 == getItemViewType(position)) {
            GridCityHolder gridHolder = (GridCityHolder) holder;
            // The clear icon is hidden for hot cities; the title and grid visibility are left as
            // the layout sets them.
            gridHolder.ivClear.setVisibility(View.GONE);
            gridHolder.gvCity.setAdapter(new HotCityAdapter(mContext, mCityHots));
            gridHolder.gvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    mListener.onHotCitySelected(mCityHots.get(p));
                }
            });

            gridHolder.tvHint.setText("热门城市");
        } else if (3 == getItemViewType(position)) {

        } else {
            // Rows from position 4 onward map to the mCityNormals index equal to position minus 4.
            // For example, adapter position 6 shows mCityNormals.get(2).
            final int realPos = getRealPosition(position);

            NormalCityHolder normalHolder = (NormalCityHolder) holder;

            normalHolder.tvName.setText(mCityNormals.get(realPos).getName());

            String alpha = PingYinUtil.getAlpha(mCityNormals.get(realPos).getPinyi());
            // The first city is compared against a single space, so it starts a letter group
            // unless getAlpha returns a space.
            String preAlpha = " ";
            if (realPos > 0) {
                preAlpha = PingYinUtil.getAlpha(mCityNormals.get(realPos - 1).getPinyi());
            }
            // The divider is hidden on the first city of each letter group and shown between
            // cities that share a letter. For example, cities with letters A, A, B get no line, a
            // line, then no line.
            if (!preAlpha.equals(alpha)) {
                normalHolder.viewLine.setVisibility(View.GONE);

                // This adds nothing when initCursorData has already collected every letter from
                // the same list. Any letter added here gets no matching mCursor entry.
                if (!mAlphaIndex.contains(alpha)) {
                    mAlphaIndex.add(alpha);
                }
            } else {
                normalHolder.viewLine.setVisibility(View.VISIBLE);
            }

            normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // realPos is final, so the click reports the index and City of the row as it
                    // was bound.
                    mListener.onCitySelected(realPos, mCityNormals.get(realPos));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is always four fixed rows plus the cities, even when the recent or hot lists
        // are empty.
        return mCityNormals.size() + 4;
    }

    /**
     * Rebuilds both index lists as new objects, so lists taken earlier from getIndexList or
     * getmCursor go stale. The recent and hot labels are added only when their lists are
     * non-empty, and they point to positions 1 and 2. The first city with each letter adds
     * position i + 4. For example, history present, no hot cities and city letters A, A, B give
     * the labels [recent label, A, B] and the positions [1, 4, 6].
     */
    private void initCursorData() {
        mAlphaIndex = new ArrayList<>();
        mCursor = new ArrayList<>();

        if (mCityHistories != null && mCityHistories.size() > 0) {
            mAlphaIndex.add("最近");
            mCursor.add(1);

        }
        if (mCityHots != null && mCityHots.size() > 0) {
            mAlphaIndex.add("热门");
            mCursor.add(2);
        }

        for (int i = 0; i < mCityNormals.size(); i++) {
            String alpha = PingYinUtil.getAlpha(mCityNormals.get(i).getPinyi());
            if (!mAlphaIndex.contains(alpha)) {
                mAlphaIndex.add(alpha);

                mCursor.add(i + 4);
            }
        }
    }

    /**
     * The index is rebuilt before notifying, so the rows and the side index read the new lists
     * together.
     */
    public void setAllData(List<City> cityNormals, List<City> cityHots, List<String> cityHistories) {
        this.mCityNormals = cityNormals;
        this.mCityHots = cityHots;
        this.mCityHistories = cityHistories;

        initCursorData();
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, not only the location row.
     */
    public void setLocateStatus(int status, String city) {
        this.mLocateStatus = status;
        this.mCurrentCity = city;
        notifyDataSetChanged();
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        this.mListener = listener;
    }

    public List<String> getIndexList() {
        return mAlphaIndex;
    }

    public List<Integer> getmCursor() {
        return mCursor;
    }

    /**
     * The only caller is the type-4 branch, so in practice the result is position minus 4.
     */
    private int getRealPosition(int position) {
        return position < 4 ? position : position - 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < 4) {
            return position;
        }

        return 4;
    }

    static class LocateCityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.locateHint)
        TextView tvLocateHint;
        @Bind(R.id.pbLocate)
        ProgressBar progress;
        @Bind(R.id.lng_city)
        TextView tvCity;

        private LocateCityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class GridCityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.recentHint)
        TextView tvHint;
        @Bind(R.id.grid_city)
        MyGridView gvCity;
        @Bind(R.id.iv_clear_city)
        ImageView ivClear;
        @Bind(R.id.ll_title)
        LinearLayout llTitle;

        private GridCityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header row at position 3 has no fields, and onBindViewHolder leaves it untouched, so it
     * shows the layout as inflated.
     */
    static class TotalCityHolder extends RecyclerView.ViewHolder {

        private TotalCityHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Represents one city row: its name text and the divider line that onBindViewHolder shows or
     * hides by letter group.
     */
    static class NormalCityHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name)
        TextView tvName;
        @Bind(R.id.view_line)
        View viewLine;

        private NormalCityHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
