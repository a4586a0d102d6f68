/*
 * Lets the user edit a consultation customer's details and send them to the server. The caller
 * starts it through startForResult with a parcelable customer and a username; onCreate reads both,
 * flattens the customer into a typed row list shared with the adapter, and wires the adapter's
 * callbacks to methods that insert, remove or retype rows. Pressing the action button walks that
 * list, turns the rows back into a flat parameter map and posts it; only a successful reply sets
 * RESULT_OK and closes the screen.
 */
package com.welnozo.android.function.business.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInfoModifyAdapter;
import com.welnozo.android.function.business.dialog.BottomSheetMenuDialog;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ConsultCustomerInfoModifyItem;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.request.bean.ConsultCustomerInformationAccount;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:用户编辑客户信息。
 *
 */
public class ConsultCustomerInformationModifyAct extends SwipeBackActivity {
    @Bind(R.id.ab_action)
    TextView    abAction;
    @Bind(R.id.tv_title)
    TextView    tvTitle;
    @Bind(R.id.v_divider)
    View        vDivider;
    @Bind(com.welnozo.android.R.id.rv)
    RecyclerView rv;

    /**
     * Extra keys shared by startForResult and initVar; both sides must use the same strings.
     */
    public static final String KEY_CUSTOMER_INFO        = "customer_info";
    public static final String KEY_EASE_USERNAME        = "ease_username";

    private ConsultCustomerInformation customerInfo;
    private String                      mEaseUseranme;

    /**
     * Flat list of rows, one per name block, industry, section header, account entry and note,
     * told apart by the int type passed to each row's constructor; the adapter holds this same
     * list instance, so edits here show only after a notify call.
     */
    private List<ConsultCustomerInfoModifyItem>  mItems;
    private ConsultCustomerInfoModifyAdapter     mAdapter;
    /**
     * Each type picker is created on first use and reused afterwards; its item listener is
     * replaced on every open so it targets the row position of the latest tap.
     */
    private BottomSheetMenuDialog                industryDialog;
    private BottomSheetMenuDialog                mobileTypeDialog;
    private BottomSheetMenuDialog                emailTypeDialog;
    private BottomSheetMenuDialog                socialTypeDialog;

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.consult_activity_consult_customer_information_modify;
    }

    /**
     * Back closes without calling setResult, so the caller sees the default cancelled result; the
     * action button saves instead.
     */
    @OnClick({R.id.iv_back, R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ab_action:
                saveCustomerInfo();
                break;
        }
    }

    /**
     * The caller gets the outcome in its onActivityResult under requestCode, with RESULT_OK only
     * after a successful save.
     */
    public static void startForResult(Activity act, final String easeUsername, final ConsultCustomerInformation customerInfo, final int requestCode) {
        Intent intent = new Intent(act, ConsultCustomerInformationModifyAct.class);
        intent.putExtra(KEY_CUSTOMER_INFO, customerInfo);
        intent.putExtra(KEY_EASE_USERNAME,easeUsername);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initVar creates the list and adapter that initView attaches and fills,
        // and initEvent registers listeners on that same adapter.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        Intent intent    = getIntent();
        customerInfo = intent.getParcelableExtra(KEY_CUSTOMER_INFO);
        mEaseUseranme = intent.getStringExtra(KEY_EASE_USERNAME);

        mItems   = new ArrayList<>();
        // The adapter gets the original customer object as well as the row list.
        mAdapter = new ConsultCustomerInfoModifyAdapter(mAct, mItems,customerInfo);
    }

    private void initView() {
        tvTitle.setVisibility(View.GONE);
        vDivider.setVisibility(View.GONE);
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("保存");
        abAction.setTextColor(ContextCompat.getColor(mAct, com.welnozo.android.R.color.color_4e8cee));

        rv.setLayoutManager(new LinearLayoutManager(mAct));
        rv.setAdapter(mAdapter);

        // Rows are built after the adapter is attached, and composeItem notifies it itself.
        composeItem();
    }

    private void initEvent() {
        // Each callback passes the position of the tapped row; the handlers below use it directly
        // as an index into mItems, so rows and adapter positions must stay one to one.
        mAdapter.setCustomerItemClickListener(new ConsultCustomerInfoModifyAdapter.CustomerItemClickListener() {
            @Override
            public void onIndustryType(int itemPosition) {
                selectIndustry(itemPosition);
            }

            @Override
            public void onMobileAdd(int itemPosition) {
                addMobile(itemPosition);
            }

            @Override
            public void onMobileRemove(int itemPosition) {
                removeMobile(itemPosition);
            }

            @Override
            public void onMobileType(int itemPosition) {
                selectMobileType(itemPosition);
            }

            @Override
            public void onEmailAdd(int itemPosition) {
                addEmail(itemPosition);
            }

            @Override
            public void onEmailRemove(int itemPosition) {
                removeEmail(itemPosition);
            }

            @Override
            public void onEmailType(int itemPosition) {
                selectEmailType(itemPosition);
            }

            @Override
            public void onSocialAdd(int itemPosition) {
                addSocial(itemPosition);
            }

            @Override
            public void onSocialRemove(int itemPosition) {
                removeSocial(itemPosition);
            }

            @Override
            public void onSocialType(int itemPosition) {
                selectSocialType(itemPosition);
            }
        });
    }

    private void composeItem() {
        // With no customer extra the list stays empty and nothing is shown; saving then sends only
        // the username.
        if (customerInfo == null)
            return;
        // Clearing first keeps a rerun from duplicating rows.
        mItems.clear();

        //1.姓名信息.
        ConsultCustomerInfoModifyItem item;
        // Row types go 1 to 9 in display order; header types 3, 5 and 7 are always added so each
        // section shows even with no accounts, and account rows of types 4, 6 and 8 follow their
        // header. For a customer with two mobiles and no emails or social accounts the types read
        // 1, 2, 3, 4, 4, 5, 7, 9.
        item = new ConsultCustomerInfoModifyItem(1);
        item.setLastName(customerInfo.getLastName());
        item.setFirstName(customerInfo.getFirstName());
        item.setCompanyName(customerInfo.getCompanyName());
        mItems.add(item);

        //2.行业类型.
        item = new ConsultCustomerInfoModifyItem(2);
        item.setIndustry(customerInfo.getIndustry());
        mItems.add(item);

        //3.手机头部信息.
        item = new ConsultCustomerInfoModifyItem(3);
        mItems.add(item);

        //4.手机信息.
        List<ConsultCustomerInformationAccount> mobiles = customerInfo.getMobiles();
        // A null or empty list adds no rows but leaves the header in place.
        if (mobiles != null && mobiles.size() > 0) {
            for (ConsultCustomerInformationAccount mobile : mobiles) {
                item = new ConsultCustomerInfoModifyItem(4);
                item.setAccountType(mobile.getType());
                item.setAccount(mobile.getAccount());
                mItems.add(item);
            }
        }

        //5.邮箱头部信息.
        item = new ConsultCustomerInfoModifyItem(5);
        mItems.add(item);

        //6.邮箱信息.
        List<ConsultCustomerInformationAccount> emails = customerInfo.getEmails();
        if (emails != null && emails.size() > 0) {
            for (ConsultCustomerInformationAccount email : emails) {
                item = new ConsultCustomerInfoModifyItem(6);
                item.setAccountType(email.getType());
                item.setAccount(email.getAccount());
                mItems.add(item);
            }
        }

        //7.社交账户头部信息.
        item = new ConsultCustomerInfoModifyItem(7);
        mItems.add(item);

        //8.社交账户信息.
        List<ConsultCustomerInformationAccount> socialInfos = customerInfo.getSocialInfos();
        if (socialInfos != null && socialInfos.size() > 0) {
            for (ConsultCustomerInformationAccount socialInfo : socialInfos) {
                item = new ConsultCustomerInfoModifyItem(8);
                item.setAccountType(socialInfo.getType());
                item.setAccount(socialInfo.getAccount());
                mItems.add(item);
            }
        }

        //9.备注信息.
        item = new ConsultCustomerInfoModifyItem(9);
        item.setNote(customerInfo.getRemark());
        mItems.add(item);

        // One full refresh after every row is added.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选择客户的行业类型。
     * */
    private void selectIndustry(final int itemPosition) {
        if (industryDialog == null)
            industryDialog = new BottomSheetMenuDialog(mAct);
        // The chosen label string itself is stored on the row, not its index.
        final List<String> options =  Arrays.asList("金融","房产","保险","汽车","其他");
        industryDialog.setItems(options, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                String option = options.get(position);
                // itemPosition was captured when the dialog opened; the click writes into whatever
                // row sits at that index at click time.
                mItems.get(itemPosition).setIndustry(option);
                mAdapter.notifyDataSetChanged();
            }
        });
        industryDialog.show();
    }
    /**
     * 添加手机号码。
     * */
    private void addMobile(int itemPosition) {
        ConsultCustomerInfoModifyItem item = new ConsultCustomerInfoModifyItem(4);
        item.setAccountType("电话");
        // The new row goes directly after the row at itemPosition; if that is the mobile header at
        // index 2, it lands at index 3, first in the group. Only the default type label is set
        // here.
        mItems.add(itemPosition + 1, item);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 删除手机号码。
     * */
    private void removeMobile(int itemPosition) {
        // The adapter is told about the removal and about the shifted rows from itemPosition to
        // the end, with the count read from the adapter before mItems shrinks; the row leaves the
        // list only afterwards. For example, with an adapter count of 10 and itemPosition 4, the
        // changed range covers 6 rows.
        mAdapter.notifyItemRemoved(itemPosition);
        mAdapter.notifyItemRangeChanged(itemPosition, mAdapter.getItemCount()-itemPosition);
        mItems.remove(itemPosition);
    }

    /**
     * 选择手机号码类型。
     * */
    private void selectMobileType(final int itemPosition) {
        if (mobileTypeDialog == null)
            mobileTypeDialog = new BottomSheetMenuDialog(mAct);
        final List<String> options =  Arrays.asList("电话","工作","其他");
        mobileTypeDialog.setItems(options, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                String option = options.get(position);
                mItems.get(itemPosition).setAccountType(option);
                mAdapter.notifyDataSetChanged();
            }
        });
        mobileTypeDialog.show();
    }

    /**
     * 添加邮箱地址
     * */
    private void addEmail(int itemPosition) {
        ConsultCustomerInfoModifyItem item = new ConsultCustomerInfoModifyItem(6);
        // New email rows default to the first entry of the email type options.
        item.setAccountType("工作");
        mItems.add(itemPosition + 1, item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除邮箱地址
     * */
    private void removeEmail(int itemPosition) {
        // Same notify-then-remove sequence as removeMobile, applied to an email row.
        mAdapter.notifyItemRemoved(itemPosition);
        mAdapter.notifyItemRangeChanged(itemPosition, mAdapter.getItemCount()-itemPosition);
        mItems.remove(itemPosition);
    }

    /**
     * 选择邮箱类型。
     * */
    private void selectEmailType(final int itemPosition) {
        if (emailTypeDialog == null)
            emailTypeDialog = new BottomSheetMenuDialog(mAct);
        // Fewer choices than the mobile picker; the row stores whichever label is picked.
        final List<String> options =  Arrays.asList("工作","其他");
        emailTypeDialog.setItems(options, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                String option = options.get(position);
                mItems.get(itemPosition).setAccountType(option);
                mAdapter.notifyDataSetChanged();
            }
        });
        emailTypeDialog.show();
    }

    /**
     * 添加社交帐号。
     * */
    private void addSocial(int itemPosition) {
        ConsultCustomerInfoModifyItem item = new ConsultCustomerInfoModifyItem(8);
        // New social rows default to the first entry of the social type options.
        item.setAccountType("微信");
        mItems.add(itemPosition + 1, item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除社交账户。
     * */
    private void removeSocial(int itemPosition) {
        // Same notify-then-remove sequence as removeMobile, applied to a social account row.
        mAdapter.notifyItemRemoved(itemPosition);
        mAdapter.notifyItemRangeChanged(itemPosition, mAdapter.getItemCount()-itemPosition);
        mItems.remove(itemPosition);
    }

    /**
     * 选择社交账户账户。
     * */
    private void selectSocialType(final int itemPosition) {
        if (socialTypeDialog == null)
            socialTypeDialog = new BottomSheetMenuDialog(mAct);
        final List<String> options =  Arrays.asList("微信","QQ");
        socialTypeDialog.setItems(options, new BottomSheetMenuDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                String option = options.get(position);
                mItems.get(itemPosition).setAccountType(option);
                mAdapter.notifyDataSetChanged();
            }
        });
        socialTypeDialog.show();
    }

    /**
     * 保存客户信息。
     * */
    private void saveCustomerInfo() {
        // Rows are sorted back into groups by type; header rows 3, 5 and 7 fall through the switch
        // unused. One row each is expected for types 1, 2 and 9, and if more appeared the last one
        // would win.
        ConsultCustomerInfoModifyItem nameItem = null, industryItem = null, noteItem = null;
        ConsultCustomerInfoModifyItem tempItem;
        List<ConsultCustomerInfoModifyItem> mobileItems  = new ArrayList<>();
        List<ConsultCustomerInfoModifyItem> emailItems  = new ArrayList<>();
        List<ConsultCustomerInfoModifyItem> socialItems  = new ArrayList<>();
        for (ConsultCustomerInfoModifyItem item : mItems) {
            tempItem = item;
            switch (item.getType()) {
                case 1://姓名信息
                    nameItem = tempItem;
                    break;
                case 2://行业类型
                    industryItem = tempItem;
                    break;
                case 4://移动电话
                    mobileItems.add(tempItem);
                    break;
                case 6://邮箱
                    emailItems.add(tempItem);
                    break;
                case 8://社交账户
                    socialItems.add(tempItem);
                    break;
                case 9://客户备注信息
                    noteItem = tempItem;
                    break;
            }
        }
        Map<String,Object> params = new HashMap<>();
        // The username is sent even when every other field is absent.
        params.put("easeMobUserName", mEaseUseranme);
        if (nameItem != null) {
            params.put("lastName", nameItem.getLastName());
            params.put("firstName", nameItem.getFirstName());
            params.put("companyName", nameItem.getCompanyName());
        }
        if (industryItem != null) {
            params.put("industry", industryItem.getIndustry());
            // When the "其他" option is chosen the row's free-text industry replaces it, but only if
            // that text is non-empty; otherwise the label itself is sent.
            if (TextUtils.equals(industryItem.getIndustry(), "其他")) {
                if (!TextUtils.isEmpty(industryItem.getIndustryOther())) {
                    params.put("industry", industryItem.getIndustryOther());
                }
            }
        }
        // Indexed keys follow list order, so two mobile rows produce mobiles[0].type,
        // mobiles[0].account, mobiles[1].type and mobiles[1].account; removed rows leave no gaps
        // because indices are counted afresh here.
        for (int index = 0 ;index < mobileItems.size() ; index ++) {
            params.put("mobiles["+index+"].type", mobileItems.get(index).getAccountType());
            params.put("mobiles["+index+"].account", mobileItems.get(index).getAccount());
        }
        for (int index = 0 ;index < emailItems.size() ; index ++) {
            params.put("emails["+index+"].type", emailItems.get(index).getAccountType());
            params.put("emails["+index+"].account", emailItems.get(index).getAccount());
        }
        for (int index = 0 ;index < socialItems.size() ; index ++) {
            params.put("socialInfos["+index+"].type", socialItems.get(index).getAccountType());
            params.put("socialInfos["+index+"].account", socialItems.get(index).getAccount());
        }
        // A null note row leaves the remark key out of the map entirely.
        if (noteItem != null)
            params.put("remark", noteItem.getNote());

        showWaitDialog("正在保存…");
        // The request runs through the app's shared scheduler transformer; the wait dialog shown
        // just before is dismissed in both callbacks.
        App.getInstance().getKuaiGeApi().applyInquiryCustomer(RequestParameter.applyInquiryCustomer(params))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<String>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<String> stringBaseDataRequestInfo) {
                        dismissWaitDialog();
                        // Only this path reports RESULT_OK to the caller.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // On failure the screen stays open with the rows untouched, so saving can
                        // be tried again.
                        dismissWaitDialog();
                    }
                });
    }
}
