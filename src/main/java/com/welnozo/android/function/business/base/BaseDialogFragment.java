/*
 * Inflates the subclass layout, styles the dialog window, then lets the subclass find views,
 * initialise variables and set up views, and on each start sizes the window to 82% of the screen
 * width.
 */
package com.welnozo.android.function.business.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welnozo.android.R;
import com.welnozo.android.utils.SystemUtility;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // findView runs here, before initVar and setupView in onViewCreated, so views are
        // available to both.
        View view = inflater.inflate(getLayoutRes(), container);
        findView(view);
        // Needs getDialog to be non-null here, which holds when the fragment is shown as a dialog.
        initDialogAttribute();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVar();
        setupView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, after the dialog's content is attached; e.g. a 1080px screen gives
        // (int) 885.6 = 885px wide with wrap-content height.
        setDialogSize();
    }

    protected abstract void setupView();

    protected abstract void findView(View view);

    protected abstract int getLayoutRes();

    protected abstract void initVar();

    private void setDialogSize() {
        if (getDialog() != null) {
            int screenWidth = SystemUtility.getScreenWidth();
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setLayout((int) (screenWidth * 0.82), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initDialogAttribute() {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
    }

    /**
     * Only valid while getDialog returns non-null, that is, after the dialog has been created.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        getDialog().setCanceledOnTouchOutside(cancel);
    }

}
