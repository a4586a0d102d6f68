/*
 * Row holder for a list of managers. It shows avatar, name, intro and service text, and passes
 * taps on the row, the ivWeChat icon and the phone icon to a ChannelManagerListAdapter listener.
 * Rows come only from create, which inflates the layout and lets the constructor bind the views.
 * bindView then fills a row for one position and replaces all three click handlers each time.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.ChannelManagerListAdapter;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

/**
 * Describe: 经理列表
 */
public class ChannelManagerHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.civ_manager_avatar)
    CircleImageView civManagerAvatar;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.tv_manager_des)
    TextView tvManagerDes;
    @Bind(R.id.tv_service_content)
    TextView tvServiceContent;
    @Bind(R.id.iv_we_chat)
    ImageView ivWeChat;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Private, so rows can only be made through create.
     */
    private ChannelManagerHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields through ChannelManagerHolder$$ViewBinder.
        ButterKnife.bind(this, itemView);
    }

    public static ChannelManagerHolder create(@NonNull Context context, @NonNull ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the parent without attaching it, as RecyclerView item views require.
        View itemView = inflater.inflate(R.layout.manager_item_product_manager_list, viewGroup, false);
        return new ChannelManagerHolder(itemView);
    }

    public void bindView(Context context, int position, ChannelManager data, final ChannelManagerListAdapter.OnChannelManagerClickListener listener) {
        // When the avatar fails to load, the gray default avatar is shown.
        Glide.with(context)
                .load(data.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civManagerAvatar);
        // All three texts are set on every bind, so a recycled row does not keep text from an
        // earlier item.
        tvManagerName.setText(StringUtil.getUnNullString(data.getName()));
        tvManagerDes.setText(StringUtil.getUnNullString(data.getIdentityIntro()));
        tvServiceContent.setText(StringUtil.getUnNullString(data.getServiceContent()));

        // The icon is hidden when the chat id is empty. The listener below is still set, but a
        // GONE view receives no taps.
        if (TextUtils.isEmpty(data.getWeiChat())) {
            ivWeChat.setVisibility(View.GONE);
        } else {
            ivWeChat.setVisibility(View.VISIBLE);
        }
        ivWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopyWeChat(data.getWeiChat());
            }
        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhoneCall(data.getMobile());
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, with the view first and
                // the position second.
                listener.onItemClick(v, position);
            }
        });
    }
}
