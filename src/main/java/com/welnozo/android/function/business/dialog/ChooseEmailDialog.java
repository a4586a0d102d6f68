/*
 * Shows a full-width dialog anchored at the bottom that lists customer accounts and hands the
 * chosen account string back to a caller. setupView builds an Adapter over mAccounts and wires the
 * row clicks. A row click marks the row as selected, reports that row's account through
 * OnChoosedEmailCallback and dismisses; cancel only dismisses. Callers fill the list through
 * setAccounts, which copies into mAccounts and then into the adapter's own list, so a position
 * means the same account in both lists.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BaseDialog;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ConsultCustomerInformationAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选择邮箱弹窗.
 */

public class ChooseEmailDialog extends BaseDialog {

  @Bind(R.id.rv_of_item)
  RecyclerView rv;
  @Bind(R.id.btn_cancel)
  TextView btnCancel;

  /**
   * Optional; when null, a row click still dismisses the dialog without reporting anything.
   */
  private OnChoosedEmailCallback mCallback;
  private Adapter mAdapter;
  /**
   * Kept index-aligned with the adapter's list, because the click handler reads the chosen account
   * here by adapter position.
   */
  private List<ConsultCustomerInformationAccount> mAccounts;

  public ChooseEmailDialog(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void initAttribute() {
    super.initAttribute();
    Window window = getWindow();
    // Bottom gravity plus the bottom-sheet animation make the dialog slide in from the screen's
    // lower edge.
    window.setWindowAnimations(R.style.bottomSheet_animation);
    window.setGravity(Gravity.BOTTOM);
  }

  @Override
  protected void findView(Dialog view) {
    ButterKnife.bind(this, view);
  }

  @Override
  protected void setupView() {
    // Relies on findView having bound rv and btnCancel before this runs.
    mAccounts = new ArrayList<>();
    mAdapter = new Adapter(getContext(), mAccounts);
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    rv.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        ConsultCustomerInformationAccount account = mAccounts.get(position);
        if (mCallback != null) {
          mCallback.onChoosed(account.getAccount());
        }
        // Dismisses only after the callback, so the callback runs while the dialog is still
        // showing.
        ChooseEmailDialog.this.dismiss();
      }
    });

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
  }

  @Override
  public void show() {
    super.show();

    // Forces the width to MATCH_PARENT on the window after super.show(), which stretches the
    // bottom sheet across the screen.
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
  }

  /**
   * Needs setupView to have run, since mAccounts and mAdapter are created there, and accounts must
   * be non-null for addAll. setNewData also clears any earlier selection.
   */
  public void setAccounts(List<ConsultCustomerInformationAccount> accounts) {
    mAccounts.clear();
    mAccounts.addAll(accounts);
    mAdapter.setNewData(mAccounts);
  }

  public void setCallback(OnChoosedEmailCallback callback) {
    mCallback = callback;
  }

  public interface OnChoosedEmailCallback {
    void onChoosed(String account);
  }

  /**
   * Renders each account as a label (its type) and a value (its account). The row at
   * currentPosition gets the selected color and every other row the normal color.
   */
  static class Adapter extends RecyclerView.Adapter<Holder> {

    private Context mContext;
    private List<ConsultCustomerInformationAccount> mDatas;
    private OnItemClickListener mOnItemClickListener;
    private int currentPosition;
    private int colorNormal;
    private int colorSelected;

    public Adapter(Context context, List<ConsultCustomerInformationAccount> datas) {
      this.mContext = context;
      mDatas = new ArrayList<>();
      mDatas.addAll(datas);
      // -1 matches no position, so no row starts highlighted.
      currentPosition = -1;

      colorNormal = ContextCompat.getColor(mContext, R.color.font_c3);
      colorSelected = ContextCompat.getColor(mContext, R.color.font_c1);
    }

    public void setNewData(List<ConsultCustomerInformationAccount> datas) {
      mDatas.clear();
      mDatas.addAll(datas);
      currentPosition = -1;
      notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
      this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_email_item, parent, false);
      return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
      ConsultCustomerInformationAccount account = mDatas.get(position);
      // A null entry is skipped without setting text, colors or a click listener.
      if (account == null) { return; }

      holder.tvLabel.setText(account.getType());
      holder.tvValue.setText(account.getAccount());
      if (position == currentPosition) {
        holder.tvLabel.setTextColor(colorSelected);
        holder.tvValue.setTextColor(colorSelected);
      } else {
        holder.tvLabel.setTextColor(colorNormal);
        holder.tvValue.setTextColor(colorNormal);
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The position is recorded before notifyDataSetChanged, so the rebind recolors the rows:
          // clicking row 2 turns row 2 to colorSelected and every other row to colorNormal.
          currentPosition = position;
          if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, view);
            notifyDataSetChanged();
          }
        }
      });
    }

    @Override
    public int getItemCount() {
      return mDatas != null ? mDatas.size() : 0;
    }
  }

  static class Holder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.divider_bottom)
    View dividerBottom;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.dialog_choose_email;
  }
}
