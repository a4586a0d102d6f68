/*
 * Shows a one-page pager holding an inquiry record list fragment and lets the user switch into a
 * selection mode and delete the checked records with a background request. onCreate sets up the
 * header and then calls init, which builds the fragment with the uid from the intent and attaches
 * it to the pager. onClick toggles the header's right-hand text between normal and selection mode,
 * showing the delete button and telling the fragment to show check boxes and stop refresh and
 * load-more. deleteInquiry joins the ids of the checked records and refreshes the fragment when
 * the server reports success.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.fragment.InquiryRecordFragment;
import com.welnozo.android.net.AsyncTask;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 询价记录
 */
public class InquiryRecordActivity extends SwipeBackActivity {

    @Bind(R.id.bt_inqiry_delete)
    Button mBtDelete;
    @Bind(R.id.vp_inqiry_pager)
    ViewPager mVpPager;

    /**
     * Header texts from initHeader; index 2 is the right-hand action, and its label doubles as the
     * mode flag read in onClick.
     */
    private TextView[] mTexts;
    /**
     * The single list fragment, shared by onClick and deleteInquiry; init must have set it before
     * either runs.
     */
    private InquiryRecordFragment mInquiryFragment;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inquiryrecord;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTexts = initHeader("询价记录");
        mTexts[2].setText("管理");
        init();
        // A type of 1 hides the manage action, so selection and deletion are unreachable; any
        // other value, including a missing extra (default 0), shows it.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTexts[2].setVisibility(View.GONE);
        } else {
            mTexts[2].setVisibility(View.VISIBLE);
        }

    }

    public void init() {
        mInquiryFragment = new InquiryRecordFragment();
        Bundle bundle = new Bundle();
        // The uid is passed on to the fragment as is; if the intent has no uid, null is stored.
        bundle.putString("uid", getIntent().getStringExtra("uid"));
        mInquiryFragment.setArguments(bundle);
        List<Fragment> list = new ArrayList<>();
        list.add(mInquiryFragment);
        mVpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), list));
        // All three callbacks are empty, so page changes trigger nothing.
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.right, R.id.bt_inqiry_delete})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.right:
                // The label text is the only mode state: "管理" means normal mode, anything else
                // means selection mode, so changing either label string breaks the toggle.
                if (mTexts[2].getText().equals("管理")) {
                    mBtDelete.setVisibility(View.VISIBLE);
                    mTexts[2].setText("完成");
                    mInquiryFragment.setIsCheckBox(true);
                    // Refresh and load-more are turned off while selecting and turned back on when
                    // leaving selection mode.
                    mInquiryFragment.canRefreshOrLoadMore(false);
                } else {
                    mBtDelete.setVisibility(View.GONE);
                    mTexts[2].setText("管理");
                    mInquiryFragment.setIsCheckBox(false);
                    mInquiryFragment.canRefreshOrLoadMore(true);
                }
                break;
            case R.id.bt_inqiry_delete:
                deleteInquiry();
                break;
        }

    }

    public void deleteInquiry() {
        final StringBuffer sb = new StringBuffer();
        // Builds a comma-separated id list from checked records; for checked ids 3 and 7 the
        // result is "3,7", and with none checked it stays empty.
        for (int i = 0; i < mInquiryFragment.getInquirRecord().size(); i++) {
            if (mInquiryFragment.getInquirRecord().get(i).isCheck()) {
                // The first id goes in without a leading comma; each later one is prefixed with
                // ",".
                if (sb.length() <= 0) {
                    sb.append(mInquiryFragment.getInquirRecord().get(i).getId());
                } else {
                    sb.append("," + mInquiryFragment.getInquirRecord().get(i).getId());
                }
            }
        }
        // An empty selection only shows a toast and returns, before any wait dialog or request.
        if (TextUtils.isEmpty(sb.toString())) {
            showToast("请选择删除项");
            return;
        }
        showWaitDialog("正在删除…");
        // sb is final, so the anonymous task can read the joined ids in doInBackgroundSafely.
        AsyncTask<Void, Void, BaseResutInfo> async = (AsyncTask<Void, Void, BaseResutInfo>) new AsyncTask<Void, Void, BaseResutInfo>() {

            @Override
            protected BaseResutInfo doInBackgroundSafely(Void... params) throws Exception {
                return RequestParameter.DelInquiry(sb.toString());
            }

            @Override
            protected void onPostExecuteSafely(BaseResutInfo baseResutInfo, Exception e) throws Exception {
                super.onPostExecuteSafely(baseResutInfo, e);
                dismissWaitDialog();
                // A null result shows the generic error text, a non-success code shows a failure
                // toast, and success refreshes the fragment so deleted rows disappear.
                if (null != baseResutInfo) {
                    if (ResultCode.isSuccess(baseResutInfo.code)) {
                        mInquiryFragment.refresh();
                        showToast("删除成功!");
                    } else {
                        showToast("删除失败！");
                    }
                } else {
                    showToast(InquiryRecordActivity.this.getString(R.string.toast_err));
                }
            }
        }.execute();
    }


    /**
     * Pages come straight from the given list; TITLES has one entry, so getPageTitle works only
     * for position 0.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"询价记录"};
        private final List<Fragment> list;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }
}
