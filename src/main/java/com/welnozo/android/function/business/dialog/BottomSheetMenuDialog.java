/*
 * Shows a bottom sheet of text options with an optional title and a cancel button. Every
 * constructor calls init(), which inflates the layout and connects the RecyclerView adapter to the
 * mItems list. setItems refills that list in place and installs a click handler that calls every
 * listener and then dismisses. It also sizes the list to at most half the screen height. When
 * shown, the sheet is forced fully expanded, and the last tapped row is drawn in the highlight
 * color.
 */
package com.welnozo.android.function.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.SystemUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部选项菜单
 */
public class BottomSheetMenuDialog extends BottomSheetDialog {
    private TextView tvTitle;
    private View dividerBetweenTitleAndContent;
    private RecyclerView rvOfItem;
    private TextView btnCancel;
    private Adapter mAdapter;
    /**
     * This is the same list object the adapter holds, so clearing and refilling it in setItems
     * changes the adapter's data directly.
     */
    private List<String> mItems;
    /**
     * Defaults to font_c1. It reaches the adapter only inside setItems, so setHighlightColor must
     * be called before setItems to take effect.
     */
    private int highlightColor;

    public BottomSheetMenuDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomSheetMenuDialog(@NonNull Context context,  int theme) {
        super(context, theme);
        init(context);
    }

    public BottomSheetMenuDialog(@NonNull Context context,  boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet_menu, null));
        tvTitle = (TextView) findViewById(R.id.tv_title);
        dividerBetweenTitleAndContent = findViewById(R.id.v_divider_between_title_and_content);
        rvOfItem = (RecyclerView) findViewById(R.id.rv_of_item);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mItems = new ArrayList<>();
        mAdapter = new Adapter(context, mItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvOfItem.setLayoutManager(layoutManager);
        rvOfItem.setAdapter(mAdapter);
        // Without this the sheet could open only partly expanded. Expanding on show makes the
        // whole sized list visible at once.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInferface) {
                BottomSheetDialog dialog = (BottomSheetDialog)dialogInferface;//得到dialog
                //此处可以根据布局文件的ID用findViewById找到根布局
                FrameLayout bottomSheet = (FrameLayout)dialog.findViewById(R.id.design_bottom_sheet);
                if(bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);//完全展开
                }
            }
        });
        highlightColor = ContextCompat.getColor(context, R.color.font_c1);
    }

    /**
     * A null or empty title hides both the title and its divider; otherwise both are shown.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            dividerBetweenTitleAndContent.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            dividerBetweenTitleAndContent.setVisibility(View.GONE);
        }
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setItems(String[] items, final OnItemClickListener... listeners) {
        setItems(Arrays.asList(items), listeners);
    }

    /**
     * Null data is ignored and nothing changes. Otherwise the list is replaced, the highlight
     * color is pushed to the adapter, the adapter is refreshed and the list height is adjusted.
     */
    public void setItems(List<String> data, final OnItemClickListener... listeners) {
        if (data == null) {
            return;
        }
        mAdapter.setOnItemClickListener(new com.welnozo.android.function.business.base.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Each listener receives the clicked position in array order; the sheet is
                // dismissed after all of them have run.
                if (listeners != null) {
                    for (int i = 0; i < listeners.length; i++) {
                        listeners[i].onItemClicked(position);
                    }
                }
                dismiss();
            }
        });
        mItems.clear();
        mItems.addAll(data);
        mAdapter.setHighlightColor(highlightColor);
        mAdapter.notifyDataSetChanged();
        // 适应屏幕
        adjust(data.size());
    }

    /**
     * Rows are counted at 50dp each. For example, with a 1920px screen the cap is 960px; if
     * dp2px(50) is 150, six rows get 900px, while seven rows (1050px) are capped at 960px and
     * scroll.
     */
    private void adjust(int size) {
        // 最大高度为屏幕高度的50%
        int maxHeight = (int) ((SystemUtility.getScreenHeight() * 0.5)) ;
        // 总item的高度
        int itemsHeight = DensityUtils.dp2px(50) * size;
        if (itemsHeight > maxHeight) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = maxHeight;
            rvOfItem.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = itemsHeight;
            rvOfItem.setLayoutParams(params);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    static class Adapter extends RecyclerView.Adapter<Holder> {
        private Context mContext;
        private List<String> mData;
        /**
         * -1 means no row is highlighted. The value survives later setItems calls, so a previously
         * tapped index stays highlighted.
         */
        private int currentPosition = -1;
        private int mHighlightColor;
        private com.welnozo.android.function.business.base.OnItemClickListener mOnItemClickListener;

        public Adapter(Context context, List<String> data) {
            mContext = context;
            mData = data;
            // Starts equal to the normal text color (font_c3), so a highlight shows only after
            // setHighlightColor supplies a different color.
            mHighlightColor = ContextCompat.getColor(mContext, R.color.font_c3);
        }

        public void setData(List<String> data) {
            mData = data;
            currentPosition = -1;
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            notifyDataSetChanged();
        }

        public void setHighlightColor(int highlightColor) {
            mHighlightColor = highlightColor;
        }

        public void setOnItemClickListener(com.welnozo.android.function.business.base.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_sheet_menu_item, parent, false);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            holder.tvContent.setText(mData.get(position));
            // The position is captured per bind. The external listener runs first and dismisses
            // the sheet; then this row becomes the highlighted one and all rows are rebound.
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                    currentPosition = position;
                    notifyDataSetChanged();
                }
            });
            if (currentPosition == position) {
                holder.tvContent.setTextColor(mHighlightColor);
            } else {
                holder.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.font_c3));
            }
            // Every row except the last shows a divider: with three items, rows 0 and 1 show one
            // and row 2 hides it.
            if (position < mData.size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * tvContent and divider are filled by ButterKnife.bind through the matching ViewBinder, which
     * assigns these package-visible fields directly.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.divider)
        View divider;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
