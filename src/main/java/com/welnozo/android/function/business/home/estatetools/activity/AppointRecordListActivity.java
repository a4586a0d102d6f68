/*
 * Lists appointment records fetched from the server, with a manage mode for deleting several at
 * once. The "type" extra chooses the source: 1 requests the booking list for the "uid" extra and
 * hides the manage button, any other value requests the user's own records. mData holds the full
 * response, and the adapter shows its entries. Item clicks either toggle an entry's check flag in
 * manage mode or open a detail screen for a result. onActivityResult and an event-bus TextView
 * event then update entry statuses in place. Deletion sends the checked ids as one comma-joined
 * request and drops those entries from mData on success.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.adapter.AppointRecordAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AppointRecordInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.BaseContentLayout;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约记录列表
 */
public class AppointRecordListActivity extends SwipeBackActivity implements
        AdapterView.OnItemClickListener {

    @Bind(R.id.lv_appointrecord_list) ListView mLvList;
    @Bind(R.id.layout_baserefresh_content) BaseContentLayout mBaseContent;
    @Bind(R.id.bt_appointrecord_delete) Button mBtDelete;

    // mData 保存完整数据
    // mLvList data 做显示 逻辑操作
    private AppointRecordInfo mData;
    /**
     * Built with a null list and filled by refresh once a response arrives.
     */
    private AppointRecordAdapter mAdapter;
    /**
     * Header views returned by initHeader; index 2 is the right-hand "管理"/"取消" toggle.
     */
    private TextView[] mText;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mText = initHeader("预约记录");
        mText[2].setText("管理");
        mAdapter = new AppointRecordAdapter(mAct, null, R.layout.item_appointrecord, null);
        TextView headView = new TextView(mAct);
        // A 10-pixel spacer header; because of it, every list position is one higher than its
        // index in mData.
        headView.setHeight(10);
        mLvList.addHeaderView(headView);
        mLvList.setAdapter(mAdapter);
        mLvList.setOnItemClickListener(this);
        // Requests the first 100 records in a single page; no further pages are loaded.
        getAppointRecordList(0, 100);
        if (getIntent().getIntExtra("type", 0) == 1) {
            mText[2].setVisibility(View.GONE);
        } else {
            mText[2].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取预约抢号列表
     */
    public void getAppointRecordList(int start, int size) {
        if (getIntent().getIntExtra("type", 0) == 1) {
            App.getInstance()
                    .getKuaiGeApi()
                    .bookingList(
                            RequestParameter.RxAppointRecordList(start, size,
                                    getIntent().getStringExtra("uid")))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(mAct))
                    .subscribe(new MySubscriber<AppointRecordInfo>(mAct) {
                        // The response replaces mData entirely. An empty result also hides the
                        // manage toggle and shows the empty background.
                        @Override protected void onMyNext(AppointRecordInfo info) {
                            mData = info;
                            mAdapter.refresh(mData.getData());
                            if (info.getData().size() == 0) {
                                mText[2].setVisibility(View.GONE);
                                mBaseContent.showEmptyBackground(
                                        R.mipmap.icon_successful_empty, "暂无预约抢号数据~");
                            }
                        }
                    });
        } else {
            App.getInstance()
                    .getKuaiGeApi()
                    .appointRecordList(RequestParameter.RxAppointRecordList(start, size))
                    .compose(App.getInstance().applySchedulers())
                    .filter(new isFunc1Success(mAct))
                    .subscribe(new MySubscriber<AppointRecordInfo>(mAct) {
                        @Override protected void onMyNext(AppointRecordInfo info) {
                            mData = info;
                            mAdapter.refresh(mData.getData());
                            if (info.getData().size() == 0) {
                                mText[2].setVisibility(View.GONE);
                                mBaseContent.showEmptyBackground(
                                        R.mipmap.icon_successful_empty, "暂无预约抢号数据~");
                            }
                        }
                    });
        }
    }

    @Override protected int getLayoutResID() {
        return R.layout.activity_appointrecord;
    }

    @Override @OnClick({
            R.id.bt_appointrecord_delete, R.id.right, R.id.left
    }) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                setResult(0);
                finish();
                break;
            case R.id.right:
                // The toggle's current text serves as the mode flag: "管理" switches to check mode
                // and shows the delete button, and any other text switches back.
                if (mText[2].getText().toString().equals("管理")) {
                    mText[2].setText("取消");
                    mBtDelete.setVisibility(View.VISIBLE);
                    mAdapter.setIsCheckBox(true);
                } else {
                    mText[2].setText("管理");
                    mBtDelete.setVisibility(View.GONE);
                    mAdapter.setIsCheckBox(false);
                }
                break;
            case R.id.bt_appointrecord_delete:
                DeleteAppointRecord();
                break;
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the spacer header, which has no entry.
        if (position < 1) {
            return;
        }
        // position 含列表头，故减一
        AppointRecordInfo.DataEntity entity = mData.getData().get(position - 1);
        if (mAdapter.getIsCheckBox()) {
            CheckBox cbCheck = (CheckBox) view.findViewById(R.id.cb_item_appointrecord);
            // The checkbox and the entity flag are flipped together, because DeleteAppointRecord
            // reads only the entity flags.
            if (cbCheck.isChecked()) {
                cbCheck.setChecked(false);
                entity.setIsCheck(false);
            } else {
                cbCheck.setChecked(true);
                entity.setIsCheck(true);
            }
        } else {
            Intent intent = new Intent(mAct, AppointmentWebDetailsActivity.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("status", entity.getStatus());
            // The list position, not the mData index, goes to the detail screen, and
            // onActivityResult subtracts one again when it comes back.
            intent.putExtra("position", position);
            startActivityForResult(intent, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(TextView textView) {
        // The tag holds the mData index directly, so no header offset is subtracted. If the text
        // reads 已受理, the entry's status becomes 3. Otherwise the screen finishes and returns that
        // entry's id with result code 1.
        int position = (int) textView.getTag();
        if (TextUtils.equals("已受理", textView.getText().toString().trim())) {
            mData.getData().get(position).setStatus(3);
            mAdapter.notifyDataSetChanged();
        } else {
            setResult(1,
                    new Intent(mAct, AppointmentWebActivity.class).putExtra("id",
                            mData.getData().get(position).getId()));
            finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is inspected, whatever the request or result code.
        if (data != null) {
            // isCancel and position are read from the returned data; position is the list
            // position, so the header is subtracted.
            boolean isCancel = data.getBooleanExtra("isCancel", false);
            if (isCancel) {
                // The default position 1 maps to index 0; a cancelled record gets status 2.
                mData.getData()
                        .get(data.getIntExtra("position", 1) - 1)
                        .setStatus(2);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 删除预约记录
     */
    public void DeleteAppointRecord() {
        // Example: checked entries with ids 7 and 12 give "7,12"; the first id has no leading
        // comma.
        StringBuffer sbid = new StringBuffer();
        for (int i = 0; i < mData.getData().size(); i++) {
            if (mData.getData().get(i).getIsCheck()) {
                if (sbid.length() <= 0) {
                    sbid.append(mData.getData().get(i).getId());
                } else {
                    sbid.append("," + mData.getData().get(i).getId());
                }
            }
        }
        // With nothing checked, no request is sent.
        if (sbid.toString().length() == 0) {
            showToast("请选择删除项");
            return;
        }
        App.getInstance()
                .getKuaiGeApi()
                .appointRecordListDel(RequestParameter.RxAppointRecordListDel(sbid.toString()))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BaseResutInfo>(mAct) {
                    @Override protected void onMyNext(BaseResutInfo info) {
                        showToast("删除成功");
                        // Iterator.remove drops entries while iterating without a
                        // ConcurrentModificationException.
                        for (Iterator<AppointRecordInfo.DataEntity> iterator = mData.getData().iterator();
                             iterator.hasNext(); ) {
                            AppointRecordInfo.DataEntity dataEntity = iterator.next();
                            if (dataEntity.getIsCheck()) {
                                iterator.remove();
                            }
                        }
                        // If every entry was deleted, the empty background is shown instead of
                        // refreshing the adapter.
                        if (mData.getData().size() > 0) {
                            mAdapter.refresh(mData.getData());
                        } else {
                            mBaseContent.showEmptyBackground(R.mipmap.icon_successful_empty,
                                    "暂无预约抢号数据~");
                        }
                    }
                });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
