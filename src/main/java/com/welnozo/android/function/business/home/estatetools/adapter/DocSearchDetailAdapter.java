/*
 * Binds the document list of a document search record, putting the labelled accept time, reply
 * date and status, plus the creation time, into each row.
 */
package com.welnozo.android.function.business.home.estatetools.adapter;

import android.content.Context;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.request.bean.DocSearchAddInfo;

import java.util.List;

public class DocSearchDetailAdapter extends CAdapter<DocSearchAddInfo.DataEntity.DoclistEntity> {


    public DocSearchDetailAdapter(Context context, List<DocSearchAddInfo.DataEntity.DoclistEntity> data, int layoutResId, MultiItemTypeSupport<DocSearchAddInfo.DataEntity.DoclistEntity> multiType) {
        super(context, data, layoutResId, multiType);
    }

    @Override
    public void convert(ViewHolder holder, DocSearchAddInfo.DataEntity.DoclistEntity item, int position) {

        holder.setText(R.id.tv_doc_detail_accept, "受理时间：" + item.getAcceptTime());
        holder.setText(R.id.tv_doc_detail_answer, "答复日期：" + item.getReplyDate());
        // The status is printed as the item returns it, with no mapping from codes to words.
        // Values are concatenated, so a null string field shows as "null" after its label.
        holder.setText(R.id.tv_doc_detail_status, "办理状态：" + item.getStatus());
        holder.setText(R.id.tv_doc_detail_time, item.getCreateTimeStr());

    }


}
