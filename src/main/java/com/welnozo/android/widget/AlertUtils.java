/*
 * Builds the app's pop-up dialogs through static factory methods, each inflating its own layout,
 * filling views from the arguments and wiring click handlers. Most then wrap the view in an
 * AlertDialog, drop the title feature, make the window background transparent and set center or
 * bottom gravity; close buttons capture the final Dialog reference in anonymous listeners. Methods
 * that return a Dialog leave show() to the caller, while the void ones show the dialog themselves.
 * Caller-supplied listeners and callbacks carry the user's choice out, sometimes after the dialog
 * is dismissed and sometimes leaving dismissal to the caller. The class keeps no state between
 * calls, and every call builds fresh views and a fresh dialog.
 */
package com.welnozo.android.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OptionClickEvent;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.OnBindClickListener;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Option;
import com.welnozo.android.request.bean.OrderProgress;
import com.welnozo.android.request.bean.Progress;
import com.welnozo.android.utils.SystemStatisticsUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 对话框类型
 *
 */
public class AlertUtils {
    /**
     * 直接传入layout的alert类型
     *
     * @param context
     * @param layout
     */
    public void alertDialog(Context context, int layout) {
        // Inflating with a null parent drops the layout root's layout_* attributes. This dialog
        // keeps the default window background, is cancelable, and is shown at once without being
        // returned, unlike the factories below.
        View view = LayoutInflater.from(context).inflate(layout, null);
        new AlertDialog.Builder(context).setView(view).setCancelable(true).show();
    }

    /**
     * 普通弹出框
     */
    public static Dialog confirmDialog(Context context) {
        // Single-button notice whose only way to close is its confirm button. Because the dialog
        // is non-cancelable, back press and outside taps do nothing. The caller must show the
        // returned dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loan, null);
        TextView txt_confirm = view.findViewById(R.id.btn_confirm);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        // Keep this before show(): window features cannot be requested once the window content has
        // been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background removes the default dialog frame, so only what the
        // inflated layout draws itself is visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the dialog and reports nothing back to the caller.
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static Dialog loanConfirmDialog(Context context, View.OnClickListener clickListener) {
        // Two-button confirmation that is also non-cancelable. Confirm runs the caller's listener
        // and does not dismiss, so that listener must close the returned dialog itself if it
        // should go away. Cancel only dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loan_confirm, null);
        TextView btnloanConfirm = view.findViewById(R.id.btn_confirm);
        TextView btnloanCancel = view.findViewById(R.id.btn_cancel);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnloanConfirm.setOnClickListener(clickListener);
        btnloanCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 扩充市场
     */
    public static Dialog expandMarketDialog(Context context,
                                            View.OnClickListener shareClickListener,
                                            View.OnClickListener avdClickListener) {
        // Bottom sheet with two action buttons and a cancel row. Neither action dismisses the
        // dialog here, so the caller's listeners decide whether it closes after a tap.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_expand_market, null);
        TextView shapeAD = view.findViewById(R.id.btn_shape_ad);
        TextView gp = view.findViewById(R.id.btn_generate_poster);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity places the dialog along the lower edge of the screen instead of the
        // center.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // A null listener leaves that button with no click handler, so tapping it does nothing and
        // the sheet stays open.
        if (shareClickListener != null) {
            shapeAD.setOnClickListener(shareClickListener);
        }

        if (avdClickListener != null) {
            gp.setOnClickListener(avdClickListener);
        }


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 选择状态
     */
    public static Dialog typeDialog(final Context context,
                                    String[] items,
                                    List<View.OnClickListener> listeners) {
        // Bottom sheet with one row per entry of items, where row i runs listeners.get(i). Row
        // taps do not dismiss, so each listener must close the dialog if wanted. Cancel, back
        // press and outside taps close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_type, null);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        LinearLayout layoutItem = view.findViewById(R.id.layout_item);

        // The two inputs must be the same length. On a mismatch, for example three items and two
        // listeners, the method returns null before any dialog is created, so callers must check
        // for null before showing.
        if (items.length != listeners.size()) {
            return null;
        }
        for (int i = 0; i < items.length; i++) {
            // Inflating against layoutItem with attachToRoot false lets the container resolve the
            // row's layout_* attributes before addView attaches it.
            View iView = LayoutInflater.from(context).inflate(R.layout.item_type_dialog, layoutItem, false);
            TextView btnOption = iView.findViewById(R.id.btn_option);
            btnOption.setText(items[i]);
            // The listener goes on the whole row, not just its text view, so a tap anywhere in the
            // row triggers it.
            iView.setOnClickListener(listeners.get(i));
            layoutItem.addView(iView);
        }

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 授信模板
     */
    public static Dialog creditTemplateDialog(Context context, String url,
                                              View.OnClickListener cameraListener,
                                              View.OnClickListener fromListener,
                                              View.OnClickListener fileListener) {
        // Bottom sheet that previews a template image from url and offers camera, second-source
        // and optional file actions. None of the three action listeners is wrapped with a dismiss
        // here; only cancel, back press or an outside tap close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_credit_template, null, false);
        ImageView img_template = view.findViewById(R.id.img_template);
        TextView btn_camera = view.findViewById(R.id.btn_camera);
        TextView btn_f = view.findViewById(R.id.btn_take_photo);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        LinearLayout ll_file = view.findViewById(R.id.ll_file);

        // Glide loads asynchronously, so the dialog can appear before the template image is drawn.
        Glide.with(context).load(url).into(img_template);

        // Passing null for either of these listeners clears that button's handler.
        btn_camera.setOnClickListener(cameraListener);
        btn_f.setOnClickListener(fromListener);
        // The file row appears only when fileListener is given. Null hides it with GONE, so it
        // also takes no space in the sheet.
        if (fileListener == null) {
            ll_file.setVisibility(View.GONE);
        } else {
            ll_file.setVisibility(View.VISIBLE);
            ll_file.setOnClickListener(fileListener);
        }

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 我的订单删除订单
     *
     * @param context
     * @param onClickListener
     * @return
     */
    public static Dialog deleteOrderDialog(Context context, View.OnClickListener onClickListener) {
        // Centered delete confirmation. The delete view runs the caller's listener and does not
        // dismiss, so the caller closes the dialog. Cancel only dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_delete, null, false);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tvDelete.setOnClickListener(onClickListener);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    /**
     * 自定义筛选条件弹出框
     *
     * @param context
     * @param title
     * @param options
     * @param optionClickEventList
     */
    public static Dialog optionDialog(final Context context, String title, List<Option> options, List<OptionClickEvent> optionClickEventList) {
        // Bottom sheet listing options by name under title. Row i is paired with
        // optionClickEventList.get(i), so that list needs at least as many entries as options, or
        // get(i) throws IndexOutOfBoundsException while building.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_option, null);
        TextView optionName = view.findViewById(R.id.option_name);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        LinearLayout layoutItem = view.findViewById(R.id.layout_item);

        optionName.setText(title);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // An empty options list yields a sheet with only the title and the cancel row.
        for (int i = 0; i < options.size(); i++) {
            View iView = LayoutInflater.from(context).inflate(R.layout.item_type_dialog, layoutItem, false);
            TextView btnOption = iView.findViewById(R.id.btn_option);
            btnOption.setText(options.get(i).getName());


            // The target view and text are resolved here while building. The name comes from the
            // i-th event's own option list at that event's position, and the captured String is
            // not affected by later changes to the event. A position outside that list throws
            // during building.
            final OptionClickEvent event = optionClickEventList.get(i);
            final TextView textView = event.getTextView();
            final String name = event.getOptions().get(event.getPosition()).getName();

            iView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap copies the pre-resolved name into the event's text view and closes the
                    // dialog; no other callback is made.
                    textView.setText(name);
                    dialog.dismiss();
                }
            });
            layoutItem.addView(iView);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 点击回退事件确认提示的弹出框
     *
     * @param context
     * @param saveListener
     * @param unSaveListener
     * @return
     */
    public static Dialog turnPageDialog(Context context,
                                        View.OnClickListener saveListener,
                                        View.OnClickListener unSaveListener) {
        // Centered prompt with three choices. Save and discard run the caller's listeners without
        // dismissing, while stay only dismisses. Because the dialog is cancelable, back press or
        // an outside tap behaves like stay.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_turn_page, null);
        TextView btnSave = view.findViewById(R.id.btn_save);
        TextView btnUnSave = view.findViewById(R.id.btn_un_save);
        TextView btnStayPage = view.findViewById(R.id.btn_stay_page);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        btnSave.setOnClickListener(saveListener);
        btnUnSave.setOnClickListener(unSaveListener);
        btnStayPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 未打开的红包
     *
     * @param context
     * @param dialogOnClickListener
     * @return
     */
    public static Dialog unOpenRedPackDialog(Context context, View.OnClickListener dialogOnClickListener) {
        // Centered prompt whose open button runs the caller's listener without dismissing. Close,
        // back press and outside taps only close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_un_open_red_pack, null);
        TextView tvOpenRedPack = view.findViewById(R.id.btn_open_red_packet);
        TextView tvClose = view.findViewById(R.id.btn_close);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tvOpenRedPack.setOnClickListener(dialogOnClickListener);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static Dialog showRedPackDialog(Context context, int count, double total) {
        // Summary dialog with a close action only. count fills the prompt_red_count format, and
        // total is shown through String.valueOf without currency formatting, so 12.5 shows as 12.5
        // and 10 shows as 10.0.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_red_pack, null);
        TextView tvRedCount = view.findViewById(R.id.text_red_count);
        TextView tvRedPackTotal = view.findViewById(R.id.red_pack_amount);

        // String.format uses the default locale, and the format resource must accept count as an
        // int; a mismatched specifier such as %f throws at runtime.
        tvRedCount.setText(String.format(context.getString(R.string.prompt_red_count), count));
        tvRedPackTotal.setText(String.valueOf(total));

        TextView tvClose = view.findViewById(R.id.btn_close);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static Dialog commonMultiLineInputDialog(Context context,
                                                    String title,
                                                    String tipText,
                                                    String ensureText,
                                                    String hint,
                                                    final int maxInputNum,
                                                    final SingleInputCallback callback) {
        // Centered text-entry dialog. Ensure passes the current text to callback and then
        // dismisses. Cancel, back press or an outside tap close it without calling back.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_single_input, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tvTipText = view.findViewById(R.id.tv_tip_text);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ensure = view.findViewById(R.id.tv_ensure);
        final EditText et_input = view.findViewById(R.id.et_input);
        final TextView tv_input_count = view.findViewById(R.id.tv_input_count);

        tv_title.setText(title);
        tv_ensure.setText(ensureText);
        et_input.setHint(hint);
        // The tip shows only when tipText is non-empty. Otherwise the tip view keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(tipText)) {
            tvTipText.setVisibility(View.VISIBLE);
            tvTipText.setText(tipText);
        }
        // A positive maxInputNum both caps the input and turns on the live counter. Zero or a
        // negative value leaves input unlimited and the counter as the layout sets it.
        if (maxInputNum > 0) {
            tv_input_count.setVisibility(View.VISIBLE);
            // LengthFilter truncates typed or pasted text at the limit, so the counter can reach
            // but never exceed maxInputNum. setFilters also replaces any filters the layout
            // declared.
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputNum)});
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the whole current text on each change instead of using the edited
                    // range, so the count always matches the field.
                    String text = et_input.getText().toString();
                    int inputNum = text.length();
                    // The counter turns color_f85032 exactly at the limit and color_999999 below
                    // it. With maxInputNum 100, 100 characters show 100/100 highlighted and 37
                    // characters show 37/100 in the other color.
                    if (inputNum == maxInputNum) {
                        tv_input_count.setTextColor(ContextCompat.getColor(context, R.color.color_f85032));
                    } else {
                        tv_input_count.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    }

                    // The counter text is written only here, so it shows the layout's initial text
                    // until the first edit.
                    String countText = inputNum + "/" + maxInputNum;
                    tv_input_count.setText(countText);
                }
            });
        }

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismissal and gets the raw text, untrimmed and possibly
                // empty. A null callback makes ensure simply close.
                if (callback != null) {
                    callback.onEnsure(et_input.getText().toString());
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static Dialog commonSingleLineInputDialog(Context context,
                                              String title,
                                              String tipText,
                                              String ensureText,
                                              final String hint,
                                              final int maxInputNum,
                                              final SingleInputCallback callback) {
        // Same flow as commonMultiLineInputDialog, but uses a single-line layout and has no
        // character counter. A positive maxInputNum only caps the length.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_single_line_input, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tvTipText = view.findViewById(R.id.tv_tip_text);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_ensure = view.findViewById(R.id.tv_ensure);
        // et_input must be a ClearEditText in this layout, or this assignment throws
        // ClassCastException.
        final ClearEditText et_input = view.findViewById(R.id.et_input);

        tv_title.setText(title);
        tv_ensure.setText(ensureText);
        et_input.setHint(hint);
        if (!TextUtils.isEmpty(tipText)) {
            tvTipText.setVisibility(View.VISIBLE);
            tvTipText.setText(tipText);
        }
        if (maxInputNum > 0) {
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputNum)});
            et_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback gets the text before the dialog closes; a null callback makes
                    // ensure just dismiss.
                    callback.onEnsure(et_input.getText().toString());
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public static Dialog commonDeleteDialog(Context context, String title, String tip, String ensureText, final DeleteCallback callback) {
        // Centered confirmation for deletions. callback must be non-null: ensure dismisses first
        // and then calls onDelete unconditionally, so a null callback throws NullPointerException
        // after the dialog has closed.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_delete, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        final TextView tvTipText = view.findViewById(R.id.tv_tip_text);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvEnsure = view.findViewById(R.id.tv_ensure);

        tvTitle.setText(title);
        tvEnsure.setText(ensureText);

        // Unlike the input dialogs, an empty tip is explicitly set to GONE, so it never takes
        // space, whatever the layout's default is.
        if (!TextUtils.isEmpty(tip)) {
            tvTipText.setVisibility(View.VISIBLE);
            tvTipText.setText(tip);
        } else {
            tvTipText.setVisibility(View.GONE);
        }

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onDelete();
            }
        });

        return dialog;
    }

    public interface SingleInputCallback {
        /**
         * Receives the text present when ensure is tapped. It is called before the dialog is
         * dismissed, so the implementation may still read the dialog's views.
         */
        void onEnsure(String text);
    }

    public interface DeleteCallback {
        /**
         * Called after the delete dialog has been dismissed, with no arguments, so the implementer
         * must already know what is to be deleted.
         */
        void onDelete();
    }

    /**
     * 普通系统弹出框
     *
     * @param context
     * @param title
     * @param content
     */
    public static void showCommonTipDialog(Context context, String title, String content) {
        // Uses the support-library AlertDialog with a standard title, message and one positive
        // button. A null listener on that button still closes the dialog, because AlertDialog
        // buttons dismiss after their click. Nothing is reported back, and the dialog is shown
        // immediately.
        new android.support.v7.app.AlertDialog.Builder(context).setTitle(title)
                .setMessage(content).setCancelable(true)
                .setPositiveButton("确定", null).show();
    }

    /**
     * 使用红包
     *
     * @param context
     * @param balanceStr
     */
    public static Dialog showUseRedPackDialog(Context context, String balanceStr) {
        // Displays balanceStr as given, without formatting. Both buttons below only dismiss and
        // report nothing to the caller.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_use_show_red_pack, null);
        TextView tvRedPackAmount = view.findViewById(R.id.red_pack_amount);
        TextView tvUseRedPack = view.findViewById(R.id.btn_use);
        TextView tvClose = view.findViewById(R.id.btn_close);
        tvRedPackAmount.setText(balanceStr);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tvUseRedPack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 等待打开的红包
     *
     * @param context
     * @param onOpenClickListener
     * @param onCloseClickListener
     * @return
     */
    public static Dialog showUnOpenRedPackDialog(Context context, View.OnClickListener onOpenClickListener, View.OnClickListener onCloseClickListener) {
        // Both buttons run only the caller's listeners, and nothing here dismisses the dialog, so
        // those listeners must close it. Back press and outside taps still cancel it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_un_open_red_pack, null);
        TextView tvOpen = view.findViewById(R.id.btn_open);
        TextView tvClose = view.findViewById(R.id.btn_close);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        tvOpen.setOnClickListener(onOpenClickListener);
        tvClose.setOnClickListener(onCloseClickListener);

        return dialog;
    }

    /**
     * 弹出海报图片弹出框
     *
     * @param context
     * @param url
     * @return
     */
    public static Dialog posterDialog(final Context context, String url, final int avdId,
                                      View.OnClickListener imageViewOnClickListener) {
        // Centered poster loaded from url. Tapping the image runs the caller's listener without
        // dismissing. The close button dismisses and then reports avdId to
        // SystemStatisticsUtil.statisticsCloseAvd.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_poster, null);
        ImageView imgPoster = view.findViewById(R.id.img_poster);
        TextView tvClose = view.findViewById(R.id.btn_close);

        Glide.with(context).load(url).into(imgPoster);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        imgPoster.setOnClickListener(imageViewOnClickListener);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This report is sent only from the close button. Back press or an outside tap
                // cancels the cancelable dialog without running this listener, so no close is
                // recorded then.
                SystemStatisticsUtil.statisticsCloseAvd(avdId);
            }
        });

        return dialog;
    }

    /**
     * 通用菜单弹出框
     *
     * @param context            上下文
     * @param menuList           菜单列表
     * @param menuItemClickListener 点击回调接口
     */
    public static void showMenuListDialog(Context context, final ArrayList<String> menuList, final OnMenuItemClickListener menuItemClickListener) {
        // Centered list with one tappable row per menuList entry, separated by dividers, shown
        // immediately. The tapped index goes to menuItemClickListener.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_menu_list, null, false);
        LinearLayout ll_container = view.findViewById(R.id.ll_container);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        for (int i = 0; i < menuList.size(); i++) {
            final int position = i;
            // Inflated with a null parent, so the item root's layout_* attributes are dropped, and
            // addView gives it the container's default LinearLayout params.
            View menuItemView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_list_item_view, null, false);
            TextView tv_content = menuItemView.findViewById(R.id.tv_content);
            tv_content.setText(menuList.get(i));
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss sits inside the null check. With a null listener a tap neither
                    // reports nor closes, leaving only back press or an outside tap. With a
                    // listener, the callback runs before dismissal.
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onItemClick(position);
                        dialog.dismiss();
                    }
                }
            });
            ll_container.addView(menuItemView);

            // A divider follows every row except the last, so n entries give n−1 dividers. Three
            // entries produce row, divider, row, divider, row, and an empty list shows an empty
            // container.
            if (i != menuList.size() - 1) {
                View viewItemDivider = new View(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Height 1 here is one pixel, not one dp, so the line's physical thickness changes
                // with screen density.
                layoutParams.height = 1;
                viewItemDivider.setLayoutParams(layoutParams);
                viewItemDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f1f1f1));
                ll_container.addView(viewItemDivider);
            }
        }

        dialog.show();
    }

    /**
     * 通用底部菜单弹出框
     *
     * @param context                 上下文
     * @param title                    菜单标题
     * @param bottomMenuList           菜单按钮集合 menu button
     * @param onMenuItemClickListener 点击事件回调接口
     */
    public static void showCommonBottomMenu(Context context, String title, final ArrayList<String> bottomMenuList, final OnMenuItemClickListener onMenuItemClickListener) {
        // Bottom version of the menu list, with an optional title and a cancel row. Entries are
        // centered, dividers use color_e6e6e6, and the dialog is shown immediately.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_bottom_menu, null, false);


        TextView tv_title = view.findViewById(R.id.tv_title);
        View viewDividerBetweenTitleAndContent = view.findViewById(R.id.v_divider_between_title_and_content);

        LinearLayout ll_container = view.findViewById(R.id.ll_container);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);


        // An empty or null title hides both the title and the divider under it, so the list starts
        // at the top of the sheet.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
            viewDividerBetweenTitleAndContent.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            viewDividerBetweenTitleAndContent.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        for (int i = 0; i < bottomMenuList.size(); i++) {
            final int position = i;
            View menuItemView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_list_item_view, null, false);
            TextView tv_content = menuItemView.findViewById(R.id.tv_content);
            tv_content.setText(bottomMenuList.get(i));
            tv_content.setGravity(Gravity.CENTER);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in showMenuListDialog, a null listener means a row tap neither reports
                    // nor closes. Otherwise the callback runs before the dismiss.
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onItemClick(position);
                        dialog.dismiss();
                    }
                }
            });
            ll_container.addView(menuItemView);

            if (i != bottomMenuList.size() - 1) {
                View viewItemDivider = new View(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = 1;
                viewItemDivider.setLayoutParams(layoutParams);
                viewItemDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e6e6e6));
                ll_container.addView(viewItemDivider);
            }
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 菜单按钮点击回调接口
     */
    public interface OnMenuItemClickListener {
        /**
         * position is the zero-based index of the tapped entry in the list the caller passed, or
         * the fixed 0 to 2 in showFileBottomMenu.
         */
        void onItemClick(int position);
    }

    /**
     * 加入托盘底部选项框
     */
    public static void showFileBottomMenu(Context context, final OnMenuItemClickListener onMenuItemClickListener) {
        // Bottom sheet with three fixed actions that report 0, 1 and 2 for tv_item_01 to
        // tv_item_03, plus cancel. The dialog is shown immediately.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tray_bottom_menu, null, false);

        TextView tv_item_01 = view.findViewById(R.id.tv_item_01);
        TextView tv_item_02 = view.findViewById(R.id.tv_item_02);
        TextView tv_item_03 = view.findViewById(R.id.tv_item_03);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus MATCH_PARENT width lets the sheet span the full screen width
        // instead of sitting inside the default dialog insets.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        tv_item_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog is dismissed before the callback, so the listener runs with the
                // sheet already closing. A null listener still closes it.
                dialog.dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onItemClick(0);
                }
            }
        });

        tv_item_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onItemClick(1);
                }
            }
        });

        tv_item_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onItemClick(2);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 订单跟进
     *
     * @param context
     * @param datas
     * @return
     */
    public static Dialog orderFollowDialog(Context context, ViewGroup root, ArrayList<Progress> datas) {
        // Bottom sheet that draws one timeline row per Progress in list order. Inflating against
        // root with attachToRoot false resolves the layout root's attributes from root without
        // adding the view there. An empty list leaves only the close button.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_follow, root, false);

        LinearLayout llOrderFollow = view.findViewById(R.id.ll_order_follow);

        for (int i = 0; i < datas.size(); i++) {
            Progress data = datas.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_order_follow, llOrderFollow, false);
            View cuttingLineTop = itemView.findViewById(R.id.cutting_line_top);
            View cuttingLineBottom = itemView.findViewById(R.id.cutting_line_bottom);
            ImageView ivState = itemView.findViewById(R.id.iv_state);
            TextView textProgressName = itemView.findViewById(R.id.text_progress_name);
            TextView textProgressTime = itemView.findViewById(R.id.text_progress_time);
            TextView tvLoanAmount = itemView.findViewById(R.id.tv_loan_amount);

            // INVISIBLE rather than GONE keeps the line's space, so the state icons of all rows
            // stay aligned. For three entries, row 0 hides its top line, row 2 hides its bottom
            // line, and row 1 shows both; a single entry hides both.
            if (i == 0) {
                cuttingLineTop.setVisibility(View.INVISIBLE);
            } else {
                cuttingLineTop.setVisibility(View.VISIBLE);
            }

            if (i == datas.size() - 1) {
                cuttingLineBottom.setVisibility(View.INVISIBLE);
            } else {
                cuttingLineBottom.setVisibility(View.VISIBLE);
            }

            // The amount line shows only for entries with a non-empty amount string, and is GONE
            // otherwise so the row shrinks.
            if (!TextUtils.isEmpty(datas.get(i).getLoanAmountStr())) {
                tvLoanAmount.setVisibility(View.VISIBLE);
                tvLoanAmount.setText(datas.get(i).getLoanAmountStr());
            } else {
                tvLoanAmount.setVisibility(View.GONE);
            }

            // The status is used as the drawable level, so which icon appears depends on how
            // iv_state's drawable maps levels.
            ivState.setImageLevel(data.getStatus());
            textProgressName.setText(data.getProgressName());
            textProgressTime.setText(data.getCreateTimeStr());

            llOrderFollow.addView(itemView);
        }

        TextView btnClose = view.findViewById(R.id.btn_close);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Same timeline and row rules as orderFollowDialog, built from OrderProgress entries with the
     * same getters. The rules are written out twice, so a change to one builder must be copied to
     * the other to keep both sheets alike.
     */
    public static Dialog orderProgressDialog(Context context, ViewGroup root, List<OrderProgress> progresses) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_follow, root, false);

        LinearLayout llOrderFollow = view.findViewById(R.id.ll_order_follow);

        for (int i = 0; i < progresses.size(); i++) {
            OrderProgress data = progresses.get(i);
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_order_follow, llOrderFollow, false);
            View cuttingLineTop = itemView.findViewById(R.id.cutting_line_top);
            View cuttingLineBottom = itemView.findViewById(R.id.cutting_line_bottom);
            ImageView ivState = itemView.findViewById(R.id.iv_state);
            TextView textProgressName = itemView.findViewById(R.id.text_progress_name);
            TextView textProgressTime = itemView.findViewById(R.id.text_progress_time);
            TextView tvLoanAmount = itemView.findViewById(R.id.tv_loan_amount);

            if (i == 0) {
                cuttingLineTop.setVisibility(View.INVISIBLE);
            } else {
                cuttingLineTop.setVisibility(View.VISIBLE);
            }

            if (i == progresses.size() - 1) {
                cuttingLineBottom.setVisibility(View.INVISIBLE);
            } else {
                cuttingLineBottom.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(progresses.get(i).getLoanAmountStr())) {
                tvLoanAmount.setVisibility(View.VISIBLE);
                tvLoanAmount.setText(progresses.get(i).getLoanAmountStr());
            } else {
                tvLoanAmount.setVisibility(View.GONE);
            }

            ivState.setImageLevel(data.getStatus());
            textProgressName.setText(data.getProgressName());
            textProgressTime.setText(data.getCreateTimeStr());

            llOrderFollow.addView(itemView);
        }

        TextView btnClose = view.findViewById(R.id.btn_close);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * 我的资产 排序框
     *
     * @param context
     * @return
     */
    public static Dialog assetSequenceDialog(Context context, int sort, RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        // Bottom sheet of four sort options with sort preselected. Choices go to
        // checkedChangeListener, and nothing here dismisses the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_asset_sequence, null);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);

        // sort 0 to 3 checks the matching button in order. Any other value, such as -1 or 7, falls
        // back to the first option.
        switch (sort) {
            case 0:
                radioGroup.check(R.id.btn_sort_01);
                break;
            case 1:
                radioGroup.check(R.id.btn_sort_02);
                break;
            case 2:
                radioGroup.check(R.id.btn_sort_03);
                break;
            case 3:
                radioGroup.check(R.id.btn_sort_04);
                break;
            default:
                radioGroup.check(R.id.btn_sort_01);
                break;
        }

        // The listener is attached after the preselection, so the initial check() does not reach
        // the caller. Reversing the two steps would report a change as soon as the dialog is
        // built.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);

        return dialog;
    }


    /**
     * 邀请好友规则弹框
     *
     * @param context
     * @return
     */
    public static Dialog inviteRuleDialog(Context context, ViewGroup viewGroup, String url) {
        // Centered dialog that shows the rule page in a WebView, with two close controls that both
        // only dismiss.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_rule, viewGroup, false);
        TextView btnClose = view.findViewById(R.id.btn_close);
        CheckedTextView btnCloseDialog = view.findViewById(R.id.btn_close_dialog);
        WebView webView = view.findViewById(R.id.web_view);
        // Appends ?v= and the current time in milliseconds, so each build requests a distinct URL;
        // a url ending in /rule built at 1234567 ms loads /rule?v=1234567, and a cache keyed on
        // the URL cannot serve an earlier copy. Loading starts while the dialog is built, before
        // it is shown.
        webView.loadUrl(TextUtils.concat(url, "?v=", String.valueOf(System.currentTimeMillis())).toString());

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This CheckedTextView is used here only as a second close control; its checked state is
        // never read.
        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 邀请码弹出框
     *
     * @param context
     * @return
     */
    public static Dialog invitationCode(final Context context) {
        // Centered dialog that shows the current user's invite code with a copy button. The code
        // is read once here, so the dialog shows the value as of creation.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_code, null);
        // Falls back to an empty string when there is no account data or its code is empty, so the
        // text view and the copied text never receive null.
        final String invitationCode = UserAccountManager.getInstance().getData() != null && !TextUtils.isEmpty(UserAccountManager.getInstance().getData().getInviteCode()) ? UserAccountManager.getInstance().getData().getInviteCode() : "";
        TextView tvInvitationCode = view.findViewById(R.id.tv_invitation_code);
        CheckedTextView btnPut = view.findViewById(R.id.btn_copy);
        TextView btnClose = view.findViewById(R.id.btn_close);

        tvInvitationCode.setText(invitationCode);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // R.style.dialog_anim supplies the window's enter and exit animations.
        window.setWindowAnimations(R.style.dialog_anim);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnPut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies a string built from invite_invite_copy_content with the code and
                // RequestParameter.getInviteFriendCopyLink(), then confirms with a long toast. The
                // dialog stays open after copying.
                ClipboardManager cmb = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(String.format(context.getString(R.string.invite_invite_copy_content), invitationCode, RequestParameter.getInviteFriendCopyLink()));
                Toast.makeText(context, "邀请码复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
            }
        });
        return dialog;
    }

    /**
     * 邀请码图片
     *
     * @param context
     * @return
     */
    public static Dialog invitationImage(final Context context, final String url, View.OnClickListener onClickListener) {
        // Centered poster dialog. A tap on the dialog view itself dismisses. The download button
        // runs onClickListener only when one is given; otherwise it has no handler.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_down, null);
        ImageView ivPoster = view.findViewById(R.id.iv_poster);
        TextView tvDownLoad = view.findViewById(R.id.btn_download);

        // If loading url fails, Glide shows icon_image_default instead.
        Glide.with(context).load(url).error(R.mipmap.icon_image_default).into(ivPoster);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);
        // Child views with their own click listeners, such as the download button, consume their
        // taps, so those taps do not reach this dismiss handler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        if (onClickListener != null) {
            tvDownLoad.setOnClickListener(onClickListener);
        }
        return dialog;
    }

    /**
     * 选举拉票二维码
     *
     * @param context   上下文对象
     * @param content   分享文字内容
     * @param image     图片
     * @param listener  点击事件
     */
    public static Dialog electShareQrcode(Context context, String content, Bitmap image, OnBindClickListener listener) {
        // Centered dialog showing content text and a QR bitmap. The save button hands the clicked
        // view and the content layout to listener, which must be non-null when tapped. A tap
        // elsewhere on the dialog view dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_elect_share_orcode, null, false);
        TextView tvContent = view.findViewById(R.id.tv_elect_sponsor);
        ImageView ivQrcode = view.findViewById(R.id.iv_elect_qrcode);
        TextView btnSave = view.findViewById(R.id.btn_download);
        LinearLayout dialogRootView = view.findViewById(R.id.layout_elect_content);

        tvContent.setText(content);
        // The bitmap is re-encoded as PNG bytes, which Glide decodes and displays, with
        // icon_image_default on failure. PNG is lossless, so the quality value has no effect, and
        // image must be non-null or compress throws.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, output);
        Glide.with(context).load(output.toByteArray()).error(R.mipmap.icon_image_default).into(ivQrcode);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the layout that holds the text and QR code, not the whole dialog view, so
                // the listener gets exactly that region.
                listener.onClick(v, dialogRootView);
            }
        });

        return dialog;
    }

    /**
     * 邀请码图片
     *
     * @param context
     * @return
     */
    public static Dialog invitePosterDialog(Context context,
                                            String inviterId,
                                            String inviterPhone,
                                            Bitmap image, //二维码
                                            OnBindClickListener listener) {
        // Centered invite poster whose content frame is scaled to the screen width, with the QR
        // bitmap drawn at a proportional size. Download hands the clicked view and the poster
        // frame to listener, and a tap elsewhere on the dialog view dismisses.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invite_poster, null, false);
        FrameLayout dialogRootView = view.findViewById(R.id.fl_invite_content);
        LinearLayout layoutInviterInfo = view.findViewById(R.id.ll_agent_info);
        ImageView ivQrcode = view.findViewById(R.id.iv_qrcode);
        TextView tvDown = view.findViewById(R.id.btn_download);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //修改dialog宽度为屏幕的90%
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);

        // 获取屏幕
        Display display = window.getWindowManager().getDefaultDisplay();
        // 获取dialog的布局属性
        ViewGroup.LayoutParams dialogParams = dialogRootView.getLayoutParams();

        // The cast truncates: a 1080 px wide display gives (int) 972.0 = 972.
        int dialogWidth = (int) (display.getWidth() * 0.9);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Every size below is a base number times ratio, truncated. For 1080 px, ratio = 972 / 339
        // ≈ 2.867, so the frame is 972 by (int)(500 × 2.867) = 1433 px, the info block gets a left
        // margin of 278 and a bottom margin of 94, and the QR view is 194 px square.
        float ratio = dialogWidth / 339.0F;

        // Requires dialogRootView to already hold layout params from its parent in the inflated
        // tree; both dimensions are overwritten outright.
        dialogParams.width = dialogWidth;
        dialogParams.height = (int) (500 * ratio);
        dialogRootView.setLayoutParams(dialogParams);

        // The cast assumes ll_agent_info sits directly in a FrameLayout; under any other parent it
        // throws ClassCastException. setMargins sets left and bottom and zeroes top and right.
        FrameLayout.LayoutParams layoutParamsInv = (FrameLayout.LayoutParams) layoutInviterInfo.getLayoutParams();
        layoutParamsInv.setMargins((int) (97 * ratio), 0, 0, (int) (33 * ratio));
        layoutInviterInfo.setLayoutParams(layoutParamsInv);

        ViewGroup.LayoutParams qrParams = ivQrcode.getLayoutParams();
        qrParams.width = (int) (68 * ratio);
        // The height copies the computed width, so the QR view stays square.
        qrParams.height = qrParams.width;
        ivQrcode.setLayoutParams(qrParams);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Same PNG re-encoding as electShareQrcode, but without an error drawable, so a failed
        // decode shows nothing in the QR view.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, output);
        Glide.with(context).load(output.toByteArray()).into(ivQrcode);

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, dialogRootView);
            }
        });

        return dialog;
    }

    /**
     * 选择切换的城市
     */
    public static void chooseBusinessCity(Context context,
                                          String currentCity,
                                          String locationCity,
                                          final OnSwitchCityCallback callback) {
        // Centered picker with three city options. Each option calls the matching callback method
        // and then dismisses, and a null callback makes each option just close. The dialog is
        // shown immediately.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_business_city, null);

        TextView tvCurrentCity = view.findViewById(R.id.tv_current_city);
        TextView tvLocationCity = view.findViewById(R.id.tv_location_city);
        TextView tvOtherCity = view.findViewById(R.id.tv_other_city);

        // An empty or null name leaves the layout's default text in place instead of blanking the
        // view.
        if (!TextUtils.isEmpty(currentCity))
            tvCurrentCity.setText(currentCity);
        if (!TextUtils.isEmpty(locationCity))
            tvLocationCity.setText(locationCity);

        final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);

        tvCurrentCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickCurrentCity();
                }
                dialog.dismiss();
            }
        });

        tvLocationCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickLocationCity();
                }
                dialog.dismiss();
            }
        });

        tvOtherCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickOtherCity();
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * One method per option. Each is called before the dialog is dismissed, and no city name is
     * passed, so implementers rely on the values they supplied.
     */
    public interface OnSwitchCityCallback {
        void onClickCurrentCity();

        void onClickLocationCity();

        void onClickOtherCity();
    }
}
