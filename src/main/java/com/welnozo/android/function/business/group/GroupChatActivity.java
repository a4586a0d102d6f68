/*
 * Opens a group chat screen for an IM group id passed in the intent. onCreate takes the group from
 * the local group manager; if that fails, it fetches the group from the server on a worker thread
 * and offers a retryable error view. Once a group object is at hand, initView sets the header and
 * adds the chat fragment, and requestGroupMemberInfo loads member info into the local cache.
 * mDestroyed, set in onDestroy, stops posted UI callbacks from touching a finished activity. The
 * header action opens the group detail screen, and the return view finishes the activity.
 */
package com.welnozo.android.function.business.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.external.easemob.bean.EUserInfo;
import com.welnozo.android.function.external.easemob.cache.EaseUserCacheManager;
import com.welnozo.android.function.external.easemob.fragment.MyChatFragment;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * （1）设置标题
 * <p/>
 * （2）请求群成员信息，并且存入本地缓存中
 * <p/>
 * （3）显示网络错误视图
 * <p/>
 * （4）添加聊天界面
 * <p/>
 * （5）跳转群详情
 *
 */
public class GroupChatActivity extends SwipeBackActivity {

    /**
     * 用于传递标题
     */
    public static final String EXTRA_TITLE_NAME = "extra_title_name";
    /**
     * 用于传递IM号
     */
    private static final String EASE_MOB_TO_USERNAME = "extra_service_im_number";
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.ab_action)
    TextView tvHeaderRight;
    @Bind(R.id.stv_tip_in_center)
    SuperTextView mStvTipInCenter;
    @Bind(R.id.statusView)
    StatusView mStatusView;

    private MyChatFragment mChatFragment;
    private EMGroup mGroup;
    private String titleName;
    private String mGroupId;
    /**
     * Written and read only on the UI thread: it is set in onDestroy and checked inside
     * runOnUiThread callbacks.
     */
    private boolean mDestroyed;

    public static void startAct(Context context, String easeMobTo) {
        // TextUtils.equals treats two nulls as equal. So when both the own account and easeMobTo
        // are null, this check fires first and shows the self-chat message rather than the
        // invalid-group one.
        boolean isMySelf = TextUtils.equals(UserAccountManager.getInstance().getData().getEmAccount(), easeMobTo);
        if (isMySelf) {
            Toast.makeText(context, "不能跟自己聊天", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(easeMobTo)) {
            Toast.makeText(context, "无效的群号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the group id is put in the intent, not EXTRA_TITLE_NAME, so screens started here
        // take their title from the group name or the fallback.
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(EASE_MOB_TO_USERNAME, easeMobTo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra(EXTRA_TITLE_NAME);
        mGroupId = getIntent().getStringExtra(EASE_MOB_TO_USERNAME);
        // getGroup reads the local group list; a null result sends control to the server fetch
        // below.
        mGroup = EMClient.getInstance().groupManager().getGroup(mGroupId);
        mStatusView.showLoading();
        if (mGroup == null) {
            // 本地没有群信息时从服务器获取
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        // getGroupFromServer is a blocking network call, which is why this runs on
                        // a new Thread rather than the UI thread.
                        mGroup = EMClient.getInstance().groupManager().getGroupFromServer(mGroupId);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The activity may have been destroyed while the request was
                                // running, so this returns before any view or fragment work.
                                if (mDestroyed) {
                                    return;
                                }
                                initView();
                                requestGroupMemberInfo();
                            }
                        });
                    } catch (HyphenateException e) {
                        // On HyphenateException the stack trace is printed and an error view with
                        // retry is shown. No chat fragment is added.
                        e.printStackTrace();
                        // Inside the anonymous Runnable, this is task itself, so the retry button
                        // reruns the same fetch on a fresh thread.
                        final Runnable retryTask = this;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDestroyed) {
                                    return;
                                }
                                mStatusView.showError(new StatusView.Button.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        mStatusView.showLoading();
                                        new Thread(retryTask).start();
                                    }
                                });
                            }
                        });
                    }
                }
            };
            new Thread(task).start();
        } else {
            initView();
            requestGroupMemberInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so callbacks already queued on the UI thread see it when
        // they run.
        mDestroyed = true;
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chat_group;
    }

    private void initView() {
        // The title comes from the intent extra first, then the group name, then the fixed "群聊".
        // With no extra and a group named "Team", the header reads "Team".
        if (!TextUtils.isEmpty(titleName)) {
            tvHeaderTitle.setText(titleName);
        } else if (mGroup != null && mGroup.getGroupName() != null) {
            tvHeaderTitle.setText(mGroup.getGroupName());
        } else {
            tvHeaderTitle.setText("群聊");
        }
        tvHeaderTitle.setTextColor(ContextCompat.getColor(this, R.color.color_3a3a3a));

        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_group);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvHeaderRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvHeaderRight.setVisibility(View.VISIBLE);

        mChatFragment = new MyChatFragment();
        Bundle args = new Bundle();
        // The group id goes under the "userId" key, alongside chatType below.
        args.putString("userId", mGroupId);
        // 2 为群聊
        args.putInt("chatType", 2);
        mChatFragment.setArguments(args);
        // commitAllowingStateLoss lets the add go through even when initView runs from a posted
        // callback after the activity state was saved. In that case the transaction is not kept in
        // the saved state.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, mChatFragment, "EaseChatFragment").commitAllowingStateLoss();
    }

    /**
     * The retry only repeats the member-info request; the chat fragment added by initView stays in
     * place.
     */
    private void showNetworkErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                mStatusView.showLoading();
                requestGroupMemberInfo();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_header_return, R.id.ab_action})
    public void onClick(View view) {
        // super.onClick runs first, then the view id decides between finishing and opening the
        // group detail screen.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_header_return) {
            finish();
        } else if (id == R.id.ab_action) {
            GroupDetailActivity.startAct(this, mGroupId);
        }
    }

    /**
     * 获取群成员信息，需要存入本地缓存中
     */
    private void requestGroupMemberInfo() {
        // The response passes through the isFunc1Success filter, so onMyNext receives only
        // responses for which that predicate returns true. Responses with data go to
        // EaseUserCacheManager.saveGroup. An empty response and any error both show the error view
        // with retry.
        App.getInstance().getKuaiGeApi().channelManagerGetEaseCache(RequestParameter.channelManagerGetEaseCache(mGroupId))
                .compose(App.getInstance().<EUserInfo>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EUserInfo>() {
                    @Override
                    protected void onMyNext(EUserInfo eUserInfo) {
                        if (eUserInfo != null && eUserInfo.getData() != null) {
                            EaseUserCacheManager.saveGroup(eUserInfo.getData());
                        } else {
                            showNetworkErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showNetworkErrorView();
                    }
                });
    }

    /**
     * 在界面中间显示或隐藏提示
     *
     * @param showTip 是否显示提示
     * @param tip     提示的文本内容
     */
    public void showTipInFragmentCenter(boolean showTip, String tip) {
        // A null or empty tip becomes "", so setText always gets a non-null string.
        if (TextUtils.isEmpty(tip)) {
            tip = "";
        }
        if (showTip) {
            mStvTipInCenter.setText(tip);
            mStvTipInCenter.setVisibility(View.VISIBLE);
        } else {
            mStvTipInCenter.setText("");
            mStvTipInCenter.setVisibility(View.GONE);
        }
    }
}
