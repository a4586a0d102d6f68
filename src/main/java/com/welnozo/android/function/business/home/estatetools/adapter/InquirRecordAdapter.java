/*
 * Binds inquiry record rows. Each row shows the property description, the creation time and the
 * total price in units of ten thousand, plus an optional checkbox column that setIsCheckBox turns
 * on. Four sections are hidden on every bind, and only the total section is shown again.
 */
package com.welnozo.android.function.business.home.estatetools.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.request.bean.InquirRecordInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description：询证记录适配器
 */
public class InquirRecordAdapter extends CAdapter<InquirRecordInfo.DataEntity> implements View.OnClickListener {

    private boolean isCheckBox = false;

    public InquirRecordAdapter(Context context, List<InquirRecordInfo.DataEntity> data, int layoutResId, MultiItemTypeSupport<InquirRecordInfo.DataEntity> multiType) {
        super(context, data, layoutResId, multiType);
    }

    @Override
    public void convert(ViewHolder holder, InquirRecordInfo.DataEntity item, int position) {
        holder.setVisibilityGone(R.id.ll_inquiry_bt);
        holder.setVisibilityGone(R.id.ll_inquiry_state);
        holder.setVisibilityGone(R.id.ll_inquiry_total);
        holder.setVisibilityGone(R.id.ll_irecord_estotal);
        // The parts are joined with single spaces and the area gets "㎡" appended; a null part
        // shows as "null".
        holder.setText(R.id.tv_irecord_name, item.getProjectName() + " " + item.getBuildingName() + " " + item.getHouseName() + " " + item.getBuildArea() + "㎡");
        holder.setText(R.id.tv_irecord_time, item.getCreatetimestr());
        // If getTotalPrice is not a valid decimal, the BigDecimal constructor throws
        // NumberFormatException and this row fails to bind.
        BigDecimal bigDecimal = new BigDecimal(item.getTotalPrice());
        holder.setVisibility(R.id.ll_inquiry_total);
        // The price string may be any decimal number.
        // Dividing by 10000 drops the remainder, so 1234567 shows "123万".
        holder.setText(R.id.tv_irecord_tzctotal, bigDecimal.movePointLeft(4).toBigInteger() + "万");

        CheckBox checkbox = (CheckBox) holder.getView(R.id.ck_irecord_checkbox);
        if (isCheckBox) {
            holder.setVisibility(R.id.ck_irecord_checkbox);
            // In checkbox mode the parent is scrolled to x = -10, which draws its content 10
            // pixels to the right. The else branch scrolls back to 0 so a reused row does not stay
            // shifted.
            holder.getView(R.id.ll_irecord_parent).scrollTo(-10, 0);
        } else {
            holder.setVisibilityGone(R.id.ck_irecord_checkbox);
            holder.getView(R.id.ll_irecord_parent).scrollTo(0, 0);
        }

        // The checked state comes from the item on every bind so a reused row shows its own item's
        // selection.
        if (item.isCheck()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_irecord_checkbox:
                CheckBox ck = (CheckBox) view;
                InquirRecordInfo.DataEntity tag = (InquirRecordInfo.DataEntity) view.getTag();
                if (ck.isChecked()) {
                    tag.setIsCheck(false);
                } else {
                    tag.setIsCheck(true);
                }
                break;
        }
    }


    /**
     * The Boolean parameter is unboxed, so null throws; notifyDataSetChanged rebinds all rows in
     * the new mode.
     */
    public void setIsCheckBox(Boolean is) {
        isCheckBox = is;
        notifyDataSetChanged();
    }

    public boolean getIsCheckBox() {
        return isCheckBox;
    }
}
