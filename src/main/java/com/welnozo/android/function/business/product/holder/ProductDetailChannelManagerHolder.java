/*
 * Shows a product detail's list of experts inside one row of an outer list, or an empty
 * placeholder when there are none. create inflates the row layout, and the private constructor
 * binds the two view fields through ButterKnife. bindView then reads the experts from the
 * ProductDetail and builds a vertical ExpertListAdapter for the nested RecyclerView. It forwards
 * item clicks and add-friend clicks to the caller's listener. After any bind with a non-null
 * detail, exactly one of the list and the placeholder is visible.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.adapter.ExpertListAdapter;
import com.welnozo.android.holder.ExpertListHolder;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.newbean.Expert;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**渠道经理*/
public class ProductDetailChannelManagerHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rv_of_loan_expert)
    RecyclerView rvOfLoanExpert;
    @Bind(R.id.fl_layout_empty)
    FrameLayout flLayoutEmpty;

    private ProductDetailChannelManagerHolder(View itemView) {
        super(itemView);
        // Binding fills rvOfLoanExpert and flLayoutEmpty, which bindView uses without null checks.
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailChannelManagerHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_channel_manager, parent, false);
        return new ProductDetailChannelManagerHolder(view);
    }

    public void bindView(final Context context, final int position, ProductDetail detail, final ExpertListHolder.OnItemEventListener listener){
        // A null detail leaves the row untouched, including whichever of the list or placeholder
        // was shown before.
        if (detail == null){
            return;
        }

        List<Expert> experts = detail.getUserExperts();
        if (experts == null || experts.size() <= 0){
            rvOfLoanExpert.setVisibility(View.GONE);
            flLayoutEmpty.setVisibility(View.VISIBLE);
            return;
        }


        // Each bind creates a new adapter and layout manager, replacing those from the previous
        // bind of this recycled row.
        ExpertListAdapter adapter = new ExpertListAdapter(context, experts, false);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvOfLoanExpert.setLayoutManager(manager);
        // Nested scrolling is off so the inner list does not scroll by itself inside the outer
        // scrolling list.
        rvOfLoanExpert.setNestedScrollingEnabled(false);
        rvOfLoanExpert.setAdapter(adapter);

        // The wrapper calls listener without a null check, so a null listener fails only when an
        // item event actually fires.
        adapter.setOnItemEventListener(new ExpertListHolder.OnItemEventListener() {
            @Override
            public void onItemClick(@Nullable Expert item) {
                listener.onItemClick(item);
            }

            @Override
            public void onAddFriendClick(@Nullable Expert item) {
                listener.onAddFriendClick(item);
            }
        });

        rvOfLoanExpert.setVisibility(View.VISIBLE);
        flLayoutEmpty.setVisibility(View.GONE);
    }



    /**
     * Callbacks for a channel manager's profile and chat actions, each given a child position, the
     * row position and the manager.
     */
    public interface OnChannelManagerClickListener{
        void onClickProfile(int childPosition,int position,ChannelManager manager);
        void onClickChat(int childPosition,int position,ChannelManager manager);
    }

}
