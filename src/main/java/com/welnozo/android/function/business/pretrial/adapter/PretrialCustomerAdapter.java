/*
 * Lists PretrialCustomer records in a RecyclerView. Each row shows the first character of the name
 * in a badge, the full name, the ID number inside a format string, and a creation time.
 * onBindViewHolder fills all four views and attaches fresh click and long-click handlers on every
 * bind. Those handlers read the listener fields only when the user taps, so the listeners can be
 * set before or after rows exist.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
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
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.request.bean.PretrialCustomer;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class PretrialCustomerAdapter extends RecyclerView.Adapter<PretrialCustomerAdapter.Holder> {

	private Context mContext;
	private List<PretrialCustomer> mPretrialCustomerList;
	private OnItemClickListener mOnItemClickListener;
	private OnItemLongClickListener mOnItemLongClickListener;

	public PretrialCustomerAdapter(Context context, List<PretrialCustomer> pretrialCustomerList) {
		mContext = context;
		mPretrialCustomerList = pretrialCustomerList;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		mOnItemLongClickListener = onItemLongClickListener;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_pretrial_customer, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(final Holder holder, final int position) {
		PretrialCustomer pretrialCustomer = mPretrialCustomerList.get(position);

		// A null item or holder is only logged. The row then keeps whatever it showed from its
		// previous bind.
		if (holder == null || pretrialCustomer == null) {
			ZPLog.getInstance().error( TextUtils.concat(getClass().getCanonicalName(), "-->>", "the holder is null or the item data is null").toString());
			return;
		}

		String name = pretrialCustomer.getName();
		holder.tvName.setText(name);
		// This placeholder is used when the name is null or empty. Otherwise the badge gets the
		// first character; for example, "Anna" gives "A".
		String lastName = "姓";
		if (!TextUtils.isEmpty(name)) {
			lastName = name.substring(0,1);
		}
		holder.stvLastName.setText(lastName);

		String cardId = pretrialCustomer.getIdCardNo();
		// Unlike in PretrialAdapter, any non-empty ID goes through maskString here, with no
		// minimum length.
		if (!TextUtils.isEmpty(cardId)) {
			//遮盖身份证号
			cardId = StringUtil.maskString(cardId, 2);
		} else {
			cardId = "";
		}
		// An empty or null ID is passed into the format string as an empty string.
		holder.tvIdCardNo.setText(String.format(mContext.getString(R.string.pretrial_customer_list_id_card_no), cardId));

		// The time string is shown unchanged. Null or empty becomes an empty string, so a recycled
		// row does not keep the previous customer's time.
		String time = "";
		String createTimeStr = pretrialCustomer.getCreateTimeStr();
		if (!TextUtils.isEmpty(createTimeStr)) {
			time = createTimeStr;
		}
		holder.tvTime.setText(time);

		// Handlers are replaced on each bind. The position they use is the value from this bind
		// and is not looked up again at click time.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(position,v);
				}
			}
		});

		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so no click follows it. With no listener
				// set, false lets the normal click handling run.
				if (mOnItemLongClickListener != null) {
					mOnItemLongClickListener.OnLongClick(position, v);
					return true;
				}
				return false;
			}
		});


	}

	@Override
	public int getItemCount() {
		return mPretrialCustomerList != null ? mPretrialCustomerList.size() : 0;
	}

	class Holder extends RecyclerView.ViewHolder {

		@Bind(R.id.stv_last_name)
		SuperTextView stvLastName;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_id_card_no)
		TextView tvIdCardNo;
		@Bind(R.id.tv_time)
		TextView tvTime;

		public Holder(View itemView) {
			super(itemView);
			// The holder only binds views; click handling is attached in onBindViewHolder instead.
			ButterKnife.bind(this, itemView);
		}

	}
}
