/*
 * Shows a list of PretrialSummaryCM records as rows in a RecyclerView and passes row clicks to an
 * optional OnItemClickListener. The caller supplies the list and the context. onBindViewHolder
 * reads one record and fills the seven views that Holder gets from ButterKnife: an unread dot, the
 * customer name, agency and product, time, a masked ID card number, amount and period, and a
 * status label colored by status code. The listener must be set before rows are created, because
 * each Holder checks for it only once, when it is constructed.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.PretrialSummaryCM;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class PretrialSummaryCMAdapter extends RecyclerView.Adapter<PretrialSummaryCMAdapter.Holder> {

    private Context mContext;
    /**
     * Keeps the caller's list reference, so getItemCount and onBindViewHolder always read the
     * current contents of that list.
     */
    private List<PretrialSummaryCM> mPretrialSummaryCMList;
    /**
     * Read from Holder, which is an inner class: once in the constructor to decide whether to
     * register for clicks, and again in onClick.
     */
    private OnItemClickListener mOnItemClickListener;

    public PretrialSummaryCMAdapter(Context context, List<PretrialSummaryCM> pretrialSummaryCMs) {
        mContext = context;
        mPretrialSummaryCMList = pretrialSummaryCMs;
    }

    /**
     * Affects only holders created after this call. A holder built while the field was null never
     * registered itself as the click handler for its row.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the
        // row, while leaving it to RecyclerView to attach the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_summary_cm, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PretrialSummaryCM pretrialSummaryCm = mPretrialSummaryCMList.get(position);
        // A null entry in the list is logged and the method returns without touching any view in
        // the holder.
        if (null == holder || null == pretrialSummaryCm) {
            ZPLog.getInstance().debug(getClass().getCanonicalName() + " -->> holder is null or pretrialSummaryCm is null");
            return;
        }

        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up the
        // same way.
        if (pretrialSummaryCm.isChannelRead()) {
            // 已读
            holder.stvUnreadRedPoint.setVisibility(View.INVISIBLE);
        } else {
            // 未读
            holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
        }

        // 客户名称
        String custName = pretrialSummaryCm.getCustName();
        holder.tvCustomerName.setText(custName);

        // 机构-产品信息
        String orgName = pretrialSummaryCm.getLoanAgencyName();
        String productName = pretrialSummaryCm.getProductName();
        // For example, agency "A" and product "B" give "A-B". A null part is printed as the text
        // "null" by String.format.
        String agencyAndProductName = String.format("%1$s-%2$s", orgName, productName);
        holder.tvAgencyAndProductName.setText(agencyAndProductName);

        // 提交时间
        String createTimeStr = pretrialSummaryCm.getCreateTimeStr();
        // A null or empty time is shown as "-".
        if (TextUtils.isEmpty(createTimeStr)) {
            createTimeStr = "-";
        }
        holder.tvTime.setText(createTimeStr);

        // 身份证号码
        String idCardNo = pretrialSummaryCm.getIdCardNo();
        // Only values longer than 7 characters go through StringUtil.maskString. A 6-character
        // value, or null, is shown unchanged.
        if (!TextUtils.isEmpty(idCardNo) && idCardNo.length() > 7) {
            idCardNo = StringUtil.maskString(idCardNo, 2);
        }
        holder.tvIdCardNo.setText(idCardNo);

        // 额度-期限
        String loanAmountAndPeriodFormat = mContext.getString(R.string.pretrial_summary_cm_loan_amount_and_period);
        // The pattern comes from a string resource. The amount is passed as a Double, so the
        // resource's placeholders decide how the amount and the period are printed.
        String loanAmountAndPeriod = String.format(loanAmountAndPeriodFormat,
                Double.valueOf(pretrialSummaryCm.getLoanAmount()), pretrialSummaryCm.getLoanPeriod());
        holder.tvLoanAmountAndPeriod.setText(loanAmountAndPeriod);

        // 贷前状态
        int status = pretrialSummaryCm.getStatus();
        String statusStr = pretrialSummaryCm.getStatusStr();
        holder.stvPretrialStatus.setText(statusStr);
        int color;
        // Each status code maps to a color resource. Codes 0 and 6 share one color, 1 and 9 share
        // one, 2 and 7 share one, and 3 has its own. Codes 4, 5 and 8, and any code not listed
        // (such as 10), all use the same resource as the default branch. The label text always
        // comes from getStatusStr, whatever the code.
        switch (status) {
            case 0:
                color = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                break;
            case 1:
            case 9:
                color = ContextCompat.getColor(mContext, R.color.color_55b936);
                break;
            case 2:
            case 7:
                color = ContextCompat.getColor(mContext, R.color.color_e93b28);
                break;
            case 3:
                color = ContextCompat.getColor(mContext, R.color.color_72aefe);
                break;
            case 8:
            case 4:
            case 5:
                color = ContextCompat.getColor(mContext, R.color.color_999999);
                break;
            case 6:
                color = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                break;
            default:
                color = ContextCompat.getColor(mContext, R.color.color_999999);
                break;
        }
        holder.stvPretrialStatus.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        return null != mPretrialSummaryCMList ? mPretrialSummaryCMList.size() : 0;
    }

    /**
     * Non-static, so it can read the adapter's mOnItemClickListener directly.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // 未读标志
        @Bind(R.id.stv_unread_red_point) SuperTextView stvUnreadRedPoint;
        // 客户姓名
        @Bind(R.id.tv_customer_name) TextView tvCustomerName;
        // 机构产品信息
        @Bind(R.id.tv_agency_and_product_name) TextView tvAgencyAndProductName;
        // 提交时间
        @Bind(R.id.tv_time) TextView tvTime;
        // 身份证
        @Bind(R.id.tv_id_card_no) TextView tvIdCardNo;
        // 额度、期限
        @Bind(R.id.tv_loan_amount_and_period) TextView tvLoanAmountAndPeriod;
        // 贷前状态
        @Bind(R.id.stv_pretrial_status) SuperTextView stvPretrialStatus;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is checked only here. If it was null at construction time, this row
            // never gets a click handler, even if a listener is set later.
            if (null != mOnItemClickListener) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Checked again because setOnItemClickListener(null) can clear the listener after the
            // handler was registered.
            if (null == mOnItemClickListener) {
                return;
            }
            // Passed to the listener unchanged. This can be RecyclerView.NO_POSITION (-1) when the
            // row was removed but the layout has not yet been updated.
            int adapterPosition = getAdapterPosition();
            mOnItemClickListener.onItemClick(adapterPosition, v);
        }

    }
}
