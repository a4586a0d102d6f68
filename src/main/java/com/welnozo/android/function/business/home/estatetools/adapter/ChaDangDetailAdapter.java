/*
 * Binds the flow entries of an archive search record. Each row shows its message and creation
 * time, the first row also shows a section title, and rows with status 2 show an extra result
 * view.
 */
package com.welnozo.android.function.business.home.estatetools.adapter;

import android.content.Context;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.request.bean.ChaDangDetailInfo;

import java.util.List;

/**
 * Description：查档记录详情适配器
 */

public class ChaDangDetailAdapter extends CAdapter<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> {


    public ChaDangDetailAdapter(Context context, List<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> data, int layoutResId, MultiItemTypeSupport<ChaDangDetailInfo.DataBean.ArchiveFlowListBean> multiType) {
        super(context, data, layoutResId, multiType);
    }

    @Override
    public void convert(ViewHolder holder, ChaDangDetailInfo.DataBean.ArchiveFlowListBean item, int position) {


        holder.setText(R.id.tv_chadang_detail_msg, item.getMessage());
        holder.setText(R.id.tv_chadang_detail_time, item.getCreateTimeStr());
        // The title depends on position 0 rather than on the item, so it always sits on the first
        // row whatever entry comes first. It is hidden on every other row because row views get
        // reused.
        if (position == 0)
            holder.setVisibility(R.id.tv_chadang_detail_title);
        else holder.setVisibilityGone(R.id.tv_chadang_detail_title);
        //不需要的文档的查询结果
        if (item.getStatus() == 2)
            holder.setVisibility(R.id.tv_query_detail_result);
        else holder.setVisibilityGone(R.id.tv_query_detail_result);
    }


}
