/*
 * Connects CertificationActivity's view fields to the views in its layout and sends two clicks to
 * its onClick. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on target. unbind nulls the same fields. The confirm button is looked up once and used
 * both for its field and for its click listener. The back button gets only a listener. Both
 * listeners forward the clicked view to target.onClick, which branches on the view id.
 */
package com.welnozo.android.function.business.personal;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView reports the quoted description when the id is missing from the layout,
        // and castView reports it when the view is not of the field's type, so the layout must
        // keep these ids and types.
        target.tvHeaderTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.llLayoutHeaderNotYet = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_header_not_yet, "field 'llLayoutHeaderNotYet'"), R.id.ll_layout_header_not_yet, "field 'llLayoutHeaderNotYet'");
        target.llLayoutHeaderDone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_header_done, "field 'llLayoutHeaderDone'"), R.id.ll_layout_header_done, "field 'llLayoutHeaderDone'");
        target.etName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.etIdCardNo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_id_card_no, "field 'etIdCardNo'"), R.id.et_id_card_no, "field 'etIdCardNo'");
        target.tvIdCardNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_id_card_no, "field 'tvIdCardNo'"), R.id.tv_id_card_no, "field 'tvIdCardNo'");
        target.etBankCard = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_bank_card, "field 'etBankCard'"), R.id.et_bank_card, "field 'etBankCard'");
        target.tvBankCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard'"), R.id.tv_bank_card, "field 'tvBankCard'");
        // Although named like a text view, this field is cast to EditText, and the activity reads
        // it as an input, so the layout view must stay an EditText.
        target.tvMobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        // A single lookup serves both the field and the click listener, which is why the
        // description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'ctvBtnConfirm' and method 'onClick'");
        target.ctvBtnConfirm = (CheckedTextView) finder.castView(view, R.id.btn_confirm, "field 'ctvBtnConfirm'");
        // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
        // quick double tap on confirm submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutBankCard = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bank_card, "field 'layoutBankCard'"), R.id.layout_bank_card, "field 'layoutBankCard'");
        target.layoutMobile = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_mobile, "field 'layoutMobile'"), R.id.layout_mobile, "field 'layoutMobile'");
        ((View) finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the thirteen fields assigned in bind are cleared here; click listeners stay on the
        // views.
        target.tvHeaderTitle = null;
        target.llLayoutHeaderNotYet = null;
        target.llLayoutHeaderDone = null;
        target.etName = null;
        target.tvName = null;
        target.etIdCardNo = null;
        target.tvIdCardNo = null;
        target.etBankCard = null;
        target.tvBankCard = null;
        target.tvMobile = null;
        target.ctvBtnConfirm = null;
        target.layoutBankCard = null;
        target.layoutMobile = null;
    }
}
