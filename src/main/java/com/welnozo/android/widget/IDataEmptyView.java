/*
 * Contract for an empty-state view: a background-colour setter, `hide`, and `show` overloads
 * combining optional text, an image resource and a button. `DataEmptyView` fills in defaults for
 * omitted parts and routes every overload to the three-argument form.
 */
package com.welnozo.android.widget;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

interface IDataEmptyView {

    void setBgColor(@ColorRes int color);

    void hide();

    void show();

    void show(@NonNull String text);

    void show(@DrawableRes int drawable);

    void show(String text, @DrawableRes int drawable);

    void show(DataEmptyView.Button button);

    void show(String text, DataEmptyView.Button button);

    void show(@DrawableRes int drawable, DataEmptyView.Button button);

    void show(@NonNull String text, @DrawableRes int drawable, DataEmptyView.Button button);
}
