/*
 * Package-private contract for a status view that shows a loading state or an error state, where
 * error variants take a `StatusView.Button` or a click listener, optionally with text or an image
 * resource.
 */
package com.welnozo.android.widget;

import android.support.annotation.DrawableRes;

interface IStatusView {

    void setErrorBgColor(int color);

    void showLoading();

    void showErrorNoNetwork(final StatusView.Button button);

    void showError404(final StatusView.Button button);

    void showError500(final StatusView.Button button);

    void showError(StatusView.Button.OnClickListener onClickListener);

    void showError(StatusView.Button button);

    void showError(String text, StatusView.Button button);

    void showError(@DrawableRes int drawable, StatusView.Button button);

    void showError(String text, @DrawableRes int drawable, StatusView.Button button);

    void hide();
}
