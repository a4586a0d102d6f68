/*
 * Assigns the single ivImg field of CommonPicAdapter.OrderPicHolder from the view with id iv_img,
 * casting it to ImageView, and clears it on unbind.
 */
package com.welnozo.android.function.business.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CommonPicAdapter$OrderPicHolder$$ViewBinder<T extends CommonPicAdapter.OrderPicHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    }

    @Override
    public void unbind(T target) {
        target.ivImg = null;
    }
}
