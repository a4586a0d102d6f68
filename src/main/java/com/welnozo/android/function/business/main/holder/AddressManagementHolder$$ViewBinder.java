/*
 * Connects an AddressManagementHolder to its row layout by looking up six required views and
 * storing them in the holder's fields; unbind clears the same six fields. The divider id comes
 * from a different R class than the other five ids, matching the holder's own @Bind. The divider
 * is stored as a plain View without a cast.
 */
package com.welnozo.android.function.business.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;

public class AddressManagementHolder$$ViewBinder<T extends AddressManagementHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted field description if the id is absent
        // from source. For the typed fields, castView checks the view's type.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.vDivider = view;
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, com.welnozo.android.R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, com.welnozo.android.R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_default, "field 'tvDefault'");
        target.tvDefault = finder.castView(view, com.welnozo.android.R.id.tv_default, "field 'tvDefault'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, com.welnozo.android.R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_edit, "field 'ivEdit'");
        target.ivEdit = finder.castView(view, com.welnozo.android.R.id.iv_edit, "field 'ivEdit'");
    }

    @Override
    public void unbind(T target) {
        target.vDivider = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvDefault = null;
        target.tvAddress = null;
        target.ivEdit = null;
    }
}
