/*
 * Defers a fragment's data load until its view exists and it is visible to the user: onViewCreated
 * and setUserVisibleHint both feed the private init gate, which calls lazyLoad once, or each time
 * both conditions hold when isAlwaysLoad is true. Visibility is only set through
 * setUserVisibleHint, so without that call nothing loads.
 */
package com.welnozo.android.function.business.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyFragment extends BasePskFragment {
    private boolean isFirstIn = true;
    private boolean isViewCreated = false;
    private boolean isViewVisible = false;
    public boolean isAlwaysLoad = false;


    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutRes(), container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // isViewCreated is set only after the subclass setup hooks finish, so lazyLoad never runs
        // before initView and initEvent.
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        initEvent();
        isViewCreated = true;
        init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before the view exists, init returns early and the later
        // onViewCreated call does the load.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInVisible();
        }
    }


    @Override
    public void onDestroyView() {
        // Clearing the flag blocks loads while the view is gone; isFirstIn is kept, so a recreated
        // view does not load again unless isAlwaysLoad is set.
        super.onDestroyView();
        isViewCreated = false;
    }

    protected void setIsAlwaysLoad(boolean isAlwaysLoad) {
        this.isAlwaysLoad = isAlwaysLoad;
    }

    protected abstract void initVar();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract int getLayoutRes();

    protected abstract void lazyLoad();

    private void onVisible() {
        isViewVisible = true;
        init();
    }

    private void onInVisible() {
        isViewVisible = false;
    }

    // loads once the view exists and is visible; only the first time unless isAlwaysLoad is set
    private void init() {
        if (!isViewCreated || !isViewVisible) {
            return;
        }
        if (isFirstIn || isAlwaysLoad) {
            isFirstIn = false;
            lazyLoad();
        }
    }
}
