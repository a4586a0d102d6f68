/*
 * Shows a list of LoanMatch conditions in three row layouts: select rows whose children become
 * checkable tags in a GridLayout, parent rows with one EditText per child, and single input rows.
 * dataMap is the shared state that binding writes into and getDataMap exposes. A select row maps
 * to its chosen child, and an input entry maps to itself once its content is non-empty. Tapping a
 * tag first collects the rows that depend on the old choice, then clears those cached choices,
 * stores the new child and reports to the listener. Edits, and clicks on read-only fields, are
 * forwarded to the listener as well.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int SELECT_TYPE = 0;// 自身包含二级联动，选择类型布局
    private static final int PARENT_TYPE = 1;// 包含子布局的输入类型布局
    private static final int CHILD_TYPE = 2;// 不包含子布局的输入类型布局

    /**
     * These matchType values are compared here: "select" picks the tag layout, and any value other
     * than "input" makes an input field read-only, with its clicks forwarded to the listener.
     */
    private static final String SELECT = "select";
    private static final String INPUT = "input";
    private static final String NUMBER = "number";

    private Context context;
    private LayoutInflater inflater;
    private List<LoanMatch> data;
    /**
     * Keys are looked up through LoanMatch's equals and hashCode, and getDataMap hands out this
     * same instance, so callers see every later change.
     */
    private Map<LoanMatch, LoanMatch> dataMap;// 储存需要上传子条件的数据
    private LoanMatchListener listener;

    /**
     * 构造方法，将需要的参数传入
     *
     * @param context  上下文
     * @param data     数据源
     * @param listener 条目事件的监听类
     */
    public LoanMatchAdapter(Context context, List<LoanMatch> data, LoanMatchListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        // The inflater is created once and reused for rows and for every tag or child field built
        // during binding.
        inflater = LayoutInflater.from(context);
        dataMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SELECT_TYPE) {
            View view = inflater.inflate(R.layout.item_sm_select, parent, false);
            return new SelectViewHolder(view);
        } else if (viewType == PARENT_TYPE) {
            View view = inflater.inflate(R.layout.item_sm_parent_type, parent, false);
            return new ParentInputHolder(view);
        } else if (viewType == CHILD_TYPE) {
            View view = inflater.inflate(R.layout.item_sm_child_type, parent, false);
            return new ChildInputHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoanMatch loanMatch = data.get(position);
        if (holder instanceof SelectViewHolder) {
            bindSelectHolder((SelectViewHolder) holder, loanMatch, position);
        } else if (holder instanceof ParentInputHolder) {
            bindParentTypeHolder((ParentInputHolder) holder, loanMatch, position);
        } else if (holder instanceof ChildInputHolder) {
            bindChildTypeHolder((ChildInputHolder) holder, loanMatch, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        String matchType = data.get(position).getMatchType();// type类型 select, input, number
        LoanMatch match = data.get(position);
        // select wins even when the item has children; otherwise a non-empty children list gives
        // PARENT_TYPE, and null or empty children fall through to CHILD_TYPE.
        if (TextUtils.equals(matchType, SELECT)) {
            return SELECT_TYPE;
        } else if (match.getChildren() != null && match.getChildren().size() > 0) {
            return PARENT_TYPE;
        } else if (match.getChildren() != null && match.getChildren().size() != 0) {
            return -1;
        }
        return CHILD_TYPE;
    }

    /**
     * SelectViewHolder类型的视图 与数据绑定
     *
     * @param holder   SelectViewHolder类型的viewholder
     * @param loanMatch    该行对应数据源
     * @param position 角标
     */
    private void bindSelectHolder(final SelectViewHolder holder, final LoanMatch loanMatch, final int position) {
        // 标题
        holder.itemTitle.setText(loanMatch.getName());
        // 提示
        if (TextUtils.isEmpty(loanMatch.getHint())) {
            // Clearing the listener matters because a recycled holder could still carry a tip
            // listener from a row that had a hint.
            holder.itemTip.setVisibility(View.GONE);
            holder.itemTip.setOnClickListener(null);
        } else {
            holder.itemTip.setVisibility(View.VISIBLE);
            // The listener receives the position captured at this bind, not the holder's current
            // adapter position.
            holder.itemTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemTipClickListener(position);
                }
            });
        }

        // 对内部子条件布局进行初始化操作
        holder.itemLayoutChildren.removeAllViews();
        // The GridLayout belongs to a recycled holder, so its tags are removed above and inflated
        // anew on each bind; checked state lives only in these views and is restored from dataMap.
        if (loanMatch.getChildren() != null) {
            for (final LoanMatch child : loanMatch.getChildren()) {
                View view = inflater.inflate(R.layout.item_sm_select_child, holder.itemLayoutChildren, false);
                final CheckedTextView itemChild = (CheckedTextView) view.findViewById(R.id.item_child);
                itemChild.setText(child.getName());

                // 保存子条件的点击值，如果缓存中没有，存入缓存 -> 回填内容
                if (!TextUtils.isEmpty(loanMatch.getMatchValue()) && dataMap.get(loanMatch) == null)
                    if (TextUtils.equals(loanMatch.getMatchValue(), String.valueOf(child.getMatchId())))
                        dataMap.put(loanMatch, child);
                // The seeding above runs only while the row has nothing cached, so an earlier tap
                // is not overwritten by matchValue; for example, matchValue "3" caches the child
                // whose matchId is 3. A tag is then checked only if it equals the cached child and
                // no tag already added to the grid is checked, so at most one tag ends up checked;
                // the current tag is not yet in the grid when isAllNotChecked runs.
                if (isAllNotChecked(holder.itemLayoutChildren) && dataMap.get(loanMatch) != null)
                    if (child.equals(dataMap.get(loanMatch)))
                        itemChild.setChecked(true);

                // 设置标签的点击事件
                itemChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already checked tag changes nothing and sends no callback.
                        if (itemChild.isChecked()) return;
                        // The dependents must be read before removeSelectedData, because
                        // traverseChild follows the cached choices that the removal deletes.
                        List<LoanMatch> list = getChildSelectList(loanMatch); // 获取之前有联动效应的item
                        removeSelectedData(loanMatch);
                        dataMap.put(loanMatch, child);
                        // The cache already holds the new child when the listener runs, so reading
                        // getDataMap inside the callback sees it.
                        listener.onItemClickListener(position, child, list); // 外部UI层操作
                        // Unchecks every tag in this row's grid; only the tapped one is checked
                        // after this.
                        resetCheckText(holder.itemLayoutChildren);
                        itemChild.setChecked(true);
                    }
                });
                holder.itemLayoutChildren.addView(view);
            }
        }
    }

    /**
     * ParentType类型的视图 与数据绑定
     *
     * @param holder   holder
     * @param match    该行对应数据
     * @param position 角标
     */
    private void bindParentTypeHolder(final ParentInputHolder holder, final LoanMatch match, final int position) {
        holder.itemTitle.setText(match.getName());
        // 提示
        if (TextUtils.isEmpty(match.getHint())) {
            holder.itemTip.setVisibility(View.GONE);
            holder.itemTip.setOnClickListener(null);
        } else {
            holder.itemTip.setVisibility(View.VISIBLE);
            holder.itemTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemTipClickListener(position);
                }
            });
        }

        // 对内部子条件布局进行初始化操作
        holder.itemLayoutChildren.removeAllViews();
        if (match.getChildren() != null) {
            // Child views are inflated fresh on each bind, so the watchers attached below never
            // pile up on a reused EditText.
            for (final LoanMatch child : match.getChildren()) {
                View view = inflater.inflate(R.layout.item_sm_parent_child, holder.itemLayoutChildren, false);
                final TextView titleView = (TextView) view.findViewById(R.id.item_title);
                final EditText input = (EditText) view.findViewById(R.id.item_input);
                final TextView unitView = (TextView) view.findViewById(R.id.item_unit);

                titleView.setText(child.getName());
                // The unit comes from the parent row and is shown beside every child field.
                if (!TextUtils.isEmpty(match.getUnit())) {
                    unitView.setText(match.getUnit());
                } else {
                    unitView.setText("");
                }
                // 设置editText可编辑性, 并且回填内容
                if (TextUtils.equals(child.getMatchType(), INPUT)) {
                    input.setFocusable(true);
                    input.setLongClickable(true);
                    input.setOnClickListener(null);
                    // The watcher is added before the text is restored below, so those setText
                    // calls run it. Restoring therefore caches the child and calls
                    // onItemEditChangeListener during binding; non-empty text stores the content,
                    // and empty text drops the child from dataMap.
                    input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable e) {
                            if (!e.toString().isEmpty()) {
                                child.setContent(e.toString());
                                dataMap.put(child, child);
                            } else {
                                dataMap.remove(child);
                            }
                            listener.onItemEditChangeListener();
                        }
                    });
                } else {
                    // Read-only field: clicks pass the EditText and child to the listener, and
                    // whatever text then lands in it is cached by the same kind of watcher as in
                    // the editable case.
                    input.setFocusable(false);
                    input.setLongClickable(false);
                    input.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemEditClickListener(input, child);
                        }
                    });
                    input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override
                        public void afterTextChanged(Editable e) {
                            if (!e.toString().isEmpty()) {
                                child.setContent(e.toString());
                                dataMap.put(child, child);
                            } else {
                                dataMap.remove(child);
                            }
                            listener.onItemEditChangeListener();
                        }
                    });
                }

                // 回填内容。
                if (!TextUtils.isEmpty(child.getMatchValue()) && dataMap.get(child) == null) {
                    // This runs only when nothing is cached for the child; with matchValue "5" the
                    // watcher sets content "5" and caches the child, so the next branch writes "5"
                    // again.
                    input.setText(child.getMatchValue());
                }

                // The order is cached content, then blank for the input type, then the first scope
                // value, else blank. Each setText also goes through the watcher, so blank text
                // removes the child from dataMap and a first scope of 12 becomes cached content
                // "12".
                if (dataMap.get(child) != null && !TextUtils.isEmpty(child.getContent().trim())) {
                    input.setText(child.getContent());
                } else if (TextUtils.equals(child.getMatchType(), INPUT)) {
                    input.setText("");
                } else if (child.getScopes() != null && child.getScopes().size() > 0) {
                    input.setText(String.valueOf(child.getScopes().get(0)));
                } else {
                    input.setText("");
                }
                holder.itemLayoutChildren.addView(view);
            }
        }
    }

    /**
     * ChildType类型的视图 与数据绑定
     *
     * @param holder   holder
     * @param loanMatch    该行对应数据源
     * @param position 角标
     */
    private void bindChildTypeHolder(final ChildInputHolder holder, final LoanMatch loanMatch, final int position) {
        // The holder's EditText survives recycling, so the watcher from the previous bind is
        // detached first; otherwise the text set below would be written into the LoanMatch of the
        // earlier row.
        if (holder.textWatcher != null) {
            holder.itemInput.removeTextChangedListener(holder.textWatcher);
        }
        // 标题
        holder.itemTitle.setText(loanMatch.getName());
        // 单位
        if (!TextUtils.isEmpty(loanMatch.getUnit())) {
            holder.itemUnit.setText(loanMatch.getUnit());
        } else {
            holder.itemUnit.setText("");
        }
        // Same priority as in bindParentTypeHolder, but here the text is set before this bind's
        // watcher is added, so a default scope is cached directly unless a match value follows.
        if (dataMap.get(loanMatch) != null && !TextUtils.isEmpty(loanMatch.getContent().trim())) {
            holder.itemInput.setText(loanMatch.getContent());
        } else if (TextUtils.equals(loanMatch.getMatchType(), INPUT)) {
            holder.itemInput.setText("");
        } else if(loanMatch.getScopes() != null && loanMatch.getScopes().size() > 0) {
            holder.itemInput.setText(String.valueOf(loanMatch.getScopes().get(0)));
            // This applies only when there is no matchValue; with one, the last step of this
            // method replaces the scope text and caches that value instead.
            if (TextUtils.isEmpty(loanMatch.getMatchValue())) {
                loanMatch.setContent(String.valueOf(loanMatch.getScopes().get(0)));
                dataMap.put(loanMatch, loanMatch);
            }
        } else {
            holder.itemInput.setText("");
        }

        if (TextUtils.equals(loanMatch.getMatchType(), INPUT)) {
            holder.itemInput.setLongClickable(true);
            holder.itemInput.setFocusable(true);
            // setFocusable(false) in a read-only bind also clears touch-mode focusability, so a
            // recycled holder needs both restored here, and the click forwarding from such a bind
            // is removed.
            holder.itemInput.setFocusableInTouchMode(true);
            holder.itemInput.setOnClickListener(null);
            // The watcher is stored on the holder so the next bind can detach it; non-empty text
            // becomes the item's content and caches it, and empty text removes it.
            holder.itemInput.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable e) {
                    if (!e.toString().isEmpty()) {
                        loanMatch.setContent(e.toString());
                        dataMap.put(loanMatch, loanMatch);
                    } else {
                        dataMap.remove(loanMatch);
                    }
                    listener.onItemEditChangeListener();
                }
            });
        } else {
            holder.itemInput.setLongClickable(false);
            holder.itemInput.setFocusable(false);
            // Taps forward the EditText and item to the listener, and the watcher below caches
            // whatever text is later put into the field.
            holder.itemInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemEditClickListener(holder.itemInput, loanMatch);
                }
            });
            holder.itemInput.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable e) {
                    if (!e.toString().isEmpty()) {
                        loanMatch.setContent(e.toString());
                        dataMap.put(loanMatch, loanMatch);
                    } else {
                        dataMap.remove(loanMatch);
                    }
                    listener.onItemEditChangeListener();
                }
            });
        }

        // 缓存没有回填的内容
        if (!TextUtils.isEmpty(loanMatch.getMatchValue()) && dataMap.get(loanMatch) == null) {
            // This runs after the watcher is attached, so the value is cached: for example,
            // matchValue "8" with nothing cached shows "8", sets content "8" and caches the item,
            // even if a scope value was shown just before.
            holder.itemInput.setText(loanMatch.getMatchValue());
        }
    }

    /**
     * 删除 用于cache的数据: 如果要删除的loanMatch类型为select, 则递归删除对应的值
     *
     * @param loanMatch 要删除的数据
     */
    private void removeSelectedData(LoanMatch loanMatch) {
        // If a cached key's matchPid equals the item's matchId, that key, the first found in
        // HashMap iteration order, is removed instead of the item itself. The loop only reads and
        // then breaks; removal and recursion run after it, so the entry set is not changed while
        // it is iterated.
        for (Map.Entry<LoanMatch, LoanMatch> entry : dataMap.entrySet()) {
            if (entry.getKey().getMatchPid() == loanMatch.getMatchId()) {
                loanMatch = entry.getKey();
                break;
            }
        }
        if (dataMap.get(loanMatch) != null) {
            LoanMatch cacheLoanMatch = dataMap.get(loanMatch);
            // When the cached value is itself of type select, the same step runs on that value,
            // removing the cached row whose matchPid is that value's matchId, if one exists, and
            // so on down the chain; each call removes at most one entry.
            if (cacheLoanMatch != null && cacheLoanMatch.getMatchType().equals(SELECT)) {
                removeSelectedData(cacheLoanMatch);
            }
            dataMap.remove(loanMatch);
        }
    }

    /**
     * 获取传入数据对应的全部子集数据
     *
     * @param loanMatch 传入的指定父数据
     * @return 传入数据对应的全部子集数据
     */
    private List<LoanMatch> getChildSelectList(LoanMatch loanMatch) {
        List<LoanMatch> resultList = new ArrayList<>();
        // Returns an empty list when the row has no cached choice.
        if (dataMap.get(loanMatch) != null) {
            resultList.addAll(traverseChild(dataMap.get(loanMatch)));
        }
        return resultList;
    }

    /**
     * 内部调用方法：遍历获取子集
     * 利用递归，遍历效率慢，但是对于数据量不大的list没问题
     *
     * @param loanMatch 要遍历的对象
     * @return 返回子集的遍历结果
     */
    private List<LoanMatch> traverseChild(LoanMatch loanMatch) {
        List<LoanMatch> resultList = new ArrayList<>();
        // Example: row A's cached child has matchId 10, row B has matchPid 10 and a cached child
        // with matchId 20, and row C has matchPid 20; the result is [B, C]. Each level scans the
        // whole data list.
        for (LoanMatch match : data) {
            if (match.getMatchPid() == loanMatch.getMatchId()) {
                resultList.add(match);
            }
        }

        if (resultList.size() > 0) {
            // 遍历副本，避免在遍历时修改列表
            for (LoanMatch match : new ArrayList<>(resultList)) {
                if (dataMap.get(match) != null) {
                    resultList.addAll(traverseChild(dataMap.get(match)));
                }
            }
        }
        return resultList;
    }

    /**
     * 重置标签选中框：当发生子条目被选中时，需要重置包含该布局的其他标签选中框
     *
     * @param gridLayout 子条件的布局
     */
    private void resetCheckText(GridLayout gridLayout) {
        if (gridLayout.getChildCount() > 0) {
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                // The cast requires every grid child to hold an item_child CheckedTextView, as
                // bindSelectHolder builds them.
                CheckedTextView view = (CheckedTextView) gridLayout.getChildAt(i).findViewById(R.id.item_child);
                view.setChecked(false);
            }
        }
    }

    /**
     * 检查是否选中子条件
     *
     * @param gridLayout 子条件的布局
     * @return boolean true为没有选中 false为选中
     */
    private boolean isAllNotChecked(GridLayout gridLayout) {
        // An empty grid counts as nothing checked, so the first tag bound can be checked.
        if (gridLayout.getChildCount() > 0) {
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                CheckedTextView view = (CheckedTextView) gridLayout.getChildAt(i).findViewById(R.id.item_child);
                if (view.isChecked()) return false;
            }
        }
        return true;
    }

    /**
     * Returns the adapter's own map, not a copy.
     */
    public Map<LoanMatch, LoanMatch> getDataMap() {
        return dataMap;
    }

    /** select类型的holder */
    public class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemTip;
        GridLayout itemLayoutChildren;

        public SelectViewHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemTip = (TextView) itemView.findViewById(R.id.item_tip);
            itemLayoutChildren = (GridLayout) itemView.findViewById(R.id.item_layout_children);
        }
    }

    /** ParentType类型的holder */
    public class ParentInputHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        TextView itemTip;
        GridLayout itemLayoutChildren;

        public ParentInputHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemTip = (TextView) itemView.findViewById(R.id.item_tip);
            itemLayoutChildren = (GridLayout) itemView.findViewById(R.id.item_layout_children);
        }
    }

    /** ChildType类型的holder */
    public class ChildInputHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        EditText itemInput;
        TextView itemUnit;
        /**
         * The watcher attached by the last bind, kept so the next bind can remove it; null until
         * the first bind.
         */
        TextWatcher textWatcher;

        public ChildInputHolder(View itemView) {
            super(itemView);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemInput = (EditText) itemView.findViewById(R.id.item_input);
            itemUnit = (TextView) itemView.findViewById(R.id.item_unit);
        }
    }

    /**
     * onItemEditChangeListener fires after every text change, including the ones caused by
     * restoring text during binding.
     */
    public interface LoanMatchListener {
        /** 标签项被点击的回调事件 */
        void onItemClickListener(int index, LoanMatch child, List<LoanMatch> resultList);

        /** 提示项被点击的回调事件 */
        void onItemTipClickListener(int index);

        /**
         * 编辑框的点击监听事件
         *
         * @param edit  点击事件对应的对象
         * @param loanMatch 列表对应的实体类
         */
        void onItemEditClickListener(EditText edit, LoanMatch loanMatch);

        /**
         * 编辑框内容改变的回调事件
         */
        void onItemEditChangeListener();
    }
}
