/*
 * Shows one row per AgentPretrial in a RecyclerView: customer name, ID number, three counters that
 * each have an on/off light, and an unread marker. onCreateViewHolder inflates the row and the
 * Holder binds its views. onBindViewHolder then fills those views from the list item at that
 * position. Taps go through the Holder to the OnItemClickListener, which must be set before rows
 * are created, because a Holder only registers itself when a listener is already present.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.AgentPretrial;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class PretrialAdapter extends RecyclerView.Adapter<PretrialAdapter.Holder>{

	private Context mContext;
	/**
	 * The list passed to the constructor is kept as given. A null list yields zero rows through
	 * getItemCount.
	 */
	private List<AgentPretrial> mAgentPretrialList;
	private OnItemClickListener mOnItemClickListener;

	public PretrialAdapter(Context context, List<AgentPretrial> agentPretrialList) {
		mContext = context;
		mAgentPretrialList = agentPretrialList;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.item_pretrail_of_agent, parent, false);
		return new Holder(v);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// The list itself is not checked here. getItemCount returns 0 for a null list, so no bind
		// happens in that case.
		AgentPretrial agentPretrial = mAgentPretrialList.get(position);
		if (holder == null || agentPretrial == null) {
			return;
		}
		holder.tvCustomerName.setText(agentPretrial.getName());

		// 处理身份证号
		String cardId = agentPretrial.getIdCardNo();
		// IDs that are empty or shorter than 8 characters go to the view as they are. For example,
		// a 7-character value skips maskString.
		if (!TextUtils.isEmpty(cardId) && cardId.length() >= 8) {
			cardId = StringUtil.maskString(cardId, 2);
		}
		holder.tvCustomerIdentityNumber.setText(cardId);

		// 进件结果灯状态更改
		int pendings = agentPretrial.getPendings();
		// The light is off only for a count of exactly 0. Any other value, negative ones included,
		// turns it on, and that count fills the format string. For example, 3 pending items give a
		// checked light and text formatted with 3.
		if (pendings == 0) {
			holder.ctvStatusProcessingLights.setChecked(false);
			// 文本内容
			holder.tvStatusProcessingText.setText(String.format(mContext.getString(R.string.pretrial_status_processing), 0));
		}else {
			holder.ctvStatusProcessingLights.setChecked(true);
			holder.tvStatusProcessingText.setText(String.format(mContext.getString(R.string.pretrial_status_processing), pendings));
		}

		// The passed and denied counts follow the same on/off rule as the pending count.
		int passeds = agentPretrial.getPasseds();
		if (passeds == 0) {
			holder.ctvStatusPassedLights.setChecked(false);
			holder.tvStatusPassedText.setText(String.format(mContext.getString(R.string.pretrial_status_passed), 0));
		}else {
			holder.ctvStatusPassedLights.setChecked(true);
			holder.tvStatusPassedText.setText(String.format(mContext.getString(R.string.pretrial_status_passed), passeds));
		}

		int fails = agentPretrial.getFails();
		if (fails == 0) {
			holder.ctvStatusDeniedLights.setChecked(false);
			holder.tvStatusDeniedText.setText(String.format(mContext.getString(R.string.pretrial_status_denied), 0));
		}else {
			holder.ctvStatusDeniedLights.setChecked(true);
			holder.tvStatusDeniedText.setText(String.format(mContext.getString(R.string.pretrial_status_denied), fails));
		}

		// 设置最新客户变更未读标识
		if (agentPretrial.isHasUnRead()) {
			holder.stvUnreadRedPoint.setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
			// shift between read and unread items.
			holder.stvUnreadRedPoint.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return mAgentPretrialList != null ? mAgentPretrialList.size() : 0;
	}

	/**
	 * The class is non-static so it can read the adapter's mOnItemClickListener field.
	 */
	class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Bind(R.id.tv_customer_name)
		TextView tvCustomerName;
		@Bind(R.id.tv_customer_identity_number)
		TextView tvCustomerIdentityNumber;
		@Bind(R.id.ctv_status_processing_lights)
		CheckedTextView ctvStatusProcessingLights;
		@Bind(R.id.tv_status_processing_text)
		TextView tvStatusProcessingText;
		@Bind(R.id.ctv_status_passed_lights)
		CheckedTextView ctvStatusPassedLights;
		@Bind(R.id.tv_status_passed_text)
		TextView tvStatusPassedText;
		@Bind(R.id.ctv_status_denied_lights)
		CheckedTextView ctvStatusDeniedLights;
		@Bind(R.id.tv_status_denied_text)
		TextView tvStatusDeniedText;
		@Bind(R.id.stv_unread_red_point)
		SuperTextView stvUnreadRedPoint;


		public Holder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The check runs once per holder, at creation. A listener set after rows exist does
			// not reach those holders, even when they are recycled.
			if (mOnItemClickListener != null) {
				itemView.setOnClickListener(this);
			}
		}

		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				// getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an adapter
				// update is pending. The value is passed on unchanged.
				mOnItemClickListener.onItemClick(getAdapterPosition(), v);
			}
		}
	}
}
