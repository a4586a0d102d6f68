/*
 * Shows either consult records or appoint records, as chosen by createConsultFrg or
 * createAppointFrg. Both lists and adapters are built, but only the one matching the type is
 * attached to the list view. Rows are not fetched here: the host pushes them in through
 * setConsultData or setAppointData, and a tap on a row hands that record to the callback the host
 * registered. Setup runs in onViewCreated in this order: initVar, initView, initEvent.
 */
package com.welnozo.android.function.business.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.adapter.ManagerAppointAdapterStyle2;
import com.welnozo.android.adapter.ManagerConsultAdapterStyle2;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.widget.DataEmptyView;

import java.util.ArrayList;
import java.util.List;

public class LoanBookRecordListFrg extends BasePskFragment {
    /**
     * Values stored under KEY_TYPE; a type matching neither leaves the list without an adapter.
     */
    private static final int TYPE_CONSULT_RECORD = 1;
    private static final int TYPE_APPOINT_RECORD = 2;
    private static final String KEY_TYPE = "type";
    @Bind(R.id.rv_of_record)
    RecyclerView rvOfRecord;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    private int mType;
    private List<ManagerConsult> mConsults;
    private ManagerConsultAdapterStyle2 mConsultAdapter;
    private List<ManagerAppoint> mAppoints;
    private ManagerAppointAdapterStyle2 mAppointAdapter;
    private CallbackConsult mCallbackConsult;
    private CallbackAppoint mCallbackAppoint;

    public static LoanBookRecordListFrg createConsultFrg() {
        LoanBookRecordListFrg frg = new LoanBookRecordListFrg();
        frg.setArguments(composeArgs(TYPE_CONSULT_RECORD));
        return frg;
    }

    public static LoanBookRecordListFrg createAppointFrg() {
        LoanBookRecordListFrg frg = new LoanBookRecordListFrg();
        frg.setArguments(composeArgs(TYPE_APPOINT_RECORD));
        return frg;
    }

    private static Bundle composeArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        return bundle;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVar must run first, because initView attaches the adapters it creates and initEvent
        // adds listeners to them.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.order_loan_book_record_list_frg, container, false);
    }

    private void initVar() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, or no value under the key, mType is 0, which matches neither
            // type.
            mType = bundle.getInt(KEY_TYPE);
        }
        mConsults = new ArrayList<>();
        mConsultAdapter = new ManagerConsultAdapterStyle2(mAct, mConsults);
        mAppoints = new ArrayList<>();
        mAppointAdapter = new ManagerAppointAdapterStyle2(mAct, mAppoints);
    }

    private void initView() {
        rvOfRecord.setLayoutManager(new LinearLayoutManager(mAct));
        if (mType == TYPE_CONSULT_RECORD) {
            rvOfRecord.setAdapter(mConsultAdapter);
        } else if (mType == TYPE_APPOINT_RECORD) {
            rvOfRecord.setAdapter(mAppointAdapter);
        }
    }

    private void initEvent() {
        mConsultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // With no callback registered the tap is ignored; position indexes the list behind
                // the tapped adapter.
                if (mCallbackConsult != null) {
                    ManagerConsult data = mConsults.get(position);
                    mCallbackConsult.onSelected(data);
                }
            }
        });
        mAppointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (mCallbackAppoint != null) {
                    ManagerAppoint data = mAppoints.get(position);
                    mCallbackAppoint.onSelected(data);
                }
            }
        });
    }

    /**
     * A callback can be set at any time, since each click reads the current field.
     */
    public void setCallbackConsult(CallbackConsult callback) {
        mCallbackConsult = callback;
    }

    public void setCallbackAppoint(CallbackAppoint callback) {
        mCallbackAppoint = callback;
    }

    /**
     * Replaces every consult row with data's items and keeps only those items, not the caller's
     * list, so data must not be null; the view must exist, since the empty view is updated from
     * the new count.
     */
    public void setConsultData(List<ManagerConsult> data) {
        mConsults.clear();
        mConsults.addAll(data);
        if (mConsults.size() > 0) {
            emptyView.hide();
        } else {
            emptyView.show();
        }
        mConsultAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps for appoint rows; the empty view is shared, so filling the list that is not
     * attached still changes it.
     */
    public void setAppointData(List<ManagerAppoint> data) {
        mAppoints.clear();
        mAppoints.addAll(data);
        if (mAppoints.size() > 0) {
            emptyView.hide();
        } else {
            emptyView.show();
        }
        mAppointAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the consult record the user tapped.
     */
    public interface CallbackConsult {
        void onSelected(ManagerConsult info);
    }

    /**
     * Receives the appoint record the user tapped.
     */
    public interface CallbackAppoint {
        void onSelected(ManagerAppoint info);
    }
}
