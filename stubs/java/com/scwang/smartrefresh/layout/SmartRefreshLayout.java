/* Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (the SmartRefreshLayout library is
 * not served by any registry): a FrameLayout around one content view (its first child). Dragging the
 * content down while it is at its top starts a refresh, dragging it up while it is at its bottom
 * starts a load-more; autoRefresh() starts a refresh from code. The listeners are called on the main
 * thread and the state lasts until finishRefresh / finishLoadmore. No header/footer views are drawn:
 * the content is shifted by the header/footer height while the state lasts. With auto load-more on
 * (the default), scrolling the content to its end also starts a load-more. Load-more is on once a
 * load-more listener is set, unless setEnableLoadmore was called. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Tracks one gesture or refresh at a time in the single state field, which the touch handlers, the
 * scroll watcher and the finish/auto calls all read and write. Unlike SmartRefreshLayout, it takes
 * part in no nested scrolling, so a pull is only detected from the raw touch events passing
 * through this layout and from the scroll position at the down point.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = false;
    private boolean manualLoadmore = false;
    private boolean enableAutoLoadmore = true;
    private boolean enableOverScrollBounce = true;
    private boolean enableOverScrollDrag = false;
    private boolean loadmoreFinished = false;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private int state = IDLE;
    private final int touchSlop;
    private final int triggerDistance;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void offsetContent(float y) {
        View c = content();
        if (c != null) {
            c.setTranslationY(y);
        }
    }

    private void settleContent(float y) {
        View c = content();
        if (c != null) {
            c.animate().translationY(y).setDuration(200).start();
        }
    }

    // ---- flags ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        // The flag is stored but nothing in this stub reads it, unlike SmartRefreshLayout, where
        // it makes the content bounce when a fling reaches its edge.
        enableOverScrollBounce = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        // The flag is stored but nothing in this stub reads it, unlike SmartRefreshLayout, where
        // it lets the content be dragged past its edge.
        enableOverScrollDrag = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    // ---- listeners ----

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        // a load-more listener turns load-more on unless the app has set it itself
        enableLoadmore = enableLoadmore || (!manualLoadmore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadmoreListener(listener);
        return this;
    }

    // ---- states ----

    private void startRefresh() {
        state = REFRESHING;
        settleContent(triggerDistance);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = LOADING;
        settleContent(-triggerDistance);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private void endState(final int which, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == which) {
                    state = IDLE;
                    settleContent(0);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        endState(REFRESHING, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        endState(LOADING, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Starts a refresh (after delayed ms) as if the user had pulled; false when refresh is disabled or busy. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (state != IDLE || !enableRefresh) {
            return false;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (state == IDLE && enableRefresh) {
                    startRefresh();
                }
            }
        };
        if (delayed > 0) {
            postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    // ---- auto load-more: when the content has been scrolled to its end ----

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View c = content();
            if (c == null || state != IDLE || !enableAutoLoadmore || !canLoadmore() || loadmoreListener == null) {
                return;
            }
            float x = c.getLeft() + c.getWidth() / 2f;
            float y = c.getTop() + c.getHeight() / 2f;
            if (canScroll(c, x, y, -1) && !canScroll(c, x, y, 1)) {
                startLoadmore();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished;
    }

    /** Whether the view under (x, y) (or one of its descendants there) can still scroll in direction. */
    private static boolean canScroll(View v, float x, float y, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            float lx = x + v.getScrollX() - v.getLeft() - v.getTranslationX();
            float ly = y + v.getScrollY() - v.getTop() - v.getTranslationY();
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                if (lx >= child.getLeft() && lx < child.getRight() && ly >= child.getTop() && ly < child.getBottom()
                        && canScroll(child, lx, ly, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && enableRefresh && !canScroll(c, downX, downY, -1)) {
                        state = PULL_DOWN;
                        return true;
                    }
                    if (dy < 0 && canLoadmore() && !canScroll(c, downX, downY, 1)) {
                        state = PULL_UP;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULL_DOWN && state != PULL_UP) {
            // No child took the gesture: detect the pull here (also records the down position).
            onInterceptTouchEvent(ev);
            if (state != PULL_DOWN && state != PULL_UP) {
                return content() != null || super.onTouchEvent(ev);
            }
        }
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offsetContent(state == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PULL_DOWN && dy >= triggerDistance) {
                    startRefresh();
                } else if (state == PULL_UP && -dy >= triggerDistance) {
                    startLoadmore();
                } else {
                    state = IDLE;
                    settleContent(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                state = IDLE;
                settleContent(0);
                return true;
            default:
                return true;
        }
    }
}
