/*
 * Shows a set of invitation posters in a ViewPager, each with the same QR code of the invite link
 * and the user's invitation code overlaid. imageIndex tracks the visible poster and is updated
 * both by the left/right buttons and by swiping, and save and both shares act on the poster at
 * that index. If the QR code cannot be encoded, an empty view is shown, and tapping it reruns
 * initView. onCreate calls initVar and then initView, which dereferences the bound view fields, so
 * those fields must already be bound at that point.
 */
package com.welnozo.android.function.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.personal.MyTransformer;
import com.welnozo.android.function.business.splash.intro.adapter.MyPagerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.utils.ImageDownloadUtil;
import com.welnozo.android.utils.ShareUtil;
import com.welnozo.android.utils.permission.FullCallback;
import com.welnozo.android.utils.permission.PermissionEnum;
import com.welnozo.android.utils.permission.PermissionManager;
import com.welnozo.android.utils.qrcode.QrCreate;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友二维码
 */
public class QrCodeInviteAct extends SwipeBackActivity {


    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.btn_left)
    TextView btnLeft;
    @Bind(R.id.btn_right)
    TextView btnRight;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.root_view)
    ConstraintLayout rootView;
    @Bind(R.id.bg_qr_code)
    TextView tvBgQrCode;
    @Bind(R.id.ll_container_of_bottom_btn)
    LinearLayout llContainerOfBottomBtn;

    /**
     * Position of the poster on screen; the button handlers and the page listener keep it between
     * 0 and imageSize - 1 once posters exist.
     */
    private int imageIndex = 0;
    /**
     * Number of built poster pages; it stays 0 until initViewPager succeeds.
     */
    private int imageSize = 0;
    private String shareTitle, shareSubtitle;
    private List<View> viewList;

    /**
     * Each drawable becomes one pager page, so three entries give three pages, indexed 0 to 2.
     */
    private int[] mPosters = {
            R.mipmap.invite_invite_friend_poster_01,
            R.mipmap.invite_invite_friend_poster_02,
            R.mipmap.invite_invite_friend_poster_03,
    };

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_qr_code_invite;
    }

    @Override
    @OnClick({
            R.id.title_left,
            R.id.btn_invite_save,
            R.id.btn_share_wechat,
            R.id.btn_share_moments,
            R.id.btn_left,
            R.id.btn_right,
            R.id.empty_view})
    public void onClick(View view) {
        // Every bound click arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_invite_save:
                savePoster();
                break;
            case R.id.btn_share_wechat:
                shareWechat();
                break;
            case R.id.btn_share_moments:
                shareWechatMoment();
                break;
            case R.id.btn_left:
                // Moving left from the first page is ignored. From index 2 it moves to 1 and then
                // shows page 1.
                if (imageIndex <= 0) {
                    imageIndex = 0;
                    return;
                }
                imageIndex--;
                showCurrentPage(imageIndex);
                break;
            case R.id.btn_right:
                // With three posters the last index is 2, so a tap at index 2 returns without
                // moving.
                if (imageIndex >= (imageSize - 1)) {
                    imageIndex = imageSize - 1;
                    return;
                }
                imageIndex++;
                showCurrentPage(imageIndex);
                break;
            case R.id.empty_view:
                // Retries the whole setup, encoding the QR code again and rebuilding the pages.
                initView();
                break;
            default:
                break;
        }
    }

    /**
     * Launches the screen without extras; everything it shows comes from resources and account
     * state.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, QrCodeInviteAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
    }

    /**
     * init the variable of the activity.
     */
    private void initVar() {
        shareTitle = getString(R.string.base_share_title);
        shareSubtitle = getString(R.string.base_share_subtitle);
    }

    /**
     * init the view.
     */
    private void initView() {
        // The activity's own title is shown in the title bar, and the divider under it is hidden.
        title.setText(getTitle());
        vDivider.setVisibility(View.GONE);

        try {
            // The channel parameter is appended to the invite link, so every poster encodes the
            // same URL.
            String url = RequestParameter.getInviteFriendWithParams() + "&channel=weiChatLink";
            Bitmap qrBit = QrCreate.getInstance(this).createCode(url, null);
            initViewPager(mPosters, qrBit);
        } catch (WriterException e) {
            e.printStackTrace();
            initViewPager(null, null);
        }
    }

    private void initViewPager(int[] drawableList, Bitmap qrBit) {
        // A missing poster list or QR bitmap leaves no pages built and viewList unchanged, so save
        // and share report an error.
        if (null == drawableList || null == qrBit) {
            emptyView.show("点击重新生成海报");
            return;
        }
        emptyView.hide();
        imageSize = drawableList.length;
        // With a single poster there is nowhere to move right, so that button is hidden at once.
        if (imageSize == 1) {
            btnRight.setVisibility(View.GONE);
        }

        // Each poster gets a freshly inflated page; all pages share one QR bitmap and the same
        // invitation code.
        viewList = new ArrayList<>();
        for (int i : drawableList) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_qr_code_templates, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
            TextView tvInviteCode = (TextView) view.findViewById(R.id.tv_invite_code);

            imageView.setImageResource(i);
            ivQrCode.setImageBitmap(qrBit);
            tvInviteCode.setText(UserAccountManager.getInstance().getInvitationCode());

            viewList.add(view);
        }

        viewPager.setAdapter(new MyPagerAdapter(viewList));
        viewPager.setPageTransformer(false, new MyTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Swiping updates the index, so save and share follow the page the user actually
                // sees.
                QrCodeInviteAct.this.imageIndex = position;
                resetState(imageIndex);
            }
        });
    }

    /**
     * Button visibility is reset first; setCurrentItem then fires onPageSelected, which sets the
     * same index and resets the buttons again.
     */
    private void showCurrentPage(int pageIndex) {
        resetState(pageIndex);
        viewPager.setCurrentItem(pageIndex);
    }

    /**
     * Shows the right button only before the last page and the left one only after the first. With
     * three posters, index 0 hides left, index 2 hides right, and index 1 shows both.
     */
    private void resetState(int pageIndex) {
        //first. reset right button state.
        if (pageIndex < imageSize - 1) {
            btnRight.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        //second. reset left button state.
        if (pageIndex > 0) {
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null until the pager has been built, which the callers turn into an error toast.
     */
    private View getCurrentPoster() {
        View posterView = null;
        if (viewList != null && imageIndex < viewList.size()) {
            posterView = viewList.get(imageIndex);
        }
        return posterView;
    }

    /**
     * Share invite friend action to wechat.
     */
    private void shareWechat() {
        View posterView = getCurrentPoster();
        if (posterView == null) {
            showToast("数据出错,分享失败~");
        } else {
            // The page view itself is handed over, so what gets shared is the poster as laid out,
            // QR code included.
            ShareUtil.shareViewToWechatFriends(shareTitle, posterView, null);
        }

    }

    /**
     * Share invite friend action to wechat moments.
     */
    private void shareWechatMoment() {
        View posterView = getCurrentPoster();
        if (posterView == null) {
            showToast("数据出错,分享失败~");
        } else {
            ShareUtil.shareViewToWechatMoments(shareTitle, posterView, null);
        }
    }

    /**
     * Save the current poster to the gallery.
     */
    private void savePoster() {
        // Declared final so the permission callback below can capture it.
        final View posterView = getCurrentPoster();
        if (posterView == null) {
            showToast("数据出错，保存失败~");
            return;
        }
        // Storage permissions are requested under key 100 and asked again if refused. Only the
        // granted callback saves; a cancelled denial does nothing, and a denial routed to settings
        // shows a toast.
        new PermissionManager()
                .with(this)
                .key(100)
                .permission(PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .askagain(true)
                .callback(new FullCallback() {
                    @Override
                    public void grated(ArrayList<PermissionEnum> grantedPermissionList) {
                        captureViewToGallery(posterView);
                    }

                    @Override
                    public void deniedCancel(ArrayList<PermissionEnum> deniedCancelPermissionList) {

                    }

                    @Override
                    public void deniedSetting(ArrayList<PermissionEnum> deniedSettingPermissionList) {
                        showToast("没有权限，保存失败");
                    }
                }).ask();

    }

    private void captureViewToGallery(View captureView) {
        // The wait dialog is closed on both success and failure, and neither path shows a message.
        showWaitDialog("正在保存…");
        ImageDownloadUtil.instance().save(this,  captureView, true, new ImageDownloadUtil.Callback() {
            @Override
            public void onSuccess() {
                dismissWaitDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();

            }
        });
    }

}
