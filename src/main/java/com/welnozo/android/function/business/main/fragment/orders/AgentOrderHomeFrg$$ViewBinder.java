/*
 * Connects the fragment's view fields to the views in its inflated layout and lets them go again.
 * bind looks up each id in source through the finder, checks the found view against the field's
 * type and stores it on the target. unbind sets the same 23 fields back to null. bind must run
 * after the layout is inflated and before the fragment reads any of these fields. After unbind,
 * the fields read as null.
 */
package com.welnozo.android.function.business.main.fragment.orders;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The fields it writes are assigned from this class, so they must be visible within this package
 * and cannot be private in AgentOrderHomeFrg.
 */
public class AgentOrderHomeFrg$$ViewBinder<T extends AgentOrderHomeFrg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reference is reused for every lookup. It only carries each found view from
        // findRequiredView to castView.
        View view;
        // findRequiredView throws an exception quoting the description string when the id is not
        // in source. Every id listed here must therefore exist in the layout, including views the
        // fragment later sets to GONE.
        view = finder.findRequiredView(source, R.id.stv_reply, "field 'stvReply'");
        // castView casts to the field's declared type. Changing a view's class in the layout
        // without changing the field makes binding fail here.
        target.stvReply = finder.castView(view, R.id.stv_reply, "field 'stvReply'");
        view = finder.findRequiredView(source, R.id.fl_reply, "field 'flReply'");
        target.flReply = finder.castView(view, R.id.fl_reply, "field 'flReply'");
        view = finder.findRequiredView(source, R.id.stv_appoint, "field 'stvAppoint'");
        target.stvAppoint = finder.castView(view, R.id.stv_appoint, "field 'stvAppoint'");
        view = finder.findRequiredView(source, R.id.fl_appoint, "field 'flAppoint'");
        target.flAppoint = finder.castView(view, R.id.fl_appoint, "field 'flAppoint'");
        view = finder.findRequiredView(source, R.id.stv_loan, "field 'stvLoan'");
        target.stvLoan = finder.castView(view, R.id.stv_loan, "field 'stvLoan'");
        view = finder.findRequiredView(source, R.id.fl_loan, "field 'flLoan'");
        target.flLoan = finder.castView(view, R.id.fl_loan, "field 'flLoan'");
        view = finder.findRequiredView(source, R.id.stv_evaluate, "field 'stvEvaluate'");
        target.stvEvaluate = finder.castView(view, R.id.stv_evaluate, "field 'stvEvaluate'");
        view = finder.findRequiredView(source, R.id.fl_evaluate, "field 'flEvaluate'");
        target.flEvaluate = finder.castView(view, R.id.fl_evaluate, "field 'flEvaluate'");
        view = finder.findRequiredView(source, R.id.fl_all, "field 'flAll'");
        target.flAll = finder.castView(view, R.id.fl_all, "field 'flAll'");
        view = finder.findRequiredView(source, R.id.ll_data_container, "field 'llDataContainer'");
        target.llDataContainer = finder.castView(view, R.id.ll_data_container, "field 'llDataContainer'");
        view = finder.findRequiredView(source, R.id.tv_more_order, "field 'tvMoreOrder'");
        target.tvMoreOrder = finder.castView(view, R.id.tv_more_order, "field 'tvMoreOrder'");
        view = finder.findRequiredView(source, R.id.rv_order_recent, "field 'rvOrderRecent'");
        target.rvOrderRecent = finder.castView(view, R.id.rv_order_recent, "field 'rvOrderRecent'");
        view = finder.findRequiredView(source, R.id.ll_order_recent, "field 'llOrderRecent'");
        target.llOrderRecent = finder.castView(view, R.id.ll_order_recent, "field 'llOrderRecent'");
        view = finder.findRequiredView(source, R.id.rv_my_like, "field 'rvMyLike'");
        target.rvMyLike = finder.castView(view, R.id.rv_my_like, "field 'rvMyLike'");
        view = finder.findRequiredView(source, R.id.tv_more_my_like, "field 'tvMoreMyLike'");
        target.tvMoreMyLike = finder.castView(view, R.id.tv_more_my_like, "field 'tvMoreMyLike'");
        view = finder.findRequiredView(source, R.id.ll_my_like, "field 'llMyLike'");
        target.llMyLike = finder.castView(view, R.id.ll_my_like, "field 'llMyLike'");
        view = finder.findRequiredView(source, R.id.rv_my_browser, "field 'rvMyBrowser'");
        target.rvMyBrowser = finder.castView(view, R.id.rv_my_browser, "field 'rvMyBrowser'");
        view = finder.findRequiredView(source, R.id.tv_more_my_browser, "field 'tvMoreMyBrowser'");
        target.tvMoreMyBrowser = finder.castView(view, R.id.tv_more_my_browser, "field 'tvMoreMyBrowser'");
        view = finder.findRequiredView(source, R.id.ll_my_browser, "field 'llMyBrowser'");
        target.llMyBrowser = finder.castView(view, R.id.ll_my_browser, "field 'llMyBrowser'");
        view = finder.findRequiredView(source, R.id.srl_order_unify, "field 'srlOrderUnify'");
        target.srlOrderUnify = finder.castView(view, R.id.srl_order_unify, "field 'srlOrderUnify'");
        // The field names differ from the ids here: empty_order goes to emptyView and status_order
        // to statusView. The description strings follow the field names.
        view = finder.findRequiredView(source, R.id.empty_order, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_order, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.status_order, "field 'statusView'");
        target.statusView = finder.castView(view, R.id.status_order, "field 'statusView'");
        view = finder.findRequiredView(source, R.id.nsc_agent_order_home, "field 'nscAgentOrderHome'");
        target.nscAgentOrderHome = finder.castView(view, R.id.nsc_agent_order_home, "field 'nscAgentOrderHome'");
    }

    /**
     * Clears exactly the fields that bind sets. A field added to bind also needs a null line here,
     * or the fragment keeps a reference to the old view.
     */
    @Override
    public void unbind(T target) {
        // Code that reads these fields after this point gets null, so callbacks that arrive after
        // unbind must not touch them.
        target.stvReply = null;
        target.flReply = null;
        target.stvAppoint = null;
        target.flAppoint = null;
        target.stvLoan = null;
        target.flLoan = null;
        target.stvEvaluate = null;
        target.flEvaluate = null;
        target.flAll = null;
        target.llDataContainer = null;
        target.tvMoreOrder = null;
        target.rvOrderRecent = null;
        target.llOrderRecent = null;
        target.rvMyLike = null;
        target.tvMoreMyLike = null;
        target.llMyLike = null;
        target.rvMyBrowser = null;
        target.tvMoreMyBrowser = null;
        target.llMyBrowser = null;
        target.srlOrderUnify = null;
        target.emptyView = null;
        target.statusView = null;
        target.nscAgentOrderHome = null;
    }
}
