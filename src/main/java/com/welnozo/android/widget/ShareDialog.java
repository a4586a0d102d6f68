/*
 * Shows a bottom sheet of share buttons and sends the configured content to the target that is
 * tapped. Callers set the content, the ids and the visibility flags through the setters and then
 * call showShare. onCreateView reads the flags once to show or hide the QQ, circle, friend and
 * download buttons. onClick chooses a ShareUtil call from isShareImage and enableShareView, passes
 * mShareCallback so a success can be counted against expandId, and then closes the dialog. The
 * share fields are read only at click time, so they can still change while the dialog is open.
 */
package com.welnozo.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ShareUtil;

public class ShareDialog extends DialogFragment implements View.OnClickListener {
    private Context ctx;
    private View view;
    private String shareUrl = "";
    private String shareContent;
    private String imageUrl = "";
    private String name;
    /**
     * Both ids start at -1 as "not set", but the checks differ: expandId must be above 0 to be
     * counted, while productId counts from 0 up.
     */
    private long expandId = -1;
    private long productId = -1;
    private boolean isShowCollect;
    private View sharedView;
    private FrameLayout root;
    private FrameLayout fl;
    private OnDownloadImageListener downloadImageListener;

    /**
     * The four visibility flags are read only in onCreateView, so changing them after the dialog
     * is shown has no effect until the view is built again.
     */
    private boolean isHideQQ = false;
    private boolean isShowWeChat = true;
    private boolean isShowMoment = true;
    private boolean isShowDownload = false;

    private boolean isShareImage = false;
    private boolean enableShareView = false;

    /**
     * Every ShareUtil call in onClick receives this callback. Only onSuccess does anything, and
     * only when expandId > 0. It then fires a count request, keeps the result only when
     * isFunc1Success passes it, and subscribes without any result or error handler. Cancel and
     * failure are ignored.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onSuccess() {
            if (expandId > 0) {
                App.getInstance().getKuaiGeApi().countExpandShare(RequestParameter
                        .countExpandShare(expandId))
                        .compose(App.getInstance().applySchedulers())
                        .filter(new isFunc1Success(App.getInstance()))
                        .subscribe();
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFailed() {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with the activity and no parent, so the LayoutInflater argument
        // is not used. `view` must be set here before any findView or initViewById call, because
        // both read it.
        view = View.inflate(getActivity(), R.layout.share_dialog, null);
        root = (FrameLayout) view.findViewById(R.id.root);
        fl = (FrameLayout) view.findViewById(R.id.fl);
        findView(R.id.layout_share).setVisibility(View.VISIBLE);
        // Each of these ids must exist in share_dialog. findView returns null for a missing id,
        // and setOnClickListener on null throws a NullPointerException.
        initViewById(R.id.layout_share_weichat_friend);
        initViewById(R.id.layout_share_weichat_circle);
        initViewById(R.id.layout_share_qq);
        initViewById(R.id.layout_share_qq_zome);
        initViewById(R.id.layout_share_download);
        initViewById(R.id.bt_share_cancel);
        // The QQ pair is only ever hidden, never set visible, so its visibility otherwise comes
        // from the layout. The next three blocks set their button explicitly both ways. All four
        // checks skip silently when R.id.root is absent.
        if (isHideQQ && root != null) {
            View layout_share_qq = root.findViewById(R.id.layout_share_qq);
            View layout_share_qq_zome = root.findViewById(R.id.layout_share_qq_zome);
            if (layout_share_qq != null) {
                layout_share_qq.setVisibility(View.GONE);
            }
            if (layout_share_qq_zome != null) {
                layout_share_qq_zome.setVisibility(View.GONE);
            }
        }
        if (!isShowWeChat && root != null) {
            View layout_share_weichat_friend = root.findViewById(R.id.layout_share_weichat_friend);
            if (layout_share_weichat_friend != null) {
                layout_share_weichat_friend.setVisibility(View.GONE);
            }
        } else if (root != null) {
            View layout_share_weichat_friend = root.findViewById(R.id.layout_share_weichat_friend);
            if (layout_share_weichat_friend != null) {
                layout_share_weichat_friend.setVisibility(View.VISIBLE);
            }
        }
        if (!isShowMoment && root != null) {
            View layout_share_weichat_circle =
                    root.findViewById(R.id.layout_share_weichat_circle);
            if (layout_share_weichat_circle != null) {
                layout_share_weichat_circle.setVisibility(View.GONE);
            }
        } else if (root != null) {
            View layout_share_weichat_circle =
                    root.findViewById(R.id.layout_share_weichat_circle);
            if (layout_share_weichat_circle != null) {
                layout_share_weichat_circle.setVisibility(View.VISIBLE);
            }
        }
        if (!isShowDownload && root != null) {
            View layout_share_download =
                    root.findViewById(R.id.layout_share_download);
            if (layout_share_download != null) {
                layout_share_download.setVisibility(View.GONE);
            }
        } else if (root != null) {
            View layout_share_download =
                    root.findViewById(R.id.layout_share_download);
            if (layout_share_download != null) {
                layout_share_download.setVisibility(View.VISIBLE);
            }
        }
        // The whole sheet is clickable. A tap outside the buttons reaches onClick, matches no case
        // and falls through to the final dismiss(), so it closes the dialog.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This must run before super.onActivityCreated, because DialogFragment sets the dialog's
        // content view there, and requesting a window feature after that throws an
        // AndroidRuntimeException.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // BOTTOM (0x50) and CENTER_HORIZONTAL (0x01) share no bits, so adding them gives the same
        // 0x51 as OR-ing them.
        layoutParams.gravity = Gravity.BOTTOM + Gravity.CENTER_HORIZONTAL;
        layoutParams.windowAnimations = R.style.bottomSheet_animation;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setEnterTransition(Object transition) {
        super.setEnterTransition(transition);
    }

    /**
     * Does nothing for a null activity. The guard keeps a fragment that is already added or being
     * removed from being shown again, since adding it twice makes the FragmentManager throw an
     * IllegalStateException.
     */
    public void showShare(FragmentActivity activity) {
        if (activity == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (!isAdded() && !isVisible() && !isRemoving()) {
            show(fm, "Share");
        }
    }

    /**
     * Call only after onCreateView has set `view`; before that, findView throws a
     * NullPointerException.
     */
    public void initViewById(int id) {
        View v = findView(id);
        v.setOnClickListener(this);
    }

    private View findView(int id) {
        return view.findViewById(id);
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareUrl(String url) {
        this.shareUrl = url;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExpandId(long expandId) {
        this.expandId = expandId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSharedView(View view) {
        sharedView = view;
    }

    public void setHideQQ(boolean hideQQ) {
        isHideQQ = hideQQ;
    }

    public void setShowWeChat(boolean showWeChat) {
        isShowWeChat = showWeChat;
    }

    public void setShowMoment(boolean showMoment) {
        isShowMoment = showMoment;
    }

    public void setShowDownload(boolean showDownload) {
        isShowDownload = showDownload;
    }

    public void setShareImage(boolean shareImage) {
        isShareImage = shareImage;
    }

    public void setEnableShareView(boolean enableShareView) {
        this.enableShareView = enableShareView;
    }

    public void setDownloadImageListener(OnDownloadImageListener downloadImageListener) {
        this.downloadImageListener = downloadImageListener;
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch for the two share buttons only, whenever productId is 0 or more.
        // The default -1 skips it.
        if (productId > -1 && (v.getId() == R.id.layout_share_weichat_friend
                || v.getId() == R.id.layout_share_weichat_circle)) {
            App.getInstance().getKuaiGeApi().productShareSuccess(
                    RequestParameter
                            .productShareSuccess(productId))
                    .compose(App.getInstance().applySchedulers())
                    .subscribe();
        }
        // For both WeChat buttons, isShareImage takes priority over enableShareView; when neither
        // is set, a link share with shareUrl is sent. The download case only hands imageUrl to the
        // listener, if one is set. Ids with no case, such as the QQ buttons, do nothing here.
        switch (v.getId()) {
            case R.id.layout_share_weichat_friend:
                if (isShareImage) {
                    ShareUtil.shareImageToWeiChat(name, shareContent, imageUrl, mShareCallback);
                } else if (enableShareView) {
                    ShareUtil.shareViewToWechatFriends(name, sharedView, mShareCallback);
                } else {
                    ShareUtil.shareWeiChat(name, shareContent, imageUrl, shareUrl, mShareCallback);
                }
                break;
            case R.id.layout_share_weichat_circle:
                if (isShareImage) {
                    ShareUtil.shareImageToWeiMoments(name, shareContent, imageUrl, mShareCallback);
                } else if (enableShareView) {
                    ShareUtil.shareViewToWechatMoments(name, sharedView, mShareCallback);
                } else {
                    ShareUtil.shareWeiChatCircle(name,
                            shareContent,
                            imageUrl,
                            shareUrl,
                            mShareCallback);
                }
                break;
            case R.id.layout_share_download:
                if (downloadImageListener != null) {
                    downloadImageListener.onDownload(imageUrl);
                }
                break;
            case R.id.bt_share_cancel:
                dismiss();
                break;
        }
        // This runs after every click, so any button, including download, closes the dialog.
        dismiss();
    }

    /**
     * Outcome hooks passed to ShareUtil. The dialog supplies its own instance, and callers cannot
     * replace it.
     */
    public interface ShareCallback {
        void onSuccess();

        void onCancel();

        void onFailed();
    }

    public interface OnDownloadImageListener {
        void onDownload(String imageUrl);
    }
}
