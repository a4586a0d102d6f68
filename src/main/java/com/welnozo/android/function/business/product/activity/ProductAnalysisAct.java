/*
 * Shows one analysis item, identified by a media id passed in the intent, with an audio player and
 * an HTML body. onCreate reads the id, shows a loading state and requests the detail. On success,
 * initAnalysisData fills the header, the seek bar and a WebView created in code. A play click
 * either resumes a paused player, pauses a playing one, or resolves the audio file: it uses a
 * cached copy if one exists and otherwise downloads it, then play prepares the player and a
 * self-rescheduling runnable advances the seek bar once per second. A scroll listener fades the
 * toolbar title in once the page scrolls past the in-page title, whose bottom edge a global layout
 * listener keeps measuring. onPause either pauses playback or, when finishing, releases the
 * player, the ticker and the WebView.
 */
package com.welnozo.android.function.business.product.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.Media;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.DownloadUtil;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.SystemStatisticsUtil;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.io.File;
import java.io.IOException;

public class ProductAnalysisAct extends SwipeBackActivity {

    /**
     * Intent extra carrying a long id. If the extra is missing, initVar falls back to -1, which
     * getAnalysisDetail turns into the empty state.
     */
    public static final String KEY_MEDIA_ID = "key_media_id";

    @Bind(R.id.tv_analysis_title)
    TextView tvAnalysisTitle;
    @Bind(R.id.civ_analyst_avatar)
    CircleImageView civAnalystAvatar;
    @Bind(R.id.tv_analyst_name)
    TextView tvAnalystName;
    @Bind(R.id.tv_analyst_tag)
    TextView tvAnalystTag;
    @Bind(R.id.tv_analysis_time)
    TextView tvAnalysisTime;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.seek_product_analysis)
    SeekBar seekProductAnalysis;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_media_title)
    TextView tvMediaTitle;
    @Bind(R.id.fl_analyst_content)
    FrameLayout flContent;

    /**
     * Not bound from the layout. It is created and added to flContent only when the detail loads,
     * so it stays null until then, and onPause checks for that.
     */
    WebView webView;

    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;

    @Bind(R.id.nest_analyst_detail)
    NestedScrollView nestAnalystDetail;

    @Bind(R.id.empty_analysis)
    DataEmptyView emptyAnalysis;

    @Bind(R.id.status_analysis)
    StatusView statusAnalysis;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.toolBar_btn_back)
    RelativeLayout toolBarBtnBack;

    /**
     * -1 marks "no id". Any negative value skips the network request.
     */
    private long mediaId = -1;

    /**
     * Assigned only when the response carries non-null data. Its local path doubles as the cache
     * of where the audio file was found or downloaded to.
     */
    private Media media;

    /**
     * Created in initVar, released and set to null in onPause when finishing. play creates a new
     * one if it is null.
     */
    private MediaPlayer player;

    /**
     * True only between pause() and the next play(). It makes play resume the already prepared
     * player with seek and start instead of resetting and preparing again.
     */
    private boolean isPause = false;

    /**
     * Holds the target state of the title animation. It is set when the animation begins, so
     * repeated scroll events in the same range start no new animation.
     */
    private boolean isTitleVisible = false;

    private Handler handler = new Handler();

    private ObjectAnimator animOfTitle;

    /**
     * Bottom edge of tvAnalysisTitle, computed as getTop plus getHeight relative to its parent. It
     * is compared directly against the scroll offset.
     */
    private long analystTitleY;

    public static void startAct(Context context, long mediaId) {

        Intent intent = new Intent(context, ProductAnalysisAct.class);
        intent.putExtra(KEY_MEDIA_ID, mediaId);
        context.startActivity(intent);
    }

    /**
     * Order matters: initVar must create the player and read the id before any click can arrive.
     * The loading state is shown before the request so that either request callback can replace
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        statusAnalysis.showLoading();
        getAnalysisDetail();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.product_analysis_detail_act;
    }

    protected void initVar() {
        mediaId = getIntent().getLongExtra(KEY_MEDIA_ID, -1);
        player = new MediaPlayer();
    }

    protected void initView() {

        // The title stays hidden until the page scrolls past the in-page title.
        title.setVisibility(View.GONE);
        vDivider.setVisibility(View.GONE);
        // Horizontal padding depends on the inherited closeButton: 100dp on each side when it is
        // visible, otherwise 50dp.
        if (closeButton.getVisibility() == View.VISIBLE) {
            title.setPadding(DensityUtils.dp2px(100), 0, DensityUtils.dp2px(100), 0);
        } else {
            title.setPadding(DensityUtils.dp2px(50), 0, DensityUtils.dp2px(50), 0);
        }
    }

    private void initAnalysisData() {

        title.setText(media.getMediaName());
        tvAnalysisTitle.setText(media.getMediaName());
        Glide.with(this).load(media.getAnalystCover()).error(R.mipmap.icon_default_avatar_gray).into(civAnalystAvatar);
        tvAnalystName.setText(media.getAnalystName());
        tvAnalysisTime.setText(media.getCreateTimeStr());
        tvStartTime.setText(StringUtil.secToTime(0));
        // The end label falls back to the formatted zero time when the server gives no duration
        // string.
        tvEndTime.setText(getUnNullString(media.getMediaDurationStr(), StringUtil.secToTime(0)));
        // The seek bar works in milliseconds to match MediaPlayer positions. For example, a
        // 90-second duration gives a max of 90000.
        seekProductAnalysis.setMax(media.getMediaDuration() * 1000);
        seekProductAnalysis.setProgress(0);
        tvMediaTitle.setText(media.getMediaName());
        // A marquee only scrolls on a single-line TextView that is selected or focused. Selecting
        // it keeps it scrolling without taking focus.
        tvMediaTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvMediaTitle.setMarqueeRepeatLimit(-1);
        tvMediaTitle.setSingleLine(true);
        tvMediaTitle.setSelected(true);
        tvMediaTitle.setFocusable(false);
        ivPlay.setSelected(false);

        // A fresh WebView is built for each successful load and placed in the frame. onPause later
        // detaches and destroys it.
        webView = new WebView(this);
        flContent.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        if (!TextUtils.isEmpty(media.getContent())) {
            webView.loadData(media.getContent(), "text/html; charset=UTF-8", null);//这种写法可以正确解码
        }


    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A paused player is resumed. A playing one is paused. Anything else, such as a
                // first click or a click after completion, resolves the file, and that path ends
                // in play().
                if (isPause) {
                    play();
                    return;
                }
                if (player != null && player.isPlaying()) {
                    pause();
                } else {
                    checkIsMediaExistInLocal();
                }
            }
        });

        seekProductAnalysis.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the per-second ticker while the user drags, so it does not move the thumb
                // back under the finger.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Once the drag ends, playback runs from the thumb position. Resume seeks to it
                // directly; the other path re-prepares, and onPrepared seeks to the bar's
                // progress. This also restarts playback that was running during the drag.
                if (isPause) {
                    play();
                } else {
                    checkIsMediaExistInLocal();
                }
            }
        });

        nestAnalystDetail.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        nestAnalystDetail.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The boundary is strict. With analystTitleY at 300, a scrollY of 301 shows the
                // title and 300 hides it. The toggle fires only when the state actually changes.
                if (scrollY > analystTitleY) {
                    if (!isTitleVisible) {
                        toggleTitleVisible(true);
                    }
                } else {
                    if (isTitleVisible) {
                        toggleTitleVisible(false);
                    }
                }
            }
        });
    }

    /**
     * Copies the player position into the bar in milliseconds and into the label in whole seconds,
     * then posts itself again after 1000 ms. For example, 65400 ms shows secToTime(65).
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            seekProductAnalysis.setProgress(player.getCurrentPosition());
            tvStartTime.setText(StringUtil.secToTime(player.getCurrentPosition() / 1000));
            handler.postDelayed(runnable, 1000);
        }
    };

    private void play() {

        if (player == null) {
            player = new MediaPlayer();
        }

        // Without a resolved file path, checkIsMediaExistInLocal finds or downloads the file, sets
        // the path and calls back into play.
        if (TextUtils.isEmpty(media.getLocalPath())) {
            checkIsMediaExistInLocal();
            return;
        }

        ivPlay.setSelected(true);
        // The resume path reuses the prepared player and seeks to the bar's current value, which
        // may have been dragged while paused.
        if (isPause) {
            isPause = false;
            player.seekTo(seekProductAnalysis.getProgress());
            player.start();
            handler.post(runnable);
            return;
        }

        isPause = false;
        try {
            // reset returns a previously used player to its idle state so that a new data source
            // can be set. Preparation runs asynchronously, and playback starts in onPrepared.
            player.reset();
            player.setDataSource(media.getLocalPath());
            player.prepareAsync();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    // Reported on each fresh prepare only. Resuming from pause does not count
                    // again.
                    statisticsPlayCount();

                    // The server duration sets the bar max in seconds times 1000. The player's own
                    // millisecond duration replaces it only when the server gave zero or less.
                    if (media.getMediaDuration() <= 0) {
                        seekProductAnalysis.setMax(mp.getDuration());
                    }
                    if (TextUtils.isEmpty(media.getMediaDurationStr())) {
                        tvEndTime.setText(StringUtil.secToTime(mp.getDuration() / 1000));
                    }

                    // Starts from the bar position: 0 after a fresh load or after completion, or
                    // the dragged point.
                    player.seekTo(seekProductAnalysis.getProgress());
                    mp.start();
                    handler.post(runnable);
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // isPause stays false here, so the next click re-resolves the file and
                    // prepares the player again from position 0.
                    seekProductAnalysis.setProgress(0);
                    mp.seekTo(0);
                    ivPlay.setSelected(false);
                }
            });
        } catch (IOException e) {
            // Thrown by setDataSource when the path cannot be opened. The button returns to its
            // unplayed look.
            e.printStackTrace();
            ivPlay.setSelected(false);
            showToast("解读加载失败");
        }
    }

    private void pause() {

        // Acts only while audio is actually playing, so calling it from onPause when idle changes
        // nothing.
        if (player != null && player.isPlaying()) {
            player.pause();
            isPause = true;
            ivPlay.setSelected(false);
        }
    }

    private void checkIsMediaExistInLocal() {

        String fileUrl = media.getMediaLink();
        // The name is the MD5 of the URL, a dot, then the substring from the last dot, which keeps
        // its own dot. For example, ".../a.mp3" gives md5 + "..mp3". A URL with no dot appends the
        // whole URL.
        String fileName = MD5.md5(fileUrl) + "." + fileUrl.substring(fileUrl.lastIndexOf("."));
        // The same cache directory and name are passed to downloadFile, so a completed download is
        // found here next time without downloading again.
        String filePath = App.getInstance().getExternalCacheDir().getAbsolutePath() + "/" + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            media.setLocalPath(file.getAbsolutePath());
            play();
        } else {
            downloadFile(fileName);
        }
    }

    private void downloadFile(String savedFileName) {

        showWaitDialog();
        DownloadUtil.getInstance().download(media.getMediaLink(),
                App.getInstance().getExternalCacheDir().getAbsolutePath(),
                savedFileName, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {

                        // Download callbacks are moved onto the UI thread because they touch views
                        // and the player. A finishing activity is left alone, since onPause may
                        // already have released the player.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                dismissWaitDialog();
                                media.setLocalPath(file.getAbsolutePath());
                                play();
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        // Progress is only logged. No progress is shown to the user.
                        ZPLog.getInstance().error("media-download-progress", "" + progress);
                    }

                    @Override
                    public void onDownloadFailed(final Exception e) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                dismissWaitDialog();
                                showToast("解读加载失败");
                            }
                        });
                    }

                    @Override
                    public void onNetworkConnectFailed(Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                dismissWaitDialog();
                                showToast("网络错误，请检查你的网络链接");
                            }
                        });
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A null player means teardown already ran on an earlier finishing pass.
        if (player == null) {
            return;
        }
        // Finishing releases everything the activity owns: the layout listener, the player, the
        // pending ticker and the WebView. Otherwise playback is only paused, so resume continues
        // from the bar position.
        if (isFinishing()) {
            nestAnalystDetail.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;

            if (null != runnable && handler != null) {
                handler.removeCallbacks(runnable);
            }
            if (null != webView) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                webView.clearHistory();
                webView.removeAllViews();
                webView.destroy();
            }
        } else {
            pause();
        }

    }

    /**
     * Showing slides the title up from 16px below to its place while fading from 0.2 to 1 over
     * 200ms; hiding reverses this. Any running animation is cancelled first. The title becomes
     * VISIBLE at the start of a show and GONE at the end of a hide, so a cancelled hide still sets
     * GONE before the new show makes it visible.
     */
    private void toggleTitleVisible(final boolean visible) {

        isTitleVisible = visible;
        if (animOfTitle != null && animOfTitle.isRunning()) {
            animOfTitle.cancel();
        }
        if (visible) {
            PropertyValuesHolder holderTranslate =
                    PropertyValuesHolder.ofFloat("translationY", 16, 0);
            PropertyValuesHolder holderAlpha =
                    PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f);

            animOfTitle = ObjectAnimator.ofPropertyValuesHolder(title, holderTranslate, holderAlpha);
        } else {
            PropertyValuesHolder holderTranslate =
                    PropertyValuesHolder.ofFloat("translationY", 0, 16);
            PropertyValuesHolder holderAlpha =
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f);
            animOfTitle = ObjectAnimator.ofPropertyValuesHolder(title, holderTranslate, holderAlpha);
        }
        animOfTitle.setDuration(200);
        animOfTitle.setInterpolator(new DecelerateInterpolator());
        animOfTitle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (visible) {
                    title.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!visible) {
                    title.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animOfTitle.start();
    }

    private void getAnalysisDetail() {

        // No usable id: the empty view is shown and no request is made.
        if (mediaId < 0) {
            emptyAnalysis.show("暂无解读详情哦");
            return;
        }

        App.getInstance().getKuaiGeApi().getAnalysisDetail(RequestParameter.getAnalysisDetail(mediaId))
                .compose(App.getInstance().<BaseDataRequestInfo<Media>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<Media>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<Media> data) {
                        onAnalysisDetailRequestSucceeded(data);

                    }

                    @Override
                    public void onFailed(BaseResutInfo data) {
                        onAnalysisDetailRequestFailed();
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onAnalysisDetailRequestFailed();
                    }
                });
    }

    /**
     * The loading state is cleared on both branches. Missing data shows the empty view instead of
     * filling the page.
     */
    private void onAnalysisDetailRequestSucceeded(BaseDataRequestInfo<Media> response) {
        statusAnalysis.hide();
        if (response.getData() != null) {
            emptyAnalysis.hide();
            media = response.getData();
            initAnalysisData();
        } else {
            emptyAnalysis.show("暂无解读详情哦");
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    // Recomputed on every layout pass, so the threshold follows layout changes
                    // after the content loads. The listener is removed in onPause when finishing.
                    analystTitleY = tvAnalysisTitle.getTop() + tvAnalysisTitle.getHeight();
                }
            };

    /**
     * Replaces the empty view with an error state. Its retry button shows loading again and
     * repeats the request.
     */
    private void onAnalysisDetailRequestFailed() {

        emptyAnalysis.hide();
        statusAnalysis.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusAnalysis.showLoading();
                getAnalysisDetail();
            }
        });
    }

    private void statisticsPlayCount(){
        // Sent from onPrepared, once per fresh playback start.
        SystemStatisticsUtil.statisticsPlayMedia(media.getMediaId());
    }
}
