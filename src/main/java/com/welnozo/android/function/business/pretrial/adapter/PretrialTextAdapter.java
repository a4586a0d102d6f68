/*
 * Renders a list of PretrialText questions, one row each. A question with at least one option
 * becomes a select row with a grid of checkable choices. Any other question becomes an input row
 * with an EditText whose text is written back into the bean as the user types. Clicks on the tip
 * icon and on unchecked options go to the caller's OnItemClickListener together with the row
 * position. The adapter itself never changes a bean's selected option: the checked state is
 * re-read from selectedOptId each time the row is bound. getSelectedOptIdList then collects the
 * chosen option ids from the same list.
 */
package com.welnozo.android.function.business.pretrial.adapter;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.PretrialOption;
import com.welnozo.android.request.bean.PretrialText;

import java.util.ArrayList;
import java.util.List;

public class PretrialTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both values are returned by getItemViewType and compared in onCreateViewHolder, so the two
     * methods must agree on them.
     */
    private static final int SELECT_TYPE = 1;
    private static final int INPUT_TYPE = 2;
    private Context context;
    private List<PretrialText> data;
    /**
     * May be null. Each callback checks for null before calling it.
     */
    private OnItemClickListener listener;
    /**
     * Created once and used to inflate the option views that are added to the grid on every bind.
     */
    private LayoutInflater inflater;

    public PretrialTextAdapter(Context context, List<PretrialText> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SELECT_TYPE) { // 选择问答类型
            View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_text_select, parent, false);
            return new SelectViewHolder(view);
        } else if (viewType == INPUT_TYPE) { // 输入问答类型
            View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_text_input, parent, false);
            return new InputViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. That class was fixed by the viewType used when the
        // holder was created.
        if (holder instanceof SelectViewHolder) { // 选择问答类型
            bindSelectViewHolder((SelectViewHolder) holder, data.get(position), position);
        } else if (holder instanceof InputViewHolder) { // 输入问答类型
            bindInputViewHolder((InputViewHolder) holder, data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a question with 3 options returns SELECT_TYPE (1), while one whose options
        // are null or empty returns INPUT_TYPE (2).
        if (data != null && data.size() > 0) {
            if (data.get(position).getOptions() != null && data.get(position).getOptions().size() != 0) {
                return SELECT_TYPE;
            } else {
                return INPUT_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    private void bindSelectViewHolder(SelectViewHolder holder, PretrialText bean, final int position) {
        // GONE removes the marker's space entirely for questions that are not required.
        if (bean.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        holder.qaTitle.setText(bean.getTextName());
        if (TextUtils.isEmpty(bean.getTextHint())) {
            holder.imgQuestionTip.setVisibility(View.INVISIBLE);
        } else {
            holder.imgQuestionTip.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so a recycled row reports the position it shows
        // now, not the position it was first bound at.
        holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTipListener(position);
                }
            }
        });

        // 先移除子view再新增
        holder.gridLayout.removeAllViews();
        // 添加多个选项
        for (int i = 0; i < bean.getOptions().size(); i++) {
            // One option view is added per option, and its index i is the childPosition reported
            // on click. removeAllViews above keeps a recycled row from piling options from earlier
            // beans on top of these.
            PretrialOption option = bean.getOptions().get(i);
            // Inflated with the grid as parent so the grid's layout params apply. It is attached
            // afterwards by addView.
            View view = inflater.inflate(R.layout.item_qa_select_child, holder.gridLayout, false);
            final CheckedTextView itemChild = (CheckedTextView) view.findViewById(R.id.item_child);
            itemChild.setText(option.getOptionName());
            // An option is checked when its id equals the bean's selectedOptId, so at most the
            // matching options appear checked. A null selected id leaves every option unchecked.
            itemChild.setChecked(option.getOptionId().equals(bean.getSelectedOptId()));
            // A final copy of i, so each click listener keeps its own index.
            final int childPosition = i;
            itemChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the option that is already checked is ignored. Clicks on other
                    // options are only reported, without toggling the view, so the user sees a
                    // change only after the listener updates the bean and the row is bound again.
                    if (itemChild.isChecked()) { // 已选中
                        return;
                    }
                    if (listener != null) {
                        listener.onChildClickListener(position, childPosition);
                    }
                }
            });
            holder.gridLayout.addView(view);
        }
    }

    private void bindInputViewHolder(InputViewHolder holder, final PretrialText bean, final int position) {
        if (bean.isRequired()) {
            holder.mustAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.mustAnswer.setVisibility(View.GONE);
        }
        holder.qaTitle.setText(bean.getTextName());
        if (TextUtils.isEmpty(bean.getTextHint())) {
            holder.imgQuestionTip.setVisibility(View.INVISIBLE);
            // A question without a hint gets a fixed placeholder text and a hidden tip icon.
            // Otherwise the hint text becomes the placeholder.
            holder.qaInput.setHint("请输入...");
        } else {
            holder.imgQuestionTip.setVisibility(View.VISIBLE);
            holder.qaInput.setHint(bean.getTextHint());
        }
        holder.imgQuestionTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTipListener(position);
                }
            }
        });
        // 复用时先移除上一条数据的监听，避免改写其他条目的值
        if (holder.textWatcher != null) {
            holder.qaInput.removeTextChangedListener(holder.textWatcher);
        }
        // This setText runs after the old watcher has been removed and before the new one is
        // added. Filling the field therefore writes nothing into either the previous bean or this
        // one.
        if (!TextUtils.isEmpty(bean.getSelectedOptValue())) {
            holder.qaInput.setText(bean.getSelectedOptValue());
        } else {
            holder.qaInput.setText(null);
        }
        // Captures this row's bean and is stored on the holder, so the next bind can detach it.
        // Every edit stores the full text, and an empty string once the field is cleared.
        holder.textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setSelectedOptValue(s.toString());
            }
        };
        holder.qaInput.addTextChangedListener(holder.textWatcher);
    }

    /**
     * Walks the whole list in order and keeps only non-null selectedOptId values, converted with
     * String.valueOf. For example, ids "a", null and "c" give ["a", "c"]. Typed answers live in
     * selectedOptValue and are not included.
     */
    public List<String> getSelectedOptIdList() {
        List<String> list = new ArrayList<>();
        for (PretrialText text : data) {
            if (text.getSelectedOptId() != null) {
                list.add(String.valueOf(text.getSelectedOptId()));
            }
        }
        return list;
    }

    /**
     * Static nested, so it holds no reference to the adapter. Its fields are filled by the
     * ButterKnife binder in its constructor.
     */
    protected static class SelectViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.must_answer) TextView mustAnswer;
        @Bind(R.id.qa_title) TextView qaTitle;
        @Bind(R.id.img_question_tip) ImageView imgQuestionTip;
        @Bind(R.id.grid_layout) GridLayout gridLayout;

        public SelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected static class InputViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.must_answer) TextView mustAnswer;
        @Bind(R.id.qa_title) TextView qaTitle;
        @Bind(R.id.img_question_tip) ImageView imgQuestionTip;
        @Bind(R.id.qa_input) EditText qaInput;
        /**
         * The watcher currently attached to qaInput. It is null until the first bind, and
         * bindInputViewHolder replaces it on every bind.
         */
        TextWatcher textWatcher;

        public InputViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the adapter position captured when the row was bound. childPosition is the
     * option's index in that bean's options list.
     */
    public interface OnItemClickListener {

        void onClickTipListener(int position);

        void onChildClickListener(int position, int childPosition);
    }
}
