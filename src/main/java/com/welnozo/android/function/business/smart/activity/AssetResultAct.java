/*
 * Shows the loan products matched for a smart-match request, lets the user edit the loan amount,
 * change the sort order and select products, and then save the match or go on to batch apply.
 * onCreate reads the intent extras and then takes one of two paths: a record opened from history
 * first fetches its detail, which fills type, product ids, name, hint and amount and then requests
 * products, while a fresh match requests products directly. Each product request sends the sort
 * sequence, type, ids, the amount typed in the EditText, the region code and matchNo. Hiding the
 * keyboard, picking a sort order or retrying after an error sends a new request. A successful save
 * stores the server's matchNo and reloads the detail, which in turn reloads the products.
 */
package com.welnozo.android.function.business.smart.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.addition.RoleHelper;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.pretrial.activity.BatchPretrialApplyAct500;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.smart.adapter.AssetResultAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.MatchRecordDetail;
import com.welnozo.android.request.bean.SmartResultInfo;
import com.welnozo.android.request.bean.StringResultInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.AnalyticsUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 命中结果列表
 */
public class AssetResultAct extends SwipeBackActivity implements IkeyBoardCallback {

  @Bind(R.id.ab_action) TextView abAction;

  @Bind(com.welnozo.android.R.id.title) TextView title;
  // 贷款方案命名
  private Dialog inputNameDialog;
  /**
   * Set when the naming dialog opens and cleared by its dismiss listener; while it is true, hiding
   * the keyboard does not reload the products.
   */
  private boolean hasInputDialogShowing = false;

  @Bind(R.id.v_divider) View vDividerOfTitleBar;

  @Bind(com.welnozo.android.R.id.et_loan_amount) EditText etLoanAmount;

  @Bind(com.welnozo.android.R.id.rv_result) RecyclerView rvResult;

  @Bind(com.welnozo.android.R.id.btn_change_sequence) FrameLayout btnChangeSequence;
  @Bind(com.welnozo.android.R.id.tv_change_sequence) TextView tvChangeSequence;

  @Bind(com.welnozo.android.R.id.text_tip) TextView textTip;

  @Bind(com.welnozo.android.R.id.btn_batch_pretrial) CheckedTextView btnBatchPretrial;
  @Bind(com.welnozo.android.R.id.tv_reset) TextView tvReset;

  @Bind(com.welnozo.android.R.id.status_view) StatusView mStatusView;
  @Bind(com.welnozo.android.R.id.data_empty_view) DataEmptyView mDataEmptyView;
  @Bind(com.welnozo.android.R.id.content_parent) ConstraintLayout contentParent;
  @Bind(com.welnozo.android.R.id.cl_layout_footer) ConstraintLayout clLayoutFooter;

  // 数据
  private AssetResultAdapter mAdapter;
  /**
   * updateRecyclerView clears and refills this one instance rather than replacing it; the item
   * click handler indexes into it by adapter position.
   */
  private List<LoanProduct> mProductList;
  /**
   * Refreshed from the adapter on each selection change; getCheckProductIds reads the adapter
   * itself instead of this list.
   */
  private List<LoanProduct> mCheckedProductList;

  // 页面传输数据
  private int productType; // 产品类型
  private String productIds;//产品ID数组
  private Map<String, Object> matchInfos;//命中规则信息
  private String matchNo; //命中记录编号
  private String mLoanPlanName; //贷款方案名称
  private String matchHint; //命中描述
  /**
   * Together with fromRecord, this decides whether the action button saves the match or re-matches
   * it.
   */
  private boolean hasSaveRecord;//是否已经保存了该方案
  private boolean isKeyboardShowing = false;//键盘显示状态
  /**
   * Takes the values 0 to 3 from the sort dialog and is sent with every product request and every
   * save.
   */
  private int sequence = 0;//产品排序方式
  private String mRegionCode;//地区编码

  private Dialog assetSequenceDialog;//贷款排序弹窗

  //页面功能标记
  private boolean fromRecord;//是否是记录跳转页面

  @OnClick({
      R.id.ab_action,
      com.welnozo.android.R.id.btn_batch_pretrial,
      com.welnozo.android.R.id.btn_change_sequence,
      com.welnozo.android.R.id.btn_back,
      com.welnozo.android.R.id.tv_reset,
  }) @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ab_action: {//保存
        // Once the match is saved or was opened from history, the button re-matches through
        // CustomerAssetAct with the current amount instead of saving again.
        if (fromRecord || hasSaveRecord) {
          CustomerAssetAct.startActFromReAsset(mAct, productType, matchNo, getLoanAmount());
        } else {
          // 专家可以填写方案名称
          if (RoleHelper.isExpert()){
            // The dialog's onEnsure callback performs the save with the entered name; the flag
            // keeps a keyboard-hidden event from reloading products while the dialog is being
            // typed into.
            inputNameDialog.show();
            hasInputDialogShowing = true;
          }else {
            saveLoanMatchRecord(null,false);
          }
        }
        break;
      }
      case com.welnozo.android.R.id.btn_batch_pretrial: {//批量申请
        // The save runs first with isContinue set, and its success callback opens the batch apply
        // page.
        saveLoanMatchRecord(null,true);
        break;
      }
      case com.welnozo.android.R.id.btn_change_sequence: {//切换产品排序方式
        showAssetSequenceDialog();
        break;
      }
      case com.welnozo.android.R.id.btn_back: {//返回
        finish();
        break;
      }
      case com.welnozo.android.R.id.tv_reset:{//重置
        // The reset link is only ever made visible for experts, so restoring the expert label with
        // the fixed maximum of 5 matches what was shown before.
        if (mAdapter != null){
          mAdapter.unSelectAll();
          tvReset.setVisibility(View.GONE);
          btnBatchPretrial.setChecked(false);
          btnBatchPretrial.setEnabled(false);
          btnBatchPretrial.setText(String.format("批量申请 (%1$d/%2$d)", 0, 5));
        }
        break;
      }
      default:
    }
  }

  /**
   * When productIds is empty, the method shows a toast and returns without starting anything.
   * matchInfos travels as a JSON string under "map", and initVar parses it back into a Map.
   */
  public static void startAct(Context mAct, int productType, String productIds,
      String matchNo, Map<String, Object> matchInfos) {
    Intent intent = new Intent(mAct, AssetResultAct.class);
    intent.putExtra("productType", productType);
    if (TextUtils.isEmpty(productIds)) {
      Toast.makeText(mAct, "产品列表不能为空~", Toast.LENGTH_SHORT).show();
      return;
    }
    intent.putExtra("productIds", productIds);
    intent.putExtra("matchNo", matchNo);
    if (matchInfos != null) {
      intent.putExtra("map", JSONObject.toJSONString(matchInfos));
    }
    mAct.startActivity(intent);
  }

  /**
   * Record mode passes only matchNo, so productType reads -1 until the record detail arrives.
   */
  public static void startActFromRecord(Context mAct, String matchNo) {
    Intent intent = new Intent(mAct, AssetResultAct.class);
    intent.putExtra("matchNo", matchNo);
    intent.putExtra("fromRecord", true);
    mAct.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This registration delivers onKeyBoardShow and onKeyBoardHidden and is undone in onDestroy.
    KeyBoardEventBus.getDefault().register(this);
    // initVar creates mAdapter and inputNameDialog, which initView and registerListener then use.
    // It can also write to etLoanAmount, so the views must already be bound at this point.
    initVar();
    initView();
    registerListener();
    if (fromRecord) {//历史记录
      requestMatchRecordDetail();
    } else {
      requestProduct();
    }
  }

  @Override protected int getLayoutResID() {
    return com.welnozo.android.R.layout.activity_asset_result;
  }

  @Override protected void onPause() {
    // The "跳出" count is sent only when the activity is actually finishing, not on an ordinary
    // pause.
    if (isFinishing() && isNeedAnalytic) {
      notifyIsAnalyticed();
      AnalyticsUtil.getInstance().analyticCount(this,"SmartMatch","跳出");
    }
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    KeyBoardEventBus.getDefault().unregister(this);
  }

  @Override public void onKeyBoardShow() {
    isKeyboardShowing = true;
  }

  @Override public void onKeyBoardHidden() {
    // This acts only after a show event, so a stray hidden event does not send a request. A typed
    // amount is applied by re-requesting the products, and focus then moves to contentParent so
    // the EditText loses it.
    if (isKeyboardShowing) {
      isKeyboardShowing = false;
      changeLoanAmount();
      contentParent.requestFocus();
    }
  }

  private void initVar() {
    Intent intent = getIntent();
    productType = intent.getIntExtra("productType", -1);
    productIds = intent.getStringExtra("productIds");
    matchNo = intent.getStringExtra("matchNo");
    fromRecord = intent.getBooleanExtra("fromRecord", false);

    String map = intent.getStringExtra("map");
    if (!TextUtils.isEmpty(map)) {
      matchInfos = JSONObject.parseObject(map, Map.class);
      // Calling toString before Double.valueOf accepts the amount whether the JSON held it as a
      // number or as a string; non-numeric text throws NumberFormatException.
      if (matchInfos != null && matchInfos.get("loanAmount") != null) {
        setupLoanAmount(Double.valueOf(matchInfos.get("loanAmount").toString()));
      }
    }

    mRegionCode = SpManager.getInstance().getLocationCityCode();

    mProductList = new ArrayList<>();
    mAdapter = new AssetResultAdapter(this);

    //方案名称弹窗
    inputNameDialog = AlertUtils.commonSingleLineInputDialog(mAct, "请输入贷款方案名称", "", "确定", "请输入贷款方案名称",0,
        new AlertUtils.SingleInputCallback() {
          @Override public void onEnsure(String content) {
            if (TextUtils.isEmpty(content)) {
              //提示
              showToast("请输入贷款方案名称");
            } else {
              //保存，匹配历史
              saveLoanMatchRecord(content,false);
            }
          }
        });

  }

  private void initView() {
    vDividerOfTitleBar.setVisibility(View.GONE);
    abAction.setVisibility(View.VISIBLE);
    setupMatchInfo();
    rvResult.setLayoutManager(new LinearLayoutManager(this));
    rvResult.setFocusable(false);
    rvResult.setNestedScrollingEnabled(false);
    rvResult.setAdapter(mAdapter);

    // Both roles start with the reset link hidden. Experts see a fixed maximum of 5, for example
    // "批量申请 (0/5)", while others see the product total, which starts at 0 and is filled in by
    // updateConfirmButtonStatus.
    if (RoleHelper.isExpert()) {
      tvReset.setVisibility(View.GONE);
      btnBatchPretrial.setText(String.format("批量申请 (%1$d/%2$d)", 0, 5));
    } else {
      tvReset.setVisibility(View.GONE);
      btnBatchPretrial.setText(String.format("我想申请 (%1$d/%2$d)", 0, 0));
    }
  }

  private void registerListener() {
    mAdapter.setOnItemClickListener(new AssetResultAdapter.OnItemClickListener() {

      @Override
      public void onClickItem(int position, View v) {
        LoanProduct product = mProductList.get(position);
        ProductDetailAct500.startFromSmart(mAct, product.getProductId());
      }

      @Override
      public void onSelectItem(boolean checked, int position, View v) {
        updateConfirmButtonStatus();
      }
    });

    inputNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        hasInputDialogShowing = false;
      }
    });
  }

  private void setupLoanAmount(double loanAmount) {
    // Moving the selection to the end of the formatted text puts the cursor after the last digit,
    // so further typing appends to the amount.
    etLoanAmount.setText(StringUtil.formatMoneyNoSeparator(loanAmount));
    etLoanAmount.setSelection(etLoanAmount.getText().toString().length());
  }

  private void setupMatchInfo() {
    String titleStr = "贷款方案";
    // Types 0, 1 and 2 pick a specific title; any other value, including the -1 of record mode
    // before its detail loads, keeps "贷款方案".
    if (productType == 0) {
      titleStr = "信用贷款方案";
    } else if (1 == productType) {
      titleStr = "房抵贷款方案";
    } else if (2 == productType) {
      titleStr = "车抵贷款方案";
    }

    // A saved plan name, when present, replaces the type-based title.
    if (TextUtils.isEmpty(mLoanPlanName)) {
      title.setText(titleStr);
    } else {
      title.setText(mLoanPlanName);
    }
    // 未保存时显示保存，否则显示重新匹配
    if (fromRecord || hasSaveRecord) {
      abAction.setText("重新匹配");
      resetTitleSize(false);
    } else {
      abAction.setText("保存");
      resetTitleSize(true);
    }
    textTip.setText(matchHint);
  }

  private void resetTitleSize(boolean isBig) {
    if (isBig) {
      title.setPadding(0, 0, 0, 0);
    } else {
      title.setPadding(60, 0, 60, 0);
    }
  }

  private void requestMatchRecordDetail() {
    App.getInstance()
        .getKuaiGeApi()
        .getMatchRecordDetail(RequestParameter.getMatchRecordDetail(matchNo))
        .compose(App.getInstance().applySchedulers())
        .subscribe(new BaseSubscriber<BaseDataRequestInfo<MatchRecordDetail>>() {
          @Override public void onSuccess(BaseDataRequestInfo<MatchRecordDetail> result) {
            // When data is null, no products are requested, but the title and button are still
            // refreshed.
            if (result.getData() != null) {
              // 更新参数
              productType = result.getData().getProductType();
              mLoanPlanName = result.getData().getCustName();
              matchHint = result.getData().getMatchHint();
              productIds = result.getData().getProductIds();

              // getLoanAmount reads the EditText, so the amount must be written here before
              // requestProduct runs, or the request would carry the old amount.
              setupLoanAmount(result.getData().getLoanAmount());

              // 请求产品列表数据
              requestProduct();
            }

            setupMatchInfo();
          }

          @Override public void onFailed(BaseResutInfo otherResult) {
            dismissWaitDialog();
            showNetworkErrorView();
          }
        });
  }

  private void requestProduct() {
    // The wait dialog is dismissed on both the success path and the error path.
    showWaitDialog();

    App.getInstance()
        .getKuaiGeApi()
        .getIntelligentMatchFilterLoanProducts(
            RequestParameter.getIntelligentMatchFilterLoanProducts(sequence, productType, productIds,
                getLoanAmount(), mRegionCode,matchNo))
        .compose(App.getInstance().applySchedulers())
        .filter(new isFunc1Success(this))
        .subscribe(new MySubscriber<SmartResultInfo>() {
          @Override protected void onMyNext(SmartResultInfo smartResultInfo) {
            mStatusView.hide();
            bindView(smartResultInfo);

            dismissWaitDialog();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            dismissWaitDialog();
            showNetworkErrorView();
          }
        });
  }

  private void saveLoanMatchRecord(String customerName, final boolean isContinue) {
    // The save starts from a copy of the original match info, and the puts below override its
    // keys; for example, a loanAmount from matchInfos is replaced by the amount currently in the
    // EditText.
    Map<String, Object> infos = new HashMap<>();
    if (matchInfos != null) {
      infos.putAll(matchInfos);
    }
    if (!TextUtils.isEmpty(customerName)){
      infos.put("custName", customerName);// 客户名称
    }
    // When nothing is checked, the key is left out, not sent as an empty string.
    if (!TextUtils.isEmpty(getCheckProductIds())){
      infos.put("checkProductIds", getCheckProductIds());
    }
    if (!TextUtils.isEmpty(matchNo)){
      infos.put("matchNo", matchNo);//命中编号
    }
    infos.put("finish", true);//命中已完成标记
    infos.put("loanAmount", getLoanAmount());//贷款额
    infos.put("productIds", productIds);//产品id串
    infos.put("productType", productType);//贷款产品类型
    infos.put("sequence", sequence);//添加产品排序方式
    infos.put("matchHint", matchHint);//添加：规则描述
    infos.put("regionCode",mRegionCode);//地区编码

    showWaitDialog("正在保存…");
    App.getInstance()
        .getKuaiGeApi()
        .saveLoanMatchRecord(RequestParameter.saveLoanMatchRecord(infos))
        .compose(App.getInstance().applySchedulers())
        .subscribe(new BaseSubscriber<StringResultInfo>() {
          @Override public void onSuccess(StringResultInfo result) {
            dismissWaitDialog();
            // setupMatchInfo runs again in the detail callback, and this flag switches the action
            // button to "重新匹配".
            hasSaveRecord = true;

            if (null != result) {
              // The server returns the record's matchNo, which replaces the current one; the
              // detail reload then refreshes the title, hint and product list under that number.
              matchNo = result.getData();
              // 更新参数
              requestMatchRecordDetail();
            }

            // With isContinue set, the batch apply page opens with the checked ids and the new
            // matchNo; otherwise only a toast is shown.
            if (isContinue){
              commitSmartConsult();
            }else {
              showToast("保存成功");
            }
          }

          @Override public void onFailed(BaseResutInfo otherResult) {
            dismissWaitDialog();
          }
        });
  }

  private void showNetworkErrorView() {
    mStatusView.showError(new StatusView.Button.OnClickListener() {
      @Override
      public void onClick() {
        // Retry repeats the same loading path that onCreate chose.
        if (fromRecord) {
          requestMatchRecordDetail();
        } else {
          requestProduct();
        }
      }
    });
  }

  private void bindView(SmartResultInfo smartResultInfo) {
    // A null response or null data shows the empty message and leaves the current list and tip
    // unchanged.
    if (smartResultInfo != null && smartResultInfo.getData() != null) {
      List<LoanProduct> productList = smartResultInfo.getData().getProducts();

      matchHint = smartResultInfo.getData().getHint();
      if (!TextUtils.isEmpty(matchHint)){
        textTip.setText((matchHint));
        textTip.setVisibility(View.VISIBLE);
      }else {
        textTip.setVisibility(View.GONE);
      }

      //刷新列表
      updateRecyclerView(productList);
    } else {
      mDataEmptyView.show("该城市暂无匹配到的产品");
    }
  }

  private void updateRecyclerView(List<LoanProduct> productList) {
    // A null product list leaves mProductList empty, and the empty view is then shown.
    mProductList.clear();
    if (productList != null) {
      mProductList.addAll(productList);
    }
    mAdapter.setData(mProductList);
    updateConfirmButtonStatus();

    if (mProductList.size() == 0) {
      mDataEmptyView.show(getString(com.welnozo.android.R.string.prompt_asset_result_empty_tip));
    } else {
      mDataEmptyView.hide();
    }
  }

  private void updateConfirmButtonStatus() {
    mCheckedProductList = mAdapter.getCheckedProducts();

    // For example, with 2 of 8 products checked an expert sees "批量申请 (2/5)" and others see "我想申请
    // (2/8)". The button is enabled only when at least one product is checked, and the reset link
    // appears only for experts.
    int chooseCount = mCheckedProductList != null ? mCheckedProductList.size() : 0;
    int totalCount = mProductList != null ? mProductList.size() : 0;

    if (RoleHelper.isExpert()) {
      btnBatchPretrial.setText(String.format("批量申请 (%1$d/%2$d)", chooseCount, 5));
    } else {
      btnBatchPretrial.setText(String.format("我想申请 (%1$d/%2$d)", chooseCount, totalCount));
    }

    if (chooseCount > 0) {
      btnBatchPretrial.setChecked(true);
      btnBatchPretrial.setEnabled(true);
      if (RoleHelper.isExpert()){
        tvReset.setVisibility(View.VISIBLE);
      }else {
        tvReset.setVisibility(View.GONE);
      }
    } else {
      btnBatchPretrial.setChecked(false);
      btnBatchPretrial.setEnabled(false);
      tvReset.setVisibility(View.GONE);
    }
  }

  // 获得勾选的产品id
  private String getCheckProductIds() {
    List<LoanProduct> productList = mAdapter.getCheckedProducts();

    // Ids are joined with commas, so ids 12 and 34 give "12,34"; with no checked products the
    // result is an empty string.
    StringBuilder builder = new StringBuilder();
    if (null != productList) {
      int index = 0;
      for (LoanProduct product : productList) {
        if (index > 0) {
          builder.append(",");
        }
        builder.append(String.valueOf(product.getProductId()));
        index++;
      }
    }

    return builder.toString();
  }

  /**
   * 获得 输入的 贷款额
   */
  private double getLoanAmount() {
    String amountStr = etLoanAmount.getText().toString().trim();
    // An empty field or a lone "." counts as 0.0; other text that is not a number, such as
    // "1.2.3", makes Double.valueOf throw NumberFormatException.
    if (TextUtils.isEmpty(amountStr) || TextUtils.equals(amountStr, ".")) {
      return 0.0;
    } else {
      return Double.valueOf(amountStr);
    }
  }

  /**
   * 更改 贷款金额
   */
  private void changeLoanAmount() {
    // The keyboard closing for the naming dialog must not reload the list, so the request is
    // skipped while that dialog is open.
    if (hasInputDialogShowing){
      return;
    }

    requestProduct();
  }

  /**
   * 提交智能匹配问询
   */
  private void commitSmartConsult() {
    // The wait dialog is shown just before the batch apply page is launched; this method does not
    // dismiss it.
    showWaitDialog("请稍候…");
    BatchPretrialApplyAct500.startAct(mAct, getCheckProductIds(), matchNo);
  }

  /**
   *  显示产品排序弹窗
   */
  private void showAssetSequenceDialog() {
    // The dialog is built once and shown again on later clicks, so the listener below stays
    // attached for the life of the activity.
    if (assetSequenceDialog == null) {
      assetSequenceDialog = AlertUtils.assetSequenceDialog(this, 0, new RadioGroup.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(RadioGroup radioGroup, int id) {
          // The four sort buttons map to sequence 0 to 3, and any other id falls back to 0. Each
          // choice updates the label, reloads the products with the new order and then closes the
          // dialog.
          switch (id) {
            case com.welnozo.android.R.id.btn_sort_01:
              tvChangeSequence.setText(getString(com.welnozo.android.R.string.smart_asset_result_sequence_tab_01));
              sequence = 0;
              break;
            case com.welnozo.android.R.id.btn_sort_02:
              tvChangeSequence.setText(getString(com.welnozo.android.R.string.smart_asset_result_sequence_tab_02));
              sequence = 1;
              break;
            case com.welnozo.android.R.id.btn_sort_03:
              tvChangeSequence.setText(getString(com.welnozo.android.R.string.smart_asset_result_sequence_tab_03));
              sequence = 2;
              break;
            case com.welnozo.android.R.id.btn_sort_04:
              tvChangeSequence.setText(getString(com.welnozo.android.R.string.smart_asset_result_sequence_tab_04));
              sequence = 3;
              break;
            default:
              tvChangeSequence.setText(getString(com.welnozo.android.R.string.smart_asset_result_sequence_tab_01));
              sequence = 0;
              break;
          }

          requestProduct();
          assetSequenceDialog.dismiss();
        }
      });
    }
    assetSequenceDialog.show();
  }
}
