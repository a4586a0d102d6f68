/*
 * Feeds a RecyclerView with PretrialVision questions, each shown as a header (required marker,
 * title, hint icon) above a GridLayout of child tiles. getItemViewType picks the multi layout when
 * a vision's type is 1 and the single layout otherwise, and onBindViewHolder dispatches on the
 * holder class to the matching binder. A single item shows the files listed in its first option's
 * comma-separated selected value, plus an add tile while under the limit. A multi item shows one
 * image tile per option. Every tap is passed to the OnItemClickListener with the position captured
 * at bind time.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.PretrialOption;
import com.welnozo.android.request.bean.PretrialVision;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件名: PretrialVisionAdapter
 * 类    型: Adapter
 */
public class PretrialVisionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the caller's later changes to the list show up on the next bind;
     * getItemCount reports 0 when it is null.
     */
    private List<PretrialVision> data;
    private LayoutInflater inflater;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnItemClickListener listener;
    private Context context;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int SINGLE_ITEM = 0;//单个元素
    private static final int MULTI_ITEM = 1;//多个元素

    /**
     * The Single View Holder.
     * <p>
     * 单项的VIewHolder
     */
    protected static class SingleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.must_answer)
        TextView mustAnswer;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.img_question_tip)
        ImageView imgQuestionTip;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;
        @Bind(R.id.divider_on_item_bottom)
        View dividerOnItemBottom;//item之间的divider


        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The Multi View Holder.
     * <p>
     * 多项的VIewHolder
     */
    protected static class MultiViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.must_answer)
        TextView mustAnswer;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.img_question_tip)
        ImageView imgQuestionTip;
        @Bind(R.id.grid_layout)
        GridLayout gridLayout;
        @Bind(R.id.divider_on_item_bottom)
        View dividerOnItemBottom;//item之间的divider

        /**
         * Binding in the constructor means each recycled holder keeps the same view references for
         * its whole life.
         */
        public MultiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tap callbacks for an item; itemPosition is the adapter position the item had when it was
     * last bound.
     */
    public interface OnItemClickListener {
        /**
         * 点击提示图标
         *
         * @param itemPosition Item position
         */
        void onTipClickListener(int itemPosition);

        /**
         * 多个选项查看图片
         *
         * @param itemPosition  Item position
         * @param optionsIndex 从0开始...
         */
        void onMultiItemClickListener(int itemPosition, int optionsIndex);

        /**
         * 点击单个选项图片查看图片
         *
         * @param itemPosition   Item position
         * @param selectedIndex The position of selected files
         */
        void onSingleItemClickListener(int itemPosition, int selectedIndex);

        /**
         * 单个选项点击取消按钮
         *
         * @param itemPosition   Item position
         * @param selectedIndex The position of selected files
         */
        void onItemClickDelete(int itemPosition, int selectedIndex);

        /**
         * 单个选项点击添加按钮
         *
         * @param itemPosition    Item position
         * @param selectedCount The count of selected files
         * @param totalCount    The maximum count of files
         */
        void onSingleItemAddListener(int itemPosition, int selectedCount, int totalCount);
    }


    /**
     * The inflater is taken from context once and reused for every header and every child tile.
     */
    public PretrialVisionAdapter(Context context, List<PretrialVision> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SINGLE_ITEM) {
            View view = inflater.inflate(R.layout.item_pretrial_vision_single, parent, false);
            return new SingleViewHolder(view);
        } else if (viewType == MULTI_ITEM) {
            View view = inflater.inflate(R.layout.item_pretrial_vision_multi, parent, false);
            return new MultiViewHolder(view);
        }

        // Reached only for a viewType other than the two codes above, which getItemViewType here
        // never yields.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch goes by holder class; each holder made in onCreateViewHolder therefore reaches
        // its own binder.
        if (holder instanceof SingleViewHolder) {
            bindSingleViewHolder((SingleViewHolder) holder, position);
        } else if (holder instanceof MultiViewHolder) {
            bindMultiViewHolder((MultiViewHolder) holder, position);
        }
    }


    //多层布局额外步骤 ---1
    @Override
    public int getItemViewType(int position) {

        PretrialVision visions = data.get(position);
        // A vision type of 1 selects the multi layout; any other value, e.g. 0 or 2, falls back to
        // the single layout.
        if (visions.getVisionType() == 1) {
            return MULTI_ITEM;
        } else {
            return SINGLE_ITEM;
        }

    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Item样式为单个时的binder
     *
     * @param holder   Holder
     * @param position Data position
     */
    private void bindSingleViewHolder(final SingleViewHolder holder, final int position) {
        // Only the first option of a single-style vision is read; its selected value lists the
        // chosen files separated by commas.
        PretrialVision vision = data.get(position);
        // With no options, the header is reset to the name alone and the grid is emptied.
        if (vision.getOptions() != null && vision.getOptions().size() > 0) {

            //必答项
            PretrialOption option = vision.getOptions().get(0);
            if (vision.isRequired()) {
                holder.mustAnswer.setVisibility(View.VISIBLE);
            } else {
                holder.mustAnswer.setVisibility(View.GONE);
            }

            //vision.getVisionLimit()==0表示不限制数量
            int limit = vision.getVisionLimit() == 0 ? 100 : vision.getVisionLimit();
            // count is the number of comma-separated entries, e.g. "a.pdf,b.jpg" gives 2, and an
            // empty or null value gives 0; String.split drops trailing empty strings, so "a.jpg,"
            // also gives 1.
            int count = TextUtils.isEmpty(option.getSelectedValue()) ? 0 : option.getSelectedValue().split(",").length;
            // The title is formatted from name, count and limit, e.g. the name with 2 and 100 when
            // no limit is set.
            holder.itemTitle.setText(context.getString(R.string.str_submit_info_title, vision.getVisionName(), count, limit));

            if (TextUtils.isEmpty(vision.getVisionHint())) {
                holder.imgQuestionTip.setVisibility(View.INVISIBLE);
            } else {
                holder.imgQuestionTip.setVisibility(View.VISIBLE);
            }

            // The listener is set on every bind, even while the icon is hidden, replacing the one
            // left by the holder's previous item.
            holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTipClickListener(position);
                    }
                }
            });

            // Needed because holders are recycled; without it, tiles from an earlier item would
            // stay in the grid.
            holder.gridLayout.removeAllViews();
            // The add tile reuses the child layout with its clear button hidden; it is built first
            // but added after the file tiles, so it ends the grid.
            final View addView = inflater.inflate(R.layout.item_pretrial_vision_single_child, holder.gridLayout, false);
            final ImageView addAttach = (ImageView) addView.findViewById(R.id.img_child);
            TextView addTextView = (TextView) addView.findViewById(R.id.btn_clear);
            Glide.with(context)
                    .load(R.mipmap.icon_pretrial_add_multi_normal)
                    .into(addAttach);
            addTextView.setVisibility(View.INVISIBLE);
            // Count and limit are copied into finals so the add callback reports the bind-time
            // values, e.g. 2 and 100.
            final int currentPosition = count, totalCount = limit;
            addAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSingleItemAddListener(position, currentPosition, totalCount);
                    }
                }
            });


            if (!TextUtils.isEmpty(option.getSelectedValue())) {

                List<String> list = new ArrayList<>();
                // This is the same split used for count, so each tile index matches an entry
                // counted in the title.
                Collections.addAll(list, option.getSelectedValue().split(","));

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        final String url = list.get(i);

                        View view = inflater.inflate(R.layout.item_pretrial_vision_single_child, holder.gridLayout, false);
                        final ImageView attach = (ImageView) view.findViewById(R.id.img_child);
                        final TextView textView = (TextView) view.findViewById(R.id.btn_clear);
                        // The icon is chosen by extension alone, and endsWith is case-sensitive,
                        // so "x.PDF" falls through to being loaded as an image URL.
                        if (url.endsWith(".pdf")) {
                            Glide.with(context)
                                    .load(R.mipmap.icon_pretrial_detail_pdf)
                                    .into(attach);
                        } else if (url.endsWith(".doc") || url.endsWith(".docx")) {
                            Glide.with(context)
                                    .load(R.mipmap.icon_pretrial_detail_word)
                                    .into(attach);
                        } else {
                            Glide.with(context)
                                    .load(url)
                                    .error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default))
                                    .into(attach);
                        }
                        // childPosition is the entry's index in the split list and is passed to
                        // both the preview and the delete callbacks.
                        final int childPosition = i;
                        attach.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onSingleItemClickListener(position, childPosition);
                                }
                            }
                        });
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onItemClickDelete(position, childPosition);
                                }
                            }
                        });

                        holder.gridLayout.addView(view);
                    }
                }
            }

            // The add tile is shown only while under the limit; e.g. with limit 3 and count 3 it
            // is left out.
            if (count < limit) {
                holder.gridLayout.addView(addView);
            }
        } else {
            // Without options the title carries the name alone, with no count or limit.
            holder.mustAnswer.setVisibility(vision.isRequired() ? View.VISIBLE : View.GONE);
            holder.itemTitle.setText(vision.getVisionName());
            holder.imgQuestionTip.setVisibility(TextUtils.isEmpty(vision.getVisionHint()) ? View.INVISIBLE : View.VISIBLE);
            holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTipClickListener(position);
                    }
                }
            });
            holder.gridLayout.removeAllViews();
        }

        // Every item except the last shows its bottom divider; e.g. with 5 items, positions 0 to 3
        // show it and position 4 hides it.
        if (position < data.size() - 1) {
            holder.dividerOnItemBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerOnItemBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Item样式为多个时的binder
     *
     * @param holder   Holder
     * @param position Data position
     */
    private void bindMultiViewHolder(final MultiViewHolder holder, final int position) {
        PretrialVision vision = data.get(position);

        if (vision.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }

        // Unlike the single style, the title here is always the plain name.
        holder.itemTitle.setText(vision.getVisionName());

        if (TextUtils.isEmpty(vision.getVisionHint())) {
            holder.imgQuestionTip.setVisibility(View.INVISIBLE);
        } else {
            holder.imgQuestionTip.setVisibility(View.VISIBLE);
        }

        holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTipClickListener(position);
                }
            }
        });

        // Cleared before refilling, because a recycled holder still holds the tiles of its
        // previous item.
        holder.gridLayout.removeAllViews();
        if (vision.getOptions() != null && vision.getOptions().size() > 0) {
            for (int i = 0; i < vision.getOptions().size(); i++) {

                View view = inflater.inflate(R.layout.item_pretrial_vision_multi_child, holder.gridLayout, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_child);
                TextView textView = (TextView) view.findViewById(R.id.text_child);
                // Each option's selected value is loaded straight into its tile; when loading
                // fails, the add icon is shown instead.
                String url = vision.getOptions().get(i).getSelectedValue();
                Glide.with(context)
                        .load(url)
                        .error(R.mipmap.icon_pretrial_add_multi_normal)
                        .into(imageView);
                textView.setText(vision.getOptions().get(i).getOptionName());

                // childPosition is the option's index in getOptions, reported on tap.
                final int childPosition = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onMultiItemClickListener(position, childPosition);
                        }
                    }
                });

                holder.gridLayout.addView(view);
            }
        }

        // Same rule as the single style: only the last item hides its divider.
        if (position < data.size() - 1) {
            holder.dividerOnItemBottom.setVisibility(View.VISIBLE);
        } else {
            holder.dividerOnItemBottom.setVisibility(View.GONE);
        }
    }

}
