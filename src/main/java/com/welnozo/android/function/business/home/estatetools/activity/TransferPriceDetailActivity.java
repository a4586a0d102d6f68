/*
 * Shows the transfer price and tax details of one property record, identified by an id passed in
 * the starting Intent. onCreate reads that id and sets up the toolbar and click handlers. Each
 * onResume fetches the record through the app's API; on success it stores the record in info and
 * calls refreshUI. refreshUI shows either the itemised tax result or, when there is none, the
 * calculate entry that opens TransferPriceCalculateActivity with values copied from info.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.TransferPriceDetailInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 过户价/税费详情
 */
public class TransferPriceDetailActivity extends SwipeBackActivity {

	/**
	 * TransferPriceDetailActivity$$ViewBinder fills each field from its R.id and rejects any view
	 * whose type differs from the declared one.
	 */
	@Bind(R.id.tv_obligee)
	HandyTextView tvObligee;
	@Bind(R.id.tv_identityNo)
	HandyTextView tvIdentityNo;
	@Bind(R.id.tv_estateType)
	HandyTextView tvEstateType;
	@Bind(R.id.tv_estateNo)
	HandyTextView tvEstateNo;
	@Bind(R.id.tv_transferprice)
	HandyTextView tvTransferprice;
	@Bind(R.id.chtv_calcuTransferPrice)
	CheckedTextView chtvCalcuTransferPrice;
	@Bind(R.id.layout_calculate)
	FrameLayout layoutCalculate;
	@Bind(R.id.tv_total_price)
	HandyTextView tvTotalPrice;
	@Bind(R.id.tv_verify)
	HandyTextView tvVerify;
	@Bind(R.id.tv_incomeTaxHs)
	HandyTextView tvIncomeTaxHs;
	@Bind(R.id.tv_landTax)
	HandyTextView tvLandTax;
	@Bind(R.id.tv_deedTax)
	HandyTextView tvDeedTax;
	@Bind(R.id.tv_tranFees)
	HandyTextView tvTranFees;
	@Bind(R.id.tv_regFees)
	HandyTextView tvRegFees;
	@Bind(R.id.tv_applique)
	HandyTextView tvApplique;
	@Bind(R.id.layout_calculate_result)
	LinearLayout layoutCalculateResult;
	@Bind(R.id.scroll_transferPriceDetail)
	ScrollView scrollTransferPriceDetail;
	@Bind(R.id.tool_bar_btn_back)
	RelativeLayout toolBarBtnBack;
	@Bind(R.id.tool_bar_btn_close)
	RelativeLayout toolBarBtnClose;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.v_divider)
	View vDivider;
	public static final String TRANSFER_PRICE_ID = "transferPriceId";
	/**
	 * Last record received from the server. It is null until the first successful response and is
	 * replaced on each later one.
	 */
	private TransferPriceDetailInfo info;
	/**
	 * Left null when the Intent carried no id. In that case requestTransferPrice hides the content
	 * and shows a toast instead of querying.
	 */
	private String transferPriceId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initData();
		initView();
		initEvent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The query runs on every resume, so the record is reloaded when the user returns from
		// TransferPriceCalculateActivity.
		requestTransferPrice();
	}

	protected void initData() {
		if (getIntent().getStringExtra(TRANSFER_PRICE_ID) != null) {
			transferPriceId = getIntent().getStringExtra(TRANSFER_PRICE_ID);
		}
	}

	protected void initView() {
		title.setText("过户价/税费详情");
		toolBarBtnClose.setVisibility(View.VISIBLE);
		vDivider.setVisibility(View.GONE);
	}

	protected void initEvent() {
		toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        toolBarBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				MainActivity.goToHomeCurrentPage(mAct);
            }
        });
		chtvCalcuTransferPrice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TransferPriceDetailActivity.this, TransferPriceCalculateActivity.class);
				// The id and residence type are turned into Strings by prefixing "". All four
				// values come from info, so this handler depends on a record having been loaded.
				intent.putExtra("id", "" + info.getId());
				intent.putExtra("obligee", info.getObligee());
				intent.putExtra("estateType", info.getEstateType());
				intent.putExtra("residenceType", "" + info.getResidenceType());
				startActivity(intent);
			}
		});
	}

	private void refreshUI() {
		scrollTransferPriceDetail.setVisibility(View.VISIBLE);
		// Type 1 shows the result layout and hides the calculate entry. Any other value does the
		// reverse and leaves the tax lines untouched.
		if (1 == info.getType()) {//已计算，则显示计算结果布局
			layoutCalculate.setVisibility(View.GONE);
			layoutCalculateResult.setVisibility(View.VISIBLE);

			String tax = info.getTax();
			// tax holds two amounts split at the first "~". For example, "1200~1500" gives tax_hd
			// "1200" and tax_hs "1500". Without a "~", the total, comparison and income tax lines
			// keep their previous text.
			if (tax.contains("~")) {
				int index = tax.indexOf("~");
				String tax_hd = tax.substring(0, index);
				String tax_hs = tax.substring(index + 1, tax.length());

				// The branch is chosen by comparing the two income tax figures. With incomeTax 300
				// and incomeTaxHs 500 the first branch runs: the total shows 1200 and the
				// alternative shows 1500. Equal figures also take this branch.
				if (info.getIncomeTax() <= info.getIncomeTaxHs()) {//选择核定过户
					tvTotalPrice.setText("税费合计：" + StringUtil.addComma(tax_hd) + "元（核定）");
					tvVerify.setText("核实：" + StringUtil.addComma(tax_hs) + "元，核定税费较低，建议您过户时选择勾选核定过户");
					tvIncomeTaxHs.setText("个税：" + StringUtil.addComma(String.valueOf(info.getIncomeTax())) + "元（核定）");
				} else {//选择核实过户
					tvTotalPrice.setText("税费合计：" + StringUtil.addComma(tax_hs) + "元（核实）");
					tvVerify.setText("核定：" + StringUtil.addComma(tax_hd) + "元，核实税费较低，建议您过户时选择勾选核实过户");
					tvIncomeTaxHs.setText("个税：" + StringUtil.addComma(String.valueOf(info.getIncomeTaxHs())) + "元（核实）");
				}
			}
			tvLandTax.setText("增值税：" + StringUtil.addComma(String.valueOf(info.getLandTax())) + "元");
			tvDeedTax.setText("契税：" + StringUtil.addComma(String.valueOf(info.getDeedTax())) + "元");
			tvTranFees.setText("交易手续税：" + StringUtil.addComma(String.valueOf(info.getTranFees())) + "元");
			tvRegFees.setText("登记费：" + StringUtil.addComma(String.valueOf(info.getRegFees())) + "元");
			tvApplique.setText("贴花：" + StringUtil.addComma(String.valueOf(info.getApplique())) + "元");
		} else {
			layoutCalculate.setVisibility(View.VISIBLE);
			layoutCalculateResult.setVisibility(View.GONE);
		}

		tvObligee.setText(info.getObligee());
		tvIdentityNo.setText(info.getIdentityNo());
		tvEstateType.setText(info.getEstateType());
		tvEstateNo.setText(info.getEstateNo());
		tvTransferprice.setText(StringUtil.addComma(String.valueOf(info.getTransferPrice())));
	}

	private void requestTransferPrice() {
		// Without an id no request is made.
		if (transferPriceId == null) {
			showToast("暂无税费详情");
			scrollTransferPriceDetail.setVisibility(View.GONE);
			return;
		}
		App.getInstance().getKuaiGeApi().queryTransferPriceDetail(RequestParameter.transferPriceDetail(transferPriceId))
				.compose(App.getInstance().applySchedulers())
				.subscribe(new MySubscriber<BaseDataRequestInfo<TransferPriceDetailInfo>>() {
					@Override
					protected void onMyNext(BaseDataRequestInfo<TransferPriceDetailInfo> info) {
						// A null response is ignored silently, while a response without data shows
						// the failure toast. Only non-null data replaces the field and redraws the
						// screen.
						if (info == null) {
							return;
						}
						if (info.getData() != null) {
							// The qualified name is needed because the parameter info shadows the
							// field.
							TransferPriceDetailActivity.this.info = info.getData();
							refreshUI();
						} else {
							showToast("查询失败");
						}
					}

					@Override
					public void onError(Throwable e) {
						// On error the previous info and screen stay as they were.
						super.onError(e);
						showToast("查询失败");
					}
				});
	}

	@Override
	protected int getLayoutResID() {
		// Layout of this screen. Every id bound above must exist in it, or binding fails.
		return R.layout.activity_transferprice_detail;
	}
}
