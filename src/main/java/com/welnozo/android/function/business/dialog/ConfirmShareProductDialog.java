/*
 * Shows a confirmation dialog that summarises a receiver and a loan product, and reports
 * confirmation through Callback. setData fills the bound views from a ProductDetail. It falls back
 * to default texts and zeros when the detail, its product or its policy is missing. The confirm
 * button calls onEnsure and then dismisses, while cancel only dismisses. setData writes to the
 * bound views, so findView must have run first.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductPolicy;
import com.welnozo.android.utils.StringUtil;

public class ConfirmShareProductDialog extends BaseDialog {
  @Bind(R.id.tv_receiver)
  TextView tvReceiver;
  @Bind(R.id.iv_agency_logo)
  ImageView ivAgencyLogo;
  @Bind(R.id.tv_product_name)
  TextView tvProductName;
  @Bind(R.id.tv_rate)
  TextView tvRate;
  @Bind(R.id.tv_amount)
  TextView tvAmount;
  @Bind(R.id.tv_product_description)
  TextView tvProductDescription;
  @Bind(R.id.btn_cancel)
  TextView btnCancel;
  @Bind(R.id.btn_ensure)
  TextView btnEnsure;

  private Callback mCallback;

  public ConfirmShareProductDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void findView(Dialog view) {
    ButterKnife.bind(this, view);
  }

  @Override
  protected void setupView() {
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });

    btnEnsure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mCallback != null) {
          mCallback.onEnsure();
        }
        dismiss();
      }
    });
  }

  public void setCallback(Callback callback) {
    mCallback = callback;
  }

  public void setData(String receiver, ProductDetail detail) {
    // These defaults apply when detail, product or policy is null. With detail null, the name line
    // reads 机构_产品 and the rate reads 0.0%.
    String logoUrl = "";
    String productName = "产品";
    double rate = 0;
    double amountgt = 0;
    double amountlt = 0;
    String agencyName = "机构";
    String productDesc = "产品简介";

    if (detail != null) {
      LoanProduct product = detail.getProduct();
      ProductPolicy policy = detail.getElement();
      if (product != null) {
        logoUrl = product.getLoanAgencyIcon();
        productName = product.getProductName();
        agencyName = product.getLoanAgencyName();
        productDesc = product.getProductDesc();
      }
      if (policy != null) {
        // Only getRategt feeds the rate text, while the amount text uses both amount bounds.
        rate = policy.getRategt();
        amountgt = policy.getAmountgt();
        amountlt = policy.getAmountlt();
      }
    }

    tvReceiver.setText(receiver);
    // If the logo cannot be loaded, Glide falls back to icon_default_agency_avatar.
    Glide.with(getContext())
        .load(logoUrl)
        .error(R.mipmap.icon_default_agency_avatar)
        .into(ivAgencyLogo);
    tvProductName.setText(String.format("%1$s_%2$s", agencyName, productName));
    // String.valueOf keeps Java's double formatting, so 12.5 becomes 12.5% and 3 becomes 3.0%. The
    // %% emits the literal percent sign.
    tvRate.setText(String.format("%1$s%%", String.valueOf(rate)));
    // Both amount bounds go through StringUtil.formatMoney and are joined with a tilde, followed
    // by the 万 unit.
    tvAmount.setText(
        String.format("%1$s~%2$s万",
            StringUtil.formatMoney(amountgt),
            StringUtil.formatMoney(amountlt)));
    tvProductDescription.setText(productDesc);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_confirm_share_product;
  }

  public interface Callback {
    void onEnsure();
  }
}
