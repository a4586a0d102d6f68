/*
 * Drives one step of a three-step loan-matching questionnaire, with the step chosen by the "index"
 * argument. When the view is created, the step's questions are requested and the nested answer
 * tree is flattened into one list. Only the branches already selected are followed, and the list
 * is shown through LoanMatchAdapter. The adapter callbacks splice child rows in and out of that
 * same list, and each change rechecks whether the button is "checked", which is the state that
 * allows moving on. Step 0 also takes a loan amount, which is clamped to per-product bounds when
 * the keyboard hides. nextStep adds numbered "matchs[n]" entries to the parameter map and size
 * left by the previous step, posts them, and stores the results in the host activity for the next
 * step.
 */
package com.welnozo.android.function.business.smart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import rx.Subscription;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.smart.activity.AssessEmptyResultAct;
import com.welnozo.android.function.business.smart.activity.AssetResultAct;
import com.welnozo.android.function.business.smart.activity.CustomerAssetAct;
import com.welnozo.android.function.business.smart.adapter.LoanMatchAdapter;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.LoanMatch;
import com.welnozo.android.request.bean.LoanMatchInfo;
import com.welnozo.android.request.bean.MatchLoanProductInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The host must be a CustomerAssetAct, because onAttach casts the context to it. The keyboard
 * callbacks are used only to validate the amount field.
 */
public class CustomerAssetFragment extends BasePskFragment implements IkeyBoardCallback {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btn_next)
    CheckedTextView btnNext;
    @Bind(R.id.ll_amount)
    LinearLayout llAmount;
    @Bind(R.id.et_loan_amount)
    EditText etLoanAmount;

    /**
     * Holds the state shared across steps: product type, match number, base and asset parameter
     * maps, their next entry indexes, and product ids.
     */
    private CustomerAssetAct parentActivity;
    /**
     * Step number. It stays 0 when no arguments are supplied: 0 shows the amount field, 1
     * continues from the base map, and 2 continues from the asset map and opens the results
     * screen.
     */
    private int index;
    /**
     * Flat question list. The adapter is given this same list, so in-place edits by the listener
     * show up after notifyDataSetChanged.
     */
    private List<LoanMatch> data;
    private LoanMatchAdapter adapter;
    private LoanMatchAdapter.LoanMatchListener listener;
    private LinearLayoutManager manager;
    private double amount;
    private OptionsPickerView pickerView;
    /**
     * Filled from the adapter in isNextStepEnable. The button only becomes checked after a full
     * pass that assigns this map, so nextStep can read it.
     */
    private Map<LoanMatch, LoanMatch> dataMap;
    private Toast myToast;
    /**
     * Set on the first keyboard show and never cleared, so the range check on hide only starts
     * once the keyboard has appeared.
     */
    private boolean isKeyboardShowing;
    /**
     * Only the initial question request is tracked here, so onDestroyView can cancel it.
     */
    private Subscription requestSubscription;

    /**
     * Lower bound for every product type, used in hints, in toasts and in checkAmountScope.
     */
    private final double MIN_AMOUNT = 0.10;

    /**
     * Upper bounds by product type: 0 is credit, 1 is house pledge and 2 is car pledge.
     */
    private final double MAX_AMOUNT_OF_CREDIT = 1000;
    private final double MAX_AMOUNT_OF_PLEDGE_HOUSE = 3000;
    private final double MAX_AMOUNT_OF_PLEDGE_CAR = 1000;

    /**
     * Value written into the field when an amount exceeds the matching upper bound.
     */
    private final double SUGGESTION_AMOUNT_OF_CREDIT = 100;
    private final double SUGGESTION_AMOUNT_OF_PLEDGE_HOUSE = 300;
    private final double SUGGESTION_AMOUNT_OF_PLEDGE_CAR = 100;

    /**
     * An unchecked button still receives clicks; it only proceeds when the current answers passed
     * isNextStepEnable.
     */
    @OnClick(R.id.btn_next)
    public void clickView() {
        if (btnNext.isChecked()) {
            nextStep();
        }
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frg_customer_asset, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.parentActivity = (CustomerAssetAct) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index");
        }
        // Only step 0 shows the amount row. The hint shows the range for the product type, and an
        // unknown type leaves the hint unchanged.
        if (index == 0) {
            llAmount.setVisibility(View.VISIBLE);
            if (parentActivity != null) {
                switch (parentActivity.getProductType()) {
                    case 0:
                        etLoanAmount.setHint(String.format("请输入 %1$.2f~%2$.2f", MIN_AMOUNT, MAX_AMOUNT_OF_CREDIT));
                        break;
                    case 1:
                        etLoanAmount.setHint((String.format("请输入 %1$.2f~%2$.2f", MIN_AMOUNT, MAX_AMOUNT_OF_PLEDGE_HOUSE)));
                        break;
                    case 2:
                        etLoanAmount.setHint((String.format("请输入 %1$.2f~%2$.2f", MIN_AMOUNT, MAX_AMOUNT_OF_PLEDGE_CAR)));
                        break;
                }
            }
        } else {
            llAmount.setVisibility(View.GONE);
        }
        // The final step's button label says it generates the loan plan; the other steps say next.
        if (index == 2) {
            btnNext.setText("生成贷款方案");
        } else {
            btnNext.setText("下一步");
        }
        // Runs after binding, because the response handler fills the bound views.
        requestData();
    }

    @Override
    public void onDestroyView() {
        // Once unsubscribed, neither onMyNext nor onError will run to close the wait dialog, so it
        // is closed here. Views are unbound after super.onDestroyView.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
            parentActivity.dismissWaitDialog();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration only happens for step 0 and is paired with the unregister in onPause, so
        // events are received only while resumed.
        if (index == 0) {
            KeyBoardEventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (index == 0) {
            KeyBoardEventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onKeyBoardShow() {
        if (index == 0) {
            isKeyboardShowing = true;
        }
    }

    @Override
    public void onKeyBoardHidden() {
        // Validates the typed amount once the user closes the keyboard, but not before the
        // keyboard has been shown.
        if (index == 0 && isKeyboardShowing) {
            checkAmountScope();
        }
    }

    private void requestData() {
        parentActivity.showWaitDialog();
        // The request carries the step, product type and match number. Responses rejected by
        // isFunc1Success do not reach onMyNext.
        requestSubscription = App.getInstance().getKuaiGeApi().getLoanMatch(RequestParameter.getLoanMatch(index, parentActivity.getProductType(), parentActivity.getMatchNo()))
                .compose(App.getInstance().<LoanMatchInfo>applySchedulers())
                .filter(new isFunc1Success(parentActivity))
                .subscribe(new MySubscriber<LoanMatchInfo>() {
                    @Override
                    protected void onMyNext(LoanMatchInfo result) {
                        // Flattening has to finish before initView, because the adapter is built
                        // on data.
                        data = convertOriginList(result.getData().getMatchInfos());
                        initView();
                        parentActivity.dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        parentActivity.dismissWaitDialog();
                    }
                });
    }

    private void initView() {
        // A custom-layout toast placed near the top of the screen, later used to report the match
        // count.
        myToast = new Toast(mAct);
        View v = LayoutInflater.from(mAct).inflate(R.layout.toast_customer_asset, null, false);
        myToast.setView(v);
        myToast.setGravity(Gravity.TOP, 0, 128);
        if (index == 0) {
            if (parentActivity != null) {
                // When re-assessing with a positive previous amount, the field is prefilled, the
                // cursor is moved to the end, and the value is clamped right away.
                double loanAmountFromReAsset = parentActivity.getLoanAmountFromReAsset();
                if (loanAmountFromReAsset > 0) {
                    String originAmount = StringUtil.formatMoneyNoSeparator(loanAmountFromReAsset);
                    etLoanAmount.setText(originAmount);
                    etLoanAmount.setSelection(originAmount.length());
                    checkAmountScope();
                }
            }
            // Every edit to the amount re-evaluates whether the button can be checked.
            etLoanAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    btnNext.setChecked(isNextStepEnable());
                }
            });
        }
        listener = new LoanMatchAdapter.LoanMatchListener() {
            @Override
            public void onItemClickListener(int position, LoanMatch loanMatch, List<LoanMatch> listToRemove) {
                // listToRemove holds the rows expanded under this item, which sit directly after
                // position. Removing at position + 1 repeatedly drops them one by one; for
                // example, with position 3 and two rows, rows 4 and 5 are removed.
                if (listToRemove != null && listToRemove.size() > 0) {
                    for (int i = 0; i < listToRemove.size(); i++) {
                        data.remove(position + 1);
                    }
                }
                // The new children are inserted right after the item, in order: with position 3
                // and children A and B, A goes to 4 and B to 5.
                if (loanMatch.getChildren() != null && loanMatch.getChildren().size() > 0) {
                    for (int i = 0; i < loanMatch.getChildren().size(); i++) {
                        data.add(position + i + 1, loanMatch.getChildren().get(i));
                    }
                }
                // A full refresh is used because any number of rows were removed and inserted.
                adapter.notifyDataSetChanged();
                btnNext.setChecked(isNextStepEnable());
            }

            @Override
            public void onItemTipClickListener(int position) {
                // A hint URL opens a web page titled with the item name; without one, the plain
                // hint text is shown as a toast.
                if (!TextUtils.isEmpty(data.get(position).getHintUrl())) {
                    WebActivity.startNormal(getContext(), data.get(position).getName(), data.get(position).getHintUrl());
                } else {
                    parentActivity.showToast(data.get(position).getHint());
                }
            }

            @Override
            public void onItemEditChangeListener() {
                btnNext.setChecked(isNextStepEnable());
            }

            @Override
            public void onItemEditClickListener(final EditText input, final LoanMatch loanMatch) {
                // The picker is only offered for items that carry scopes, and the chosen scope's
                // string is written into the input.
                if (loanMatch.getScopes() != null && loanMatch.getScopes().size() > 0) {
                    pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            input.setText(String.valueOf(loanMatch.getScopes().get(options1)));
                        }
                    })
                            .setCyclic(false, false, false)
                            .build();
                    pickerView.setPicker(loanMatch.getScopes());
                    pickerView.show();
                }
            }
        };
        // The adapter shares the data list that the listener mutates.
        adapter = new LoanMatchAdapter(getContext(), data, listener);
        manager = new LinearLayoutManager(mAct);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Sets the initial button state, and in doing so assigns dataMap for nextStep.
        btnNext.setChecked(isNextStepEnable());
    }

    /**
     * Step 0 needs a non-empty amount. Then "input" and "number" items need a preset value or
     * typed content on every child, or on themselves when they have no children. All other items
     * need a preset value or a selection in the adapter's map. An empty list passes.
     */
    private boolean isNextStepEnable() {
        if (index == 0) {
            String s = etLoanAmount.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                return false;
            }
        }
        dataMap = adapter.getDataMap();
        for (LoanMatch loanMatch : data) {
            String type = loanMatch.getMatchType();
            if ("input".equals(type) || "number".equals(type)) {
                List<LoanMatch> children = loanMatch.getChildren();
                if (children != null && children.size() > 0) {
                    for (LoanMatch child : children) {
                        // Either a value already supplied for the child or content the user
                        // entered counts as answered.
                        if (TextUtils.isEmpty(child.getMatchValue()) && TextUtils.isEmpty(child.getContent())) {
                            return false;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(loanMatch.getMatchValue()) && TextUtils.isEmpty(loanMatch.getContent())) {
                        return false;
                    }
                }
            } else {
                // Either an existing matchValue or a choice recorded by the adapter satisfies the
                // item.
                if (TextUtils.isEmpty(loanMatch.getMatchValue()) && dataMap.get(loanMatch) == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows a toast and rewrites the field when the amount is out of range. For example, with
     * product type 1 and 3500, the toast names 3000 and the field becomes "300.00". With an
     * unknown product type, the maximum and suggestion both stay at MIN_AMOUNT, so 0.5 becomes
     * "0.10".
     */
    private void checkAmountScope() {
        int productType = parentActivity.getProductType();
        String s = etLoanAmount.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            showToast("请输入贷款金额");
            return;
        }
        double amount;
        // A lone "." is mapped to 0 and therefore falls into the below-minimum branch.
        if (!TextUtils.equals(".", s)) {
            amount = Double.valueOf(s);
        } else {
            amount = 0.00;
        }
        String hint = "贷款产品";
        double maxAmount = MIN_AMOUNT;
        double suggestionAmount = MIN_AMOUNT;
        if (amount < MIN_AMOUNT) {
            switch (productType) {
                case 0:
                    hint = "信贷产品";
                    break;
                case 1:
                    hint = "房贷产品";
                    break;
                case 2:
                    hint = "车贷产品";
                    break;
            }
            showToast(String.format("目前%1$s支持最低的贷款金额为%2$.2f万", hint, MIN_AMOUNT));
            // Below the minimum, the field is reset to 1.00 and the cursor is moved to the end.
            etLoanAmount.setText(String.format("%1$.2f", 1.00));
            etLoanAmount.setSelection(etLoanAmount.getText().toString().length());
        } else {
            switch (productType) {
                case 0:
                    hint = "信贷产品";
                    maxAmount = MAX_AMOUNT_OF_CREDIT;
                    suggestionAmount = SUGGESTION_AMOUNT_OF_CREDIT;
                    break;
                case 1:
                    hint = "房贷产品";
                    maxAmount = MAX_AMOUNT_OF_PLEDGE_HOUSE;
                    suggestionAmount = SUGGESTION_AMOUNT_OF_PLEDGE_HOUSE;
                    break;
                case 2:
                    hint = "车贷产品";
                    maxAmount = MAX_AMOUNT_OF_PLEDGE_CAR;
                    suggestionAmount = SUGGESTION_AMOUNT_OF_PLEDGE_CAR;
                    break;
            }
            if (amount > maxAmount) {
                showToast(String.format("目前%1$s支持最高的贷款金额为%2$.2f万", hint, maxAmount));
                etLoanAmount.setText(String.format("%1$.2f", suggestionAmount));
                etLoanAmount.setSelection(etLoanAmount.getText().toString().length());
            }
        }
    }

    /**
     * 嵌套的List转换为一级列表
     */
    private List<LoanMatch> convertOriginList(List<LoanMatch> dataList) {
        // Each top-level item is flattened depth-first, together with the rows under its selected
        // branch.
        List<LoanMatch> result = new ArrayList<>();

        if (dataList != null && dataList.size() > 0) {
            for (LoanMatch loanMatch : dataList) {
                result.addAll(traverseChild(loanMatch));
            }
        }
        return result;
    }

    /**
     * 递归遍历子选项
     */
    private List<LoanMatch> traverseChild(LoanMatch loanMatch) {
        List<LoanMatch> loanMatchList = new ArrayList<>();
        loanMatchList.add(loanMatch);
        // Only "select" items that have a value descend. They go only into the child whose
        // matchId, as a string, equals that value. That option row itself is not added, but each
        // of its children is traversed. For example, value "7" with options 5 and 7 adds the item,
        // then the subtree under option 7. The break stops at the first matching option.
        if (loanMatch.getChildren() != null) {
            if (loanMatch.getMatchType().equals("select") && !TextUtils.isEmpty(loanMatch.getMatchValue())) {
                for (LoanMatch child : loanMatch.getChildren()) {
                    if (loanMatch.getMatchValue().equals(String.valueOf(child.getMatchId()))) {
                        if (child.getChildren() != null && child.getChildren().size() > 0) {
                            for (LoanMatch tierChild : child.getChildren()) {
                                loanMatchList.addAll(traverseChild(tierChild));
                            }
                        }
                        break;
                    }
                }
            }
        }
        return loanMatchList;
    }

    private void nextStep() {
        // size is the next free "matchs[n]" index. Step 0 starts from fresh common parameters at
        // 0, while steps 1 and 2 continue from the map and size saved by the previous step, so
        // entries accumulate.
        int size = 0;
        Map<String, Object> map = null;
        if (index == 0) {
            map = ParamsUtil.getCommonParams4();
            // Clamping first makes sure the parsed amount lies within the bounds.
            checkAmountScope();
            amount = Double.parseDouble(etLoanAmount.getText().toString().trim());
            map.put("loanAmount", amount);
            map.put("productType", parentActivity.getProductType());
            map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        } else if (index == 1) {
            size = parentActivity.getBaseSize();
            map = parentActivity.getBaseMap();
            map.put("productIds", parentActivity.getBaseProductIds());
        } else {
            size = parentActivity.getAssetSize();
            map = parentActivity.getAssetMap();
            map.put("productIds", parentActivity.getAssetProductIds());
        }

        for (int i = 0; i < data.size(); i++) {
            LoanMatch loanMatch = data.get(i);
            // A "select" item sends one entry. Its value is the chosen option's content if that is
            // non-empty, otherwise the option's matchId, and without a selection it falls back to
            // the item's preset value. Other items send one entry per child and nothing for
            // themselves. For example, starting at size 3 with one select item and an input item
            // with two children, the entries are matchs[3], matchs[4] and matchs[5], ending at
            // size 6.
            if (loanMatch.getMatchType().equals("select")) {
                map.put("matchs[" + size + "].matchId", loanMatch.getMatchId());
                map.put("matchs[" + size + "].matchPid", loanMatch.getMatchPid());
                map.put("matchs[" + size + "].matchType", loanMatch.getMatchType());
                if (dataMap.get(loanMatch) != null) {
                    if (TextUtils.isEmpty(dataMap.get(loanMatch).getContent())) {
                        map.put("matchs[" + size + "].matchValue", dataMap.get(loanMatch).getMatchId());
                    } else {
                        map.put("matchs[" + size + "].matchValue", dataMap.get(loanMatch).getContent());
                    }
                } else {
                    map.put("matchs[" + size + "].matchValue", loanMatch.getMatchValue());
                }
                size++;
            } else {
                if (loanMatch.getChildren() != null && loanMatch.getChildren().size() > 0) {
                    for (LoanMatch child : loanMatch.getChildren()) {
                        map.put("matchs[" + size + "].matchId", child.getMatchId());
                        map.put("matchs[" + size + "].matchPid", child.getMatchPid());
                        map.put("matchs[" + size + "].matchType", child.getMatchType());
                        if (dataMap.get(child) != null) {
                            if (TextUtils.isEmpty(dataMap.get(child).getContent())) {
                                map.put("matchs[" + size + "].matchValue", dataMap.get(child).getMatchId());
                            } else {
                                map.put("matchs[" + size + "].matchValue", dataMap.get(child).getContent());
                            }
                        } else {
                            map.put("matchs[" + size + "].matchValue", child.getMatchValue());
                        }
                        size++;
                    }
                }
            }
        }
        // The flat map is sent as a JSON body.
        JSONObject jsonObject = RequestParameter.paramsToJsonObject(map);
        parentActivity.showWaitDialog();
        // Final copies let the callback store the exact map and next index used for this request.
        final Map<String, Object> finalMap = map;
        final int finalStart = size;
        App.getInstance().getKuaiGeApi().matchLoanProducts(jsonObject)
                .compose(App.getInstance().<MatchLoanProductInfo>applySchedulers())
                .filter(new isFunc1Success(parentActivity))
                .subscribe(new MySubscriber<MatchLoanProductInfo>() {
                    @Override
                    protected void onMyNext(MatchLoanProductInfo result) {
                        // A result counts as a match only when it has data and non-empty product
                        // ids; otherwise the empty-result screen opens.
                        if (result.getData() != null && !TextUtils.isEmpty(result.getData().getProductIds())) {
                            int count = result.getData().getCount();
                            // The match count toast is skipped on the final step, which opens the
                            // results screen instead.
                            if (index != 2) {
                                myToast.setText("已匹配" + count + "个产品");
                                myToast.show();
                            }
                            // Step 0 saves its map, next index and ids as the base, and step 1
                            // saves them as the asset, so the following step continues from them.
                            // Step 2 stores the map as credit, adds the product ids to it, and
                            // passes it to the results screen.
                            if (index == 0) {
                                parentActivity.setBaseMap(finalMap);
                                parentActivity.setBaseSize(finalStart);
                                parentActivity.setBaseProductIds(result.getData().getProductIds());
                            } else if (index == 1) {
                                parentActivity.setAssetMap(finalMap);
                                parentActivity.setAssetSize(finalStart);
                                parentActivity.setAssetProductIds(result.getData().getProductIds());
                            } else {
                                parentActivity.setCreditMap(finalMap);
                                parentActivity.setResultProductIds(result.getData().getProductIds());
                                finalMap.put("productIds", result.getData().getProductIds());
                                AssetResultAct.startAct(parentActivity, parentActivity.getProductType(),
                                        result.getData().getProductIds(), parentActivity.getMatchNo(), finalMap);
                            }
                            // Runs after every non-empty result, including the final step.
                            parentActivity.showNext();
                        } else {
                            // 测算结果为空
                            AssessEmptyResultAct.startAct(parentActivity);
                        }
                        // The dialog is closed on both the success and the error path.
                        parentActivity.dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Closes the wait dialog opened before the request after the default error
                        // handling.
                        parentActivity.dismissWaitDialog();
                    }
                });
    }
}
