/*
 * Shows up to four adapter items as a deck, with item 0 as the last child so it is drawn on top.
 * The user can drag, fling or tap that top card. Layout builds new children only when dataChanged
 * is set, which happens in setAdapter, in the adapter observer and at the end of a fling.
 * Otherwise it lays out the same children again. Dragging moves the top card by translation and
 * rotation. Letting go past a quarter of the width, or calling swipeLeft/swipeRight, animates the
 * card away. When that animation ends, the listener is told so item 0 can be removed, and the deck
 * is rebuilt. While animating is true, layout, drags, taps and new flings are all ignored.
 */
package com.welnozo.android.widget.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Stack of cards, one per adapter item from position 0, with the first item on top and a few more
 * peeking out below it. The top card follows the finger; let go far enough to the left or right
 * and it flies out that way, otherwise it springs back. After a card has flown out the listener is
 * told which side it left by and asked to remove item 0 from the adapter; the adapter's change
 * notification rebuilds the stack. A tap on the top card is reported to the item click listener.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    /**
     * At a card's exit, removeFirstObjectInAdapter is called first, then the exit callback for the
     * side it left by.
     */
    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        /**
         * dataObject is adapter.getItem(0) as captured when the fling began. The adapter may
         * already have changed by the time this is called.
         */
        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /**
         * Called after every rebuild while the count is 6 or less, including 0. It can therefore
         * be called many times for the same count.
         */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        /** Drag progress of the top card on each axis, -1..1 (1 = far enough right / down). */
        void onScroll(float scrollProgressPercent, float scrollYProgressPercent);
    }

    public interface OnItemClickListener {
        /**
         * event is the ACTION_UP event, v is the top card and dataObject is adapter.getItem(0).
         */
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }

    /**
     * Most cards built at once. It also sets the height kept free below the cards for their
     * offsets: (4 - 1) * stackOffset.
     */
    private static final int MAX_VISIBLE = 4;
    private static final int MIN_ADAPTER_STACK = 6;
    /**
     * Each step deeper shrinks a card by 5%, so depth 3 is drawn at 0.85.
     */
    private static final float SCALE_STEP = 0.05f;
    /**
     * Rotation in degrees when a drag covers the full width. A drag of half the width gives 7.5°.
     * A fling ends at this angle.
     */
    private static final float MAX_ROTATION = 15f;
    /**
     * Milliseconds for springing back, and for the fling after a released drag.
     */
    private static final long RETURN_DURATION = 200;

    private Adapter adapter;
    /**
     * Only marks the data as changed and asks for layout. onLayout does the rebuild.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };
    private onFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    /**
     * When false, dragging is off, but taps and swipeLeft/swipeRight still work.
     */
    private boolean needSwipe = true;
    /**
     * Null when the adapter is empty, and from the end of a fling until the next rebuild.
     */
    private View topCard;
    private boolean inLayout;
    /** The cards are made again from the adapter only after its data changed. */
    private boolean dataChanged = true;
    /**
     * Set by flingOut and cleared when its animation ends.
     */
    private boolean animating;

    private final int touchSlop;
    private final float stackOffset;
    /**
     * Set on ACTION_DOWN in either touch method. After onInterceptTouchEvent takes over,
     * onTouchEvent gets moves with no down event of its own, so it relies on these values.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        stackOffset = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter must stop triggering layout of this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Rebuilds even when the same adapter is set again.
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return topCard;
    }

    @Override
    public void setSelection(int position) {
        // The top card is always item 0.
    }

    public void setIsNeedSwipe(boolean needSwipe) {
        this.needSwipe = needSwipe;
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Sends the top card out to the left, as a swipe would. */
    public void swipeLeft(int duration) {
        // duration is in milliseconds. Nothing happens when a card is already flying or the
        // adapter is empty. needSwipe is not checked.
        flingOut(false, duration);
    }

    /** Sends the top card out to the right, as a swipe would. */
    public void swipeRight(int duration) {
        flingOut(true, duration);
    }

    /**
     * A child's requestLayout climbs up to here. Swallowing it while onLayout is measuring and
     * placing cards keeps that work from scheduling yet another layout.
     */
    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Cards with no params of their own fill the width and take their own height. layoutCard reads
     * their margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A card in flight keeps its place until it is gone.
        if (adapter == null || animating) {
            return;
        }
        // From here on, requestLayout calls are dropped until inLayout is cleared.
        inLayout = true;
        if (!dataChanged) {
            // the same cards again: a card's own change of size must not make new cards
            int children = getChildCount();
            // Child 0 is the deepest. With 4 children, child 0 gets depth 3 and child 3 gets depth
            // 0.
            for (int i = 0; i < children; i++) {
                layoutCard(getChildAt(i), children - 1 - i);
            }
            inLayout = false;
            return;
        }
        // Cleared before building, so a later layout reuses these cards unless another change
        // comes in.
        dataChanged = false;
        // All cards are discarded. getView is passed null each time, so no view is reused.
        removeAllViewsInLayout();
        int count = adapter.getCount();
        int visible = Math.min(count, MAX_VISIBLE);
        // Added from the back, so the top card is the last child and is drawn over the others.
        for (int i = visible - 1; i >= 0; i--) {
            // With 10 items, visible is 4. Items 3, 2, 1, 0 are added in that order, so item 0
            // ends up as the last child.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            // The last argument stops this addition from asking for another layout.
            addViewInLayout(child, -1, params, true);
            layoutCard(child, i);
        }
        topCard = visible > 0 ? getChildAt(getChildCount() - 1) : null;
        inLayout = false;
        // Reports the count whenever it is 6 or less, including 0.
        if (flingListener != null && count <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(count);
        }
    }

    /**
     * Measures the card against this view's size less padding, margins and the height kept for the
     * stack. It centres the card across, aligns it to the top, then sets scale and drop by depth.
     * Example: density 2 gives stackOffset 16 and keeps 48px free. At depth 2 the scale is 0.9 and
     * the card drops 32px.
     */
    private void layoutCard(View child, int depth) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int marginTop = 0;
        int marginBottom = 0;
        int marginLeft = 0;
        int marginRight = 0;
        LayoutParams params = child.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) params;
            marginLeft = margins.leftMargin;
            marginRight = margins.rightMargin;
            marginTop = margins.topMargin;
            marginBottom = margins.bottomMargin;
        }
        int reserved = (int) (stackOffset * (MAX_VISIBLE - 1));
        int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getWidth(),
                MeasureSpec.EXACTLY), getPaddingLeft() + getPaddingRight() + marginLeft
                + marginRight, params.width);
        int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getHeight(),
                MeasureSpec.EXACTLY), getPaddingTop() + getPaddingBottom() + marginTop
                + marginBottom + reserved, params.height);
        child.measure(widthSpec, heightSpec);
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int available = getWidth() - getPaddingLeft() - getPaddingRight() - marginLeft
                - marginRight;
        // Centres the card in the width left after padding and margins. If 300px is available and
        // the card is 280px wide, it starts 10px in.
        int childLeft = left + marginLeft + (available - width) / 2;
        int childTop = top + marginTop;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
        // Deeper cards are a little smaller and lower, so their bottom edges show.
        float scale = 1f - SCALE_STEP * depth;
        // With the pivot at the bottom edge, scaling keeps the bottom in place. The translation
        // then moves it down by stackOffset * depth, so each deeper edge shows below the one
        // above.
        child.setPivotY(height);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationY(stackOffset * depth);
    }

    /**
     * Lets children get the down event, so taps inside a card still reach them. Takes over the
     * gesture only once a move passes the slop while dragging is allowed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // canDrag is checked first, so dragging is never set while swiping is off or a
                // card is flying.
                return canDrag() && startDragIfMoved(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no card, the gesture is not consumed and goes to views behind.
        if (topCard == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Consuming the down event is what makes the rest of the gesture arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once dragging is set it stays set until up or cancel, so the slop is checked
                // only once per gesture.
                if (canDrag() && (dragging || startDragIfMoved(ev))) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // Offsets are measured from the down point. The top card has depth 0, so its
                    // translation from layout was 0 anyway.
                    topCard.setTranslationX(dx);
                    topCard.setTranslationY(dy);
                    // Rotation follows the share of the width dragged. With width 400 and dx 100,
                    // that is 15 * 100 / 400 = 3.75°. max(1, …) avoids dividing by 0 before the
                    // view has a width.
                    topCard.setRotation(MAX_ROTATION * dx / Math.max(1, getWidth()));
                    if (flingListener != null) {
                        flingListener.onScroll(progress(dx, getWidth()), progress(dy, getHeight()));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    float dx = ev.getX() - downX;
                    // The threshold is a quarter of the width, which is where progress reaches ±1.
                    // With width 400, |dx| must be over 100.
                    if (Math.abs(dx) > getWidth() / 4f) {
                        flingOut(dx > 0, RETURN_DURATION);
                    } else {
                        springBack();
                    }
                } else if (itemClickListener != null && !animating && hitsTopCard(ev)) {
                    itemClickListener.onItemClicked(ev, topCard, adapter.getItem(0));
                }
                return true;
            // A cancelled drag always returns the card to its place.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    springBack();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canDrag() {
        return needSwipe && topCard != null && !animating;
    }

    /**
     * Returns true if a drag started now or earlier. Once started, it also stops the parent from
     * taking the rest of the gesture.
     */
    private boolean startDragIfMoved(MotionEvent ev) {
        if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /**
     * Tests against the card's layout bounds, which share this view's coordinates. Translation,
     * rotation and scale are not taken into account.
     */
    private boolean hitsTopCard(MotionEvent ev) {
        return ev.getX() >= topCard.getLeft() && ev.getX() <= topCard.getRight()
                && ev.getY() >= topCard.getTop() && ev.getY() <= topCard.getBottom();
    }

    /** Distance as a share of a quarter of the size, clamped to -1..1. */
    private static float progress(float distance, int size) {
        // Example: size 400 gives a quarter of 100. A distance of 50 gives 0.5, and 150 gives 1.5,
        // clamped to 1. max(1f, …) keeps the divisor above 0.
        float value = distance / Math.max(1f, size / 4f);
        return Math.max(-1f, Math.min(1f, value));
    }

    private void springBack() {
        // Clearing the listener stops an earlier fling's end handler from firing for this
        // animation.
        topCard.animate().translationX(0).translationY(0).rotation(0)
                .setDuration(RETURN_DURATION).setListener(null).start();
        if (flingListener != null) {
            // Reports zero progress at once, not when the return animation ends.
            flingListener.onScroll(0, 0);
        }
    }

    private void flingOut(final boolean toRight, long duration) {
        // Nothing happens while a fling is already under way or the adapter is empty.
        if (topCard == null || animating || adapter == null || adapter.getCount() == 0) {
            return;
        }
        animating = true;
        final View card = topCard;
        // Item 0 is captured now, because the listener removes it from the adapter before the exit
        // callback runs.
        final Object dataObject = adapter.getItem(0);
        // Moving the card by the view width plus the card width takes it fully off screen from any
        // drag position. Example: view 400, card 360, distance 760.
        float distance = getWidth() + card.getWidth();
        card.animate()
                .translationX(toRight ? distance : -distance)
                .rotation(toRight ? MAX_ROTATION : -MAX_ROTATION)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animator keeps its listener for later animations of the same card,
                        // so it is removed here.
                        card.animate().setListener(null);
                        animating = false;
                        topCard = null;
                        if (flingListener != null) {
                            flingListener.removeFirstObjectInAdapter();
                            if (toRight) {
                                flingListener.onRightCardExit(dataObject);
                            } else {
                                flingListener.onLeftCardExit(dataObject);
                            }
                        }
                        // The deck is rebuilt from the adapter as it is now. Item 0 is gone from
                        // it only if the listener removed it.
                        dataChanged = true;
                        requestLayout();
                    }
                })
                .start();
    }
}
