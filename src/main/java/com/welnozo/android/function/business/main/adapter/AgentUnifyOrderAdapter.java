/*
 * Renders agent-side loan orders as RecyclerView rows and picks each row's action buttons from the
 * order's status code. onBindViewHolder fills the shared fields first. The status switch then sets
 * button texts, visibility and handlers, and these forward the bound position to an
 * OnUnifyOrderEventListener. Whole-row taps go to an OnItemClickListener, and taps on the agency
 * logo or product name open the product detail page. The order list is shared with the caller and
 * refilled through setNewData.
 */
package com.welnozo.android.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.main.holder.UnifyOrderItemHolder;
import com.welnozo.android.function.business.order.listener.OnUnifyOrderEventListener;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.request.bean.LoanOrderUnify;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 中介端统一订单Adapter
 */
public class AgentUnifyOrderAdapter extends RecyclerView.Adapter<UnifyOrderItemHolder> {
    /**
     * Holds the caller's list by reference; setNewData changes that same list in place, or starts
     * a new one when none was given.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null when the constructor gets null; getItemCount then reports zero rows.
     */
    private List<LoanOrderUnify> mOrderUnifies;
    /**
     * Every row inflates this single layout; there is only one view type.
     */
    private int mLayoutId;
    private OnItemClickListener onItemClickListener;
    private OnUnifyOrderEventListener onUnifyEventListener;

    public AgentUnifyOrderAdapter(Context context, List<LoanOrderUnify> orderUnifies, int layoutId) {
        this.mContext = context;
        this.mOrderUnifies = orderUnifies;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public UnifyOrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent still supplies
        // the layout params.
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new UnifyOrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final UnifyOrderItemHolder holder, final int position) {
        LoanOrderUnify unify = mOrderUnifies.get(position);
        // Holders are recycled, so the divider and button bar are made visible again on every
        // bind, and only the cases that need them hidden turn them off. Without this, a row bound
        // after a status-4 row would keep its buttons hidden.
        holder.viewLineBottom.setVisibility(View.VISIBLE);
        holder.llBtnGroup.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(unify.getLoanAgencyIcon()).into(holder.ivAgency);
        // Example: agency "A" and product "B" show as "A-B"; a null part prints as "null".
        holder.tvProduct.setText(unify.getLoanAgencyName() + "-" + unify.getProductName());
        holder.ctvStatus.setText(unify.getStatusName());
        // Only status 7 sets the checked state. Resetting it here keeps a recycled status-7 holder
        // from showing it on other rows.
        holder.ctvStatus.setChecked(false);
        holder.tvCustName.setText(unify.getCustName());
        // The ID number goes through StringUtil.maskIdCardNo instead of being shown raw.
        holder.tvIdcard.setText(StringUtil.maskIdCardNo(unify.getIdCardNo()));
        // Example: amount 30 and period "12" give "30万(12)". The amount is printed as given, with
        // no scaling.
        holder.tvPeriod.setText(unify.getLoanAmount() + "万" + "(" + unify.getLoanPeriod() + ")");
        // Both the channel and its name are checked. The text is cleared otherwise, so a recycled
        // row does not keep another order's channel.
        if (unify.getChannel() != null && unify.getChannel().getName() != null) {
            holder.tvChannel.setText(unify.getChannel().getName());
        } else {
            holder.tvChannel.setText("");
        }

        // Default label; status 5 overrides it. Setting it on every bind undoes that override on
        // recycled holders.
        holder.tvLoanLabel.setText("申请金额");

        //统一处理，通过订单状态码来改变界面
        switch (mOrderUnifies.get(position).getStatus()) {
            case 0:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setText("撤销订单");
                holder.ctvPositive.setText("帮我催单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);
                // Each handler captures this bind's final position, so the callback reports that
                // index until the row is rebound. With no listener set, the tap does nothing.
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderCancel(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderUrge(position);
                        }
                    }
                });
                break;
            // Same buttons as status 0, but the positive one goes to onUnifyOrderSign instead of
            // urging.
            case 1:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setText("撤销订单");
                holder.ctvPositive.setText("预约面签");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderCancel(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderSign(position);
                        }
                    }
                });
                break;

            // The only status that shows all three buttons unconditionally: delete, request
            // re-review and help.
            case 2:
                holder.ctvBtnNegative1.setText("删除订单");
                holder.ctvBtnNegative2.setText("申请重审");
                holder.ctvPositive.setText("我要求助");

                holder.ctvBtnNegative1.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderPretrialAgain(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderHelp(position);
                        }
                    }
                });
                break;

            // Statuses 3, 6 and 7 share one layout: only the second negative button is shown, and
            // it deletes.
            case 3:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                break;

            // No actions: the buttons, divider and whole button bar are hidden, so the row ends at
            // the order details.
            case 4:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);
                holder.viewLineBottom.setVisibility(View.GONE);
                holder.llBtnGroup.setVisibility(View.GONE);
                break;

            // Status 5 relabels the amount and picks its actions from two flags. Example:
            // canDelete true with canEvaluate false shows only delete, in the first negative slot.
            // canDelete false hides the bar whatever canEvaluate says. Evaluate appears only when
            // both flags are true.
            case 5:
                holder.tvLoanLabel.setText("实际放款");
                if (mOrderUnifies.get(position).isCanDelete()) {
                    holder.llBtnGroup.setVisibility(View.VISIBLE);
                    holder.viewLineBottom.setVisibility(View.VISIBLE);
                    holder.ctvBtnNegative1.setVisibility(View.VISIBLE);
                    holder.ctvBtnNegative2.setVisibility(View.GONE);
                    holder.ctvBtnNegative1.setText("删除订单");
                    holder.ctvBtnNegative1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    });

                    if (mOrderUnifies.get(position).isCanEvaluate()) {
                        holder.ctvPositive.setVisibility(View.VISIBLE);
                        holder.ctvPositive.setText("评价");
                        holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onUnifyEventListener.onUnifyOrderEvaluation(position);
                            }
                        });
                    } else {
                        holder.ctvPositive.setVisibility(View.GONE);
                    }
                } else {
                    holder.ctvBtnNegative1.setVisibility(View.GONE);
                    holder.ctvBtnNegative2.setVisibility(View.GONE);
                    holder.ctvPositive.setVisibility(View.GONE);
                    holder.viewLineBottom.setVisibility(View.GONE);
                    holder.llBtnGroup.setVisibility(View.GONE);
                }
                break;

            case 6:
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                break;

            //只保留删除动作
            case 7:
                // This is the only case that marks the status checked; otherwise it matches
                // statuses 3 and 6.
                holder.ctvStatus.setChecked(true);
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvPositive.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                break;

            //动作“删除”或“评价”
            case 8:
                // Status 8 always offers delete and evaluate, with delete in the second negative
                // slot. Status 5 offers them only according to its flags and puts delete in the
                // first slot.
                holder.ctvBtnNegative1.setVisibility(View.GONE);
                holder.ctvBtnNegative2.setText("删除订单");
                holder.ctvPositive.setText("评价");
                holder.ctvBtnNegative2.setVisibility(View.VISIBLE);
                holder.ctvPositive.setVisibility(View.VISIBLE);
                holder.ctvBtnNegative2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderDelete(position);
                        }
                    }
                });
                holder.ctvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUnifyEventListener != null) {
                            onUnifyEventListener.onUnifyOrderEvaluation(position);
                        }
                    }
                });
                break;

        }

        // This is set on every bind and replaces the listener from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });

        //点击产品
        holder.ivAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailAct500.startAct(mContext,
                        mOrderUnifies.get(position).getProductId());
            }
        });

        // The product title opens the same detail page as the logo.
        holder.tvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailAct500.startAct(mContext,
                        mOrderUnifies.get(position).getProductId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrderUnifies == null ? 0 : mOrderUnifies.size();
    }

    /**
     * This replaces any earlier listener; despite the name, only one is kept.
     */
    public void addOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public void addOnUnifyOrderEventListener(OnUnifyOrderEventListener listener) {
        this.onUnifyEventListener = listener;
    }

    /**
     * data must not be null. If the adapter's own list is passed, it ends up empty, because clear
     * runs before addAll. No notify call is made here, so rows redraw only when the caller
     * notifies this adapter.
     */
    public void setNewData(List<LoanOrderUnify> data) {
        if (mOrderUnifies == null) {
            mOrderUnifies = new ArrayList<>();
        }
        mOrderUnifies.clear();
        mOrderUnifies.addAll(data);
    }
}
