/*
 * Class with no members; neither presenter in this package extends it.
 */
package com.welnozo.android.mvp.presenter;

public class BasePresenter {
}
