/*
 * Renders the header row of the customer information list from the adapter's single
 * ConsultCustomerInformation rather than a per-position item: an avatar loaded with Glide, a name
 * and company line, and phone, text and mail buttons. bind decides which of these are visible from
 * that information and the adapter's grant-service flag, then forwards button taps to the
 * listener. Instances come only from create, since the constructor is private and binds the views
 * itself.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInformationAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.request.bean.ConsultCustomerInformationAccount;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

/**
 * 客户信息 - Header
 */

public class ConsultCustomerInformationHeaderHolder extends RecyclerView.ViewHolder {

    public interface OnClickListener {
        void onCall();
        void onText();
        void onEmail();
    }

    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;
    @Bind(R.id.tv_full_name)
    TextView tvFullName;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.btn_phone)
    TextView btnPhone;
    @Bind(R.id.btn_text)
    TextView btnText;
    @Bind(R.id.btn_mail)
    TextView btnMail;
    @Bind(R.id.cl_layout_button)
    ConstraintLayout clLayoutButton;
    @Bind(R.id.divider_bottom)
    View dividerBottom;

    private ConsultCustomerInformationHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationHeaderHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_header, parent, false);
        return new ConsultCustomerInformationHeaderHolder(itemView);
    }

    public void bind(ConsultCustomerInformationAdapter adapter, int position, final OnClickListener listener) {
        // The position argument is not used; when the information is null the views keep their
        // previous content.
        final ConsultCustomerInformation information = adapter.getInformation();
        boolean isGrantService = adapter.isGrantServiceRequest();
        if (information == null) {
            return;
        }

        // If loading the agent cover fails, the gray default avatar is shown instead.
        Glide.with(adapter.getContext())
                .load(information.getAgentCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civAvatar);

        // Last name then first name, joined with no separator: last name "Li" and first name "Wei"
        // give "LiWei"; an empty part is skipped.
        StringBuilder fullNameStringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(information.getLastName())) {
            fullNameStringBuilder.append(information.getLastName());
        }

        if (!TextUtils.isEmpty(information.getFirstName())) {
            fullNameStringBuilder.append(information.getFirstName());
        }

        String companyName = information.getCompanyName();

        // Both lines are hidden first so a reused holder never keeps a line visible from earlier
        // data; the branches below re-show only lines that get text.
        tvFullName.setVisibility(View.GONE);
        tvCompanyName.setVisibility(View.GONE);

        // With neither a name nor a company, the agent name is shown alone in the name line,
        // without checking whether it is empty.
        if (TextUtils.isEmpty(fullNameStringBuilder.toString()) && TextUtils.isEmpty(companyName)) {
            tvFullName.setText(information.getAgentName());
            tvFullName.setVisibility(View.VISIBLE);
        } else {
            if (!TextUtils.isEmpty(fullNameStringBuilder.toString())) {
                tvFullName.setText(fullNameStringBuilder);
                tvFullName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(companyName)) {
                tvCompanyName.setText(companyName);
                tvCompanyName.setVisibility(View.VISIBLE);
            }
        }

        boolean hasMobileData = false;
        List<ConsultCustomerInformationAccount> mobiles = information.getMobiles();
        if (mobiles != null && mobiles.size() > 0) {
            hasMobileData = true;
        }
        // Phone and text share one rule: both show when the request is a grant service or at least
        // one mobile exists, so a grant service with no mobiles still shows them.
        if(isGrantService || hasMobileData) {
            btnPhone.setVisibility(View.VISIBLE);
            btnText.setVisibility(View.VISIBLE);
        }else{
            btnPhone.setVisibility(View.GONE);
            btnText.setVisibility(View.GONE);
        }
        // Mail shows only for a non-empty email list; a null list counts as empty.
        List<ConsultCustomerInformationAccount> emails = information.getEmails();
        if (emails != null && emails.size() > 0) {
            btnMail.setVisibility(View.VISIBLE);
        }else{
            btnMail.setVisibility(View.GONE);
        }

        // Handlers are attached only when a listener is given, and the callbacks pass no
        // arguments.
        if (listener != null) {
            btnPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCall();
                }
            });
            btnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onText();
                }
            });
            btnMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEmail();
                }
            });
        }
    }
}
