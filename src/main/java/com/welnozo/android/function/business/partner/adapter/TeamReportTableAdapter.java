/*
 * Displays a table in a RecyclerView whose first row is a header and whose other rows are
 * TeamReport.TablesBean entries. Adapter position 0 uses the header layout; position p > 0 uses
 * datas index p - 1 through getRealPos, so the row count is the list size plus one. The header
 * shows a fixed first-column label and the text set through setCountHeader. Clicking a content
 * row's name passes the data index and the clicked view to the registered OnItemClickListener.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.TeamReport;

import java.util.ArrayList;
import java.util.List;

public class TeamReportTableAdapter extends RecyclerView.Adapter<TeamReportTableAdapter.TeamReportHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTENT = 1;

    private List<TeamReport.TablesBean> datas;
    private Context context;
    /**
     * Stays null until setCountHeader is called; until then the header's count cell shows empty
     * text.
     */
    private String countHeader;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Copies the list into a private ArrayList, so later changes by the caller have no effect
     * until setData. A null argument makes addAll throw.
     */
    public TeamReportTableAdapter(Context context, List<TeamReport.TablesBean> datas) {
        this.context = context;
        this.datas = new ArrayList<>();
        this.datas.addAll(datas);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public TeamReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_HEADER) {
            view = inflater.inflate(R.layout.team_item_recycle_report_table_header, parent, false);
        } else {
            view = inflater.inflate(R.layout.team_item_recycle_report_table_content, parent, false);
        }
        return new TeamReportHolder(view);
    }

    @Override
    public void onBindViewHolder(final TeamReportHolder holder, final int position) {
        // The header row gets fixed text; content rows read from datas through the shifted index.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            holder.tvName.setText("用户");
            holder.tvCount.setText(countHeader);
        } else {
            holder.tvName.setText(datas.get(getRealPos(position)).getAgentName());
            // setFlags replaces all paint flags with underline alone, which is why anti-aliasing
            // is turned back on in the next line.
            holder.tvName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            holder.tvName.getPaint().setAntiAlias(true);//抗锯齿
            holder.tvCount.setText(datas.get(getRealPos(position)).getCount());
            // A new listener is set on every bind, capturing this position; position 3, for
            // example, reports data index 2. Clicks call onItemClickListener directly, so
            // setOnItemClickListener must be called before rows are clicked.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调
                    onItemClickListener.onItemClick(getRealPos(position), holder.tvName);

                }
            });
        }
    }

    /**
     * Example: three entries give four rows, the header plus three.
     */
    @Override
    public int getItemCount() {
        // 第一行为表头
        return datas != null ? (datas.size() + 1) : 1;
    }

    /**
     * Redraws every row, not only the header.
     */
    public void setCountHeader(String countHeader) {
        this.countHeader = countHeader;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the private copy in place and redraws. A null argument makes addAll
     * throw.
     */
    public void setData(List<TeamReport.TablesBean> data) {
        datas.clear();
        datas.addAll(data);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Converts an adapter position to a datas index by skipping the header row: position 1 gives
     * index 0.
     */
    private int getRealPos(int pos) {
        return pos - 1;
    }

    /**
     * Only position 0 is the header; this value also selects the layout in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position > 0 ? VIEW_TYPE_CONTENT : VIEW_TYPE_HEADER;
    }

    class TeamReportHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_count)
        TextView tvCount;

        public TeamReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
