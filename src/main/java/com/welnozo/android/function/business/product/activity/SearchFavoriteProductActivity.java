/*
 * Searches the user's favorite products of one type. The type from the Intent picks which
 * FavoriteProductFrg factory builds the fragment shown in fl_container. Each text change and each
 * IME search action passes the trimmed query to that fragment's search. The activity registers
 * with KeyBoardEventBus in onCreate and unregisters only in an onPause that is finishing. The
 * keyboard callbacks track whether the keyboard opened and move focus to the root view when it
 * closes.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.product.fragment.FavoriteProductFrg;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class SearchFavoriteProductActivity extends SwipeBackActivity implements IkeyBoardCallback{

    /**
     * startAct writes this key and initVar reads it.
     */
    private static final String EXTRA_PRODUCT_TYPE = "extra_product_type";
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.ab_action)
    TextView tvAction;

    private FavoriteProductFrg fm;
    private int productType;
    /**
     * Set by onKeyBoardShow and cleared by onKeyBoardHidden, so a hide event only acts after a
     * show event.
     */
    private boolean isKeyboardOpening = false;

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_search_favorite_product;
    }

    public static void startAct(Context context, int productType) {
        Intent intent = new Intent(context,SearchFavoriteProductActivity.class);
        intent.putExtra(EXTRA_PRODUCT_TYPE, productType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onPause. Until then, keyboard show and hide
        // events reach this activity's callbacks.
        KeyBoardEventBus.getDefault().register(this);
        initVar();
        initView();
        registerListener();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause that is not finishing keeps the registration, so a screen that is still live
        // continues to get keyboard events when it resumes.
        if(isFinishing())
            KeyBoardEventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ab_action})
    @Override
    public void onClick(View v) {
        // ab_action is the only view bound to this handler; it is the cancel action and closes the
        // screen.
        if(v.getId() == R.id.ab_action)
            finish();
    }

    private void initVar() {
        // Defaults to −1. Any value other than 0, 1 or 2 leaves fm null, so no fragment is added
        // and searches are skipped.
        productType = getIntent().getIntExtra(EXTRA_PRODUCT_TYPE, -1);
        switch (productType) {
            case 0:
                fm = FavoriteProductFrg.createCreditFrg();
                break;

            case 1:
                fm = FavoriteProductFrg.createPledgeHouseFrg();
                break;

            case 2:
                fm = FavoriteProductFrg.createPledgeCarFrg();
                break;
        }
    }

    private void initView() {
        tvAction.setText("取消");
        tvAction.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索产品名称或机构");
        if (fm != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.welnozo.android.R.id.fl_container, fm)
                    .commit();
        }
    }

    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field rather than the Editable argument and trims it, so "  loan " is
                // searched as "loan". Clearing the field sends an empty query.
                String s = etSearch.getText().toString().trim();
                if (fm != null) {
                    fm.search(s);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Repeats the same search as the text watcher. Returning false leaves the IME's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearch.getText().toString().trim();
                    if (fm != null) {
                        fm.search(s);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        if(isKeyboardOpening) {
            isKeyboardOpening = false;
            // Asks the window's root view for focus once the keyboard has closed.
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }
}
