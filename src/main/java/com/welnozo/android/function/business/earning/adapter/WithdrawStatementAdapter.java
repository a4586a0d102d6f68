/*
 * Lists settlement statements and tracks which ones are selected as a set of settlement numbers
 * that the adapter owns. The holder binds each row with its statement, the previous row's group
 * and whether its number is in the set. The selection methods change the set and refresh the whole
 * list. Only statements with status 0 count as selectable for select-all and for the enable count.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.earning.holder.WithdrawStatementHolder;
import com.welnozo.android.request.bean.Statement;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WithdrawStatementAdapter extends RecyclerView.Adapter<WithdrawStatementHolder> {

    private Context                context;
    private List<Statement>        statements;
    private OnItemClickListener    itemClickListener;
    private Set<String>            selectStatementNos;

    public WithdrawStatementAdapter(Context context, List<Statement> statements) {
        this.context = context;
        this.statements = statements;
        selectStatementNos = new HashSet<>();
    }

    @Override
    public WithdrawStatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return WithdrawStatementHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(final WithdrawStatementHolder holder, int position) {
        // The first row gets an empty previous group; every other row gets the group of the
        // statement above it.
        String lastGroup = position - 1 >= 0 ? statements.get(position - 1).getGroup() : "";
        holder.bindView(context, position, statements.get(position), lastGroup,
                isSelected(statements.get(position).getSettlementNo()), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return statements == null ? 0 : statements.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // ===================================== 分润条目选择相关 ========================================

    /**
     * 全选
     */
    public void selectAll() {
        // Adds only status 0 statements and keeps anything already in the set; each add also
        // refreshes the list, so the list refreshes once per added entry plus once at the end.
        for (Statement statement : statements) {
            if (statement.getStatus() == 0) {
                addSelectStatementNo(statement.getSettlementNo());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 移除所有选择
     */
    public void removeAll() {
        selectStatementNos.clear();
        notifyDataSetChanged();
    }

    /**
     * 选中or取消选中
     *
     * @param statementNo 分润编号
     */
    public void toggleSelectStatementNo(String statementNo) {
        // Flips membership: a number already in the set is removed, and any other number is added.
        if (isSelected(statementNo)) {
            removeSelectStatementNo(statementNo);
        } else {
            addSelectStatementNo(statementNo);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中某一条分润
     *
     * @param statementNo 分润编号
     */
    public void addSelectStatementNo(String statementNo) {
        selectStatementNos.add(statementNo);
        notifyDataSetChanged();
    }

    /**
     * 取消选中的分润编号
     *
     * @param statementNo 分润编号
     */
    public void removeSelectStatementNo(String statementNo) {
        selectStatementNos.remove(statementNo);
        notifyDataSetChanged();
    }

    /**
     * 获取已选择的分润条目
     *
     * @return 所有选择的分润编号
     */
    public Set<String> getSelectStatementNos() {
        // Returns the adapter's own set, not a copy, so changes made by the caller alter which
        // rows show as selected on the next bind.
        if (selectStatementNos == null) {
            selectStatementNos = new HashSet<>();
        }
        return selectStatementNos;
    }

    public boolean isSelected(String statementNo) {
        return selectStatementNos.contains(statementNo);
    }

    /**
     * 获取可选择的条目数量
     *
     * @return 可选择数量
     */
    public int getEnableCount() {
        // Uses the same status 0 rule as selectAll, so with five statements of which three have
        // status 0 this returns 3; after selectAll from an empty set, the selection then holds
        // three numbers if those numbers differ.
        int count = 0;
        for (Statement statement : statements) {
            if (statement.getStatus() == 0) { // Enable
                count++;
            }
        }
        return count;
    }
}
