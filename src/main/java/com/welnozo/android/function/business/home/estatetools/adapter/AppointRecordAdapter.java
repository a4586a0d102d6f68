/*
 * Binds appointment record rows, switching each row's bottom area by the record's status, and
 * supports an optional multi-select mode. setIsCheckBox toggles the checkbox column and redraws
 * every row. A checkbox click stores its state on the item, while clicks on the two action buttons
 * are posted to the default EventBus as the clicked View.
 */
package com.welnozo.android.function.business.home.estatetools.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.request.bean.AppointRecordInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：预约记录适配器
 */
public class AppointRecordAdapter extends CAdapter<AppointRecordInfo.DataEntity> implements View.OnClickListener {

    private Context mContext;
    /**
     * Whether rows show their checkbox; convert reads it, so change it through setIsCheckBox,
     * which also redraws.
     */
    private boolean isCheckBox = false;

    public AppointRecordAdapter(Context context, List<AppointRecordInfo.DataEntity> data, int layoutResId, MultiItemTypeSupport<AppointRecordInfo.DataEntity> multiType) {
        super(context, data, layoutResId, multiType);
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, AppointRecordInfo.DataEntity item, int potion) {

        holder.setText(R.id.tv_appointrecord_title, item.getHouseName());
        holder.setText(R.id.tv_appointrecord_booking, "业务事项：" + item.getBookingType());
        holder.setText(R.id.tv_appointrecord_register, "登记点：" + item.getRegistrationAreaOid());
        // The checkbox must carry the item itself, because onClick casts its tag to DataEntity;
        // the two buttons carry the row position instead.
        holder.setOnClickTag(this, R.id.cb_item_appointrecord, item);
        holder.setOnClickTag(this, R.id.tv_appointrecord_again, potion);
        holder.setOnClickTag(this, R.id.tv_appointrecord_fast, potion);

        CheckBox checkbox = (CheckBox) holder.getView(R.id.cb_item_appointrecord);
        if (isCheckBox) {
            holder.setVisibility(R.id.cb_item_appointrecord);
        } else {
            holder.setVisibilityGone(R.id.cb_item_appointrecord);
        }

        // The checked state is set from the item on every bind because a reused row view may still
        // show another item's state.
        if (item.getIsCheck()) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }


        //初始化显示预约详情，预约时间，预约号
        holder.setVisibilityGone(R.id.ll_appointrecord_bt);
        holder.setVisibilityGone(R.id.ll_appointrecord_info);
        holder.setVisibilityGone(R.id.tv_appointrecord_acceptance);
        holder.setVisibility(R.id.ll_appointrecord_bottomparent);

        // 0 shows only the booking button, 1 shows the date, time slot and booking code, 2 shows
        // only the rebook button, 3 shows the acceptance text and hides the whole bottom area, and
        // 5 shows both buttons with the first relabelled. A status with no case, such as 4, keeps
        // the reset above: the bottom area is shown with all three sections hidden.
        switch (item.getStatus()) {
            case 0:
                holder.setVisibility(R.id.ll_appointrecord_bt);
                holder.setVisibilityGone(R.id.tv_appointrecord_again);
                holder.setVisibility(R.id.tv_appointrecord_fast);
                holder.setText(R.id.tv_appointrecord_fast, "立即预约");
                break;
            case 1:
                holder.setVisibility(R.id.ll_appointrecord_info);
                holder.setText(R.id.tv_appointrecord_date, "办理时间：" + item.getBookingDate());
                holder.setText(R.id.tv_appointrecord_timeslot, item.getWorkTimeSolt());
                holder.setText(R.id.tv_appointrecord_six, item.getBookingCode());
                break;
            case 2:
                holder.setVisibility(R.id.ll_appointrecord_bt);
                holder.setVisibilityGone(R.id.tv_appointrecord_fast);
                holder.setVisibility(R.id.tv_appointrecord_again);
                break;
            case 3:
                holder.setVisibility(R.id.tv_appointrecord_acceptance);
                holder.setVisibilityGone(R.id.ll_appointrecord_bottomparent);
                break;
            case 5:
                // Case 0 sets its "立即预约" label again, so this relabel does not carry over into a
                // reused row.
                holder.setText(R.id.tv_appointrecord_fast, "已受理");
                holder.setVisibility(R.id.ll_appointrecord_bt);
                holder.setVisibility(R.id.tv_appointrecord_fast);
                holder.setVisibility(R.id.tv_appointrecord_again);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_item_appointrecord://多选

                AppointRecordInfo.DataEntity tag = (AppointRecordInfo.DataEntity) view.getTag();
                CheckBox ck = (CheckBox) view;
                // Copies the checkbox's new state onto the item so that convert restores it when
                // the row is rebound.
                if (ck.isChecked()) {
                    tag.setIsCheck(true);
                } else {
                    tag.setIsCheck(false);
                }

                break;
            case R.id.tv_appointrecord_again://再次预约
                // Both buttons post the clicked View itself; a subscriber can tell them apart by
                // view ID and get the row position from the view's tag.
                EventBus.getDefault().post(view);
                break;
            case R.id.tv_appointrecord_fast://立即预约
                EventBus.getDefault().post(view);
                break;
        }
    }


    /**
     * The Boolean parameter is unboxed, so passing null throws a NullPointerException.
     */
    public void setIsCheckBox(Boolean is) {
        isCheckBox = is;
        notifyDataSetChanged();
    }

    public Boolean getIsCheckBox() {
        return isCheckBox;
    }
}
