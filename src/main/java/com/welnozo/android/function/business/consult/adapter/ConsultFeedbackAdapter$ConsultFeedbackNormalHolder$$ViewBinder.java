/*
 * Fills the eight view fields of a feedback row holder from the row's view, and clears them again
 * on unbind. Each field is found by its resource id with findRequiredView, which fails with the
 * field's description when that id is not in the layout. castView then casts the found view to the
 * field's declared widget type, reporting the same description if the type does not match. The
 * holder's constructor calls ButterKnife.bind, and that call runs bind here.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConsultFeedbackAdapter$ConsultFeedbackNormalHolder$$ViewBinder<T extends com.welnozo.android.function.business.consult.adapter.ConsultFeedbackAdapter.ConsultFeedbackNormalHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.flStatus = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_status, "field 'flStatus'"), R.id.fl_status, "field 'flStatus'");
        target.ivStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
        target.ivTrailNormal = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_trail_normal, "field 'ivTrailNormal'"), R.id.iv_trail_normal, "field 'ivTrailNormal'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvCreateTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'"), R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvOperator = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'"), R.id.tv_operator, "field 'tvOperator'");
        target.tvRoleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'");
    }

    @Override
    public void unbind(T target) {
        target.tvStatus = null;
        target.flStatus = null;
        target.ivStatus = null;
        target.ivTrailNormal = null;
        target.tvContent = null;
        target.tvCreateTime = null;
        target.tvOperator = null;
        target.tvRoleName = null;
    }
}
