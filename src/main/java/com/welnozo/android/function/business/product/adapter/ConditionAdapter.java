/*
 * Shows the filter conditions of one group as a list whose rows take one of three layouts, picked
 * per position by getItemViewType: a product-type grid of icon-and-name cells, a range slider, or
 * a grid of checkable names. onBindViewHolder sends each row to its init method, which rebuilds
 * the row's grid from the tag's children or sets up the slider. Clicks and slider releases go to
 * an OnTagSelectListener; the adapter never flips a child's selected flag itself, though the
 * slider writes its label and positions back into the Tag.
 */
package com.welnozo.android.function.business.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.SystemUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选内容Adapter
 */
public class ConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PRODUCT_TYPE = 0; // 产品类型
    public static final int TYPE_RANGE = 1; // 区间type
    public static final int TYPE_NORMAL = 2; // 普通类型
    private OnTagSelectListener tagSelectListener;
    /**
     * Pixel width given to every grid cell, computed once in the constructor.
     */
    private int itemWidth = 0;
    private LayoutInflater inflater;
    private Context context;
    private List<Tag> tags;
    /**
     * Slider positions on the bar's 0 to 100 scale, passed to setValue as high (rangeLt) and low
     * (rangeGt); the defaults cover the whole bar.
     */
    private int rangeLt = 100;
    private int rangeGt = 0;
    private String rangeText = "不限年限";

    public ConditionAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
        inflater = LayoutInflater.from(context);
        // The cast requires an Activity context. The space left after 12dp on each side and a 75dp
        // strip is split in three: on a 1080px screen where dp2px multiplies by 3, this gives
        // (1080 - 72 - 225) / 3 = 261px.
        itemWidth = (SystemUtility.getScreenWidth((Activity) context) - DensityUtils.dp2px(12) * 2 - DensityUtils.dp2px(75)) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PRODUCT_TYPE:
                return new ProductTypeHolder(inflater.inflate(R.layout.product_condition_item_product_type, parent, false));
            case TYPE_RANGE:
                return new RangeHolder(inflater.inflate(R.layout.product_condition_item_range, parent, false));
            case TYPE_NORMAL:
                return new NormalHolder(inflater.inflate(R.layout.product_condition_item_normal, parent, false));
            default:
                return new NormalHolder(inflater.inflate(R.layout.product_condition_item_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Tag tag = tags.get(position);
        if (tag == null) {
            return;
        }
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_PRODUCT_TYPE:
                initProductTypeItem(holder, tag, position);
                break;
            case TYPE_RANGE:
                initPeriodItem(holder, tag, position);
                break;
            case TYPE_NORMAL:
                initNormalItem(holder, tag, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The product-type id is tested first, so that tag gets the product-type layout even if
        // its type is the range type; all remaining tags are normal rows.
        if (tags.get(position).getTagId() == AppConstant.Tag.TAG_PRODUCT_TYPE_ID) {
            return TYPE_PRODUCT_TYPE;
        } else if (tags.get(position).getTagType() == AppConstant.Tag.TAG_TYPE_RANGE) {
            return TYPE_RANGE;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * 初始化产品类型布局
     *
     * @param holder
     * @param tag
     * @param position
     */
    private void initProductTypeItem(final RecyclerView.ViewHolder holder, final Tag tag, int position) {
        final ProductTypeHolder productHolder = (ProductTypeHolder) holder;
        productHolder.tvConditionName.setText(StringUtil.getUnNullString(tag.getTagName()));
        // Holders are recycled, so cells from a previously bound tag are removed first; otherwise
        // they would pile up.
        productHolder.gridConditionProductType.removeAllViews();
        if (tag.getChildren() != null) {
            for (int i = 0; i < tag.getChildren().size(); i++) {
                final int pos = i;
                final Tag childTag = (Tag) tag.getChildren().get(i);
                // Inflated with no parent, the cell gets GridLayout params only from addView,
                // which is why its width is set after adding.
                View child = inflater.inflate(R.layout.product_condition_item_product_type_child, null, false);
                ImageView ivTagIcon = (ImageView) child.findViewById(R.id.iv_tag_icon);
                final TextView tvTagName = (TextView) child.findViewById(R.id.tv_tag_name);
                LinearLayout llConditionProductType = (LinearLayout) child.findViewById(R.id.ll_condition_product_type);
                // The highlight reflects the child's flag; a click only reports to the listener,
                // which must change the flag and refresh for the highlight to move.
                llConditionProductType.setSelected(childTag.isSelected());
                llConditionProductType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so one set after binding is
                        // still called.
                        if (tagSelectListener != null) {
                            tagSelectListener.onProductTypeTagSelect(tvTagName, childTag, pos);
                        }
                    }
                });

                Glide.with(context)
                        .load(childTag.getTagIcon())
                        .error(R.mipmap.icon_default_agency_avatar)
                        .into(ivTagIcon);
                tvTagName.setText(StringUtil.getUnNullString(childTag.getTagName()));
                productHolder.gridConditionProductType.addView(child);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) child.getLayoutParams();
                params.width = itemWidth;
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Stores the label and slider positions and rebinds every row so the range row picks them up.
     */
    public void setRange(String rangeText, int rangeLt, int rangeGt) {
        this.rangeText = rangeText;
        this.rangeLt = rangeLt;
        this.rangeGt = rangeGt;
        notifyDataSetChanged();
    }

    /**
     * 初始化使用期限布局
     *
     * @param holder
     * @param tag
     * @param position
     */
    private void initPeriodItem(final RecyclerView.ViewHolder holder, final Tag tag, int position) {
        final RangeHolder rangeHolder = (RangeHolder) holder;
        rangeHolder.tvConditionName.setText(tag.getTagName());
        rangeHolder.tvUnit.setText(String.format("(单位：%1$s)", tag.getUnit()));
        rangeHolder.tvSelectRange.setText(StringUtil.getUnNullString(rangeText, "不限年限"));

        // getRangeList returns six labels, so toArray allocates a new array larger than the
        // five-slot one passed in.
        rangeHolder.rangeCondition.setTickMarkTextArray(getRangeList(tag, 5, true).toArray(new String[5]));
        rangeHolder.rangeCondition.setRangeInterval(20);
        rangeHolder.rangeCondition.setTickMarkNumber(5);
        // The bar always spans 0 to 100 whatever the tag's limits; the listener converts positions
        // to years.
        rangeHolder.rangeCondition.setRange(0, 100);
        rangeHolder.rangeCondition.setValue(rangeGt, rangeLt);

        // Years per fifth of the bar: each limit is truncated to an int and their sum divided by
        // 5, so limits 0 and 10 give 2.
        final int average = (Double.valueOf(tag.getLimitgt()).intValue() + Double.valueOf(tag.getLimitlt()).intValue()) / 5;

        // One-element arrays let the anonymous listener keep these values between onRangeChanged
        // and onStopTrackingTouch.
        final int[] maxValue = {Double.valueOf(tag.getRangelt()).intValue()};
        final int[] minValue = {Double.valueOf(tag.getRangegt()).intValue()};
        rangeHolder.rangeCondition.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Positions are truncated, then scaled by average / 20: with average 2, thumbs at
                // 40 and 100 give 4 and 10 years.
                maxValue[0] = Double.valueOf(max).intValue() * average / 20;
                minValue[0] = Double.valueOf(min).intValue() * average / 20;
                String s;
                // A top below the tag's limitlt shows both ends; otherwise the top is open, and a
                // bottom of 0 as well means no restriction. With limitlt 10, years 4 and 10 take
                // the open-topped form starting from 4.
                if (maxValue[0] < tag.getLimitlt()) {
                    s = String.format("%1$d~%2$d年", minValue[0], maxValue[0]);
                } else {
                    if (minValue[0] > 0) {
                        s = String.format("%1$d年~不限", minValue[0]);
                    } else {
                        s = "不限年限";
                    }
                }
                rangeHolder.tvSelectRange.setText(s);
                tag.setRangeName(s);
                // The Tag stores the raw 0 to 100 positions, not the year values.
                tag.setRangegt(Double.valueOf(min).intValue());
                tag.setRangelt(Double.valueOf(max).intValue());
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // False only when the year span equals five averages: with average 2, a 0-to-10
                // span reports not selected.
                boolean select = maxValue[0] - minValue[0] != average * 5;
                if (tagSelectListener != null) {
                    tagSelectListener.onRangeSelect("", tag, select);
                }
            }
        });
    }

    /**
     * Builds count + 1 labels, min + i * average for i below count, then either the open-ended
     * label or one more step when unlimit is false. average is the sum of the limits over count,
     * so limits 0 and 10 with count 5 give 0, 2, 4, 6, 8 and then the last label.
     */
    private List<String> getRangeList(Tag tag, int count, boolean unlimit) {
        int max = Double.valueOf(Math.max(tag.getLimitgt(), tag.getLimitlt())).intValue();
        int min = Double.valueOf(Math.min(tag.getLimitgt(), tag.getLimitlt())).intValue();
        int average = (max + min) / count;
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= count; i++) {
            if (i == count) {
                if (unlimit) {
                    list.add("不限");
                } else {
                    list.add(String.valueOf(min + i * average));
                }
            } else {
                list.add(String.valueOf(min + i * average));
            }
        }
        return list;
    }

    /**
     * 普通布局
     *
     * @param holder
     * @param tag
     * @param position
     */
    private void initNormalItem(RecyclerView.ViewHolder holder, final Tag tag, int position) {
        final NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.tvConditionName.setText(StringUtil.getUnNullString(tag.getTagName()));
        // Cleared for the same recycling reason as the product-type grid; each child then adds one
        // CheckedTextView cell checked from its selected flag.
        normalHolder.gridConditionNormal.removeAllViews();
        if (tag.getChildren() != null) {
            for (int i = 0; i < tag.getChildren().size(); i++) {
                final int pos = i;
                final Tag childTag = (Tag) tag.getChildren().get(i);
                View child = inflater.inflate(R.layout.product_condition_item_normal_child, null, false);
                final CheckedTextView ctvTagName = (CheckedTextView) child.findViewById(R.id.ctv_condition_normal);
                ctvTagName.setText(StringUtil.getUnNullString(childTag.getTagName()));
                ctvTagName.setChecked(childTag.isSelected());
                ctvTagName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagSelectListener != null) {
                            // The check is not toggled here; the listener gets the view, the child
                            // tag and its index among its siblings.
                            tagSelectListener.onNormalTagSelect(ctvTagName, childTag, pos);
                        }
                    }
                });
                normalHolder.gridConditionNormal.addView(child);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) child.getLayoutParams();
                params.width = itemWidth;
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Holder fields stay package-private because ButterKnife.bind fills them from the binder class
     * in this package.
     */
    class ProductTypeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_condition_name)
        TextView tvConditionName;
        @Bind(R.id.grid_condition_product_type)
        GridLayout gridConditionProductType;

        ProductTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class RangeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_condition_name)
        TextView tvConditionName;
        @Bind(R.id.tv_unit)
        TextView tvUnit;
        @Bind(R.id.tv_select_range)
        TextView tvSelectRange;
        @Bind(R.id.range_condition)
        RangeSeekBar rangeCondition;

        RangeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_condition_name)
        TextView tvConditionName;
        @Bind(R.id.grid_condition_normal)
        GridLayout gridConditionNormal;

        NormalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnTagSelectListener(OnTagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }


    /**
     * One callback per row kind; isSelect in onRangeSelect is false when the chosen year span
     * equals five averages.
     */
    public interface OnTagSelectListener {
        void onProductTypeTagSelect(TextView tvTag, Tag tag, int position);

        void onRangeSelect(String range, Tag tag, boolean isSelect);

        void onNormalTagSelect(CheckedTextView ctvTag, Tag tag, int position);
    }
}
