/*
 * Lays out the entries of textList as equal-height rows that fill the view, and maps a touch's Y
 * position to a row. onTouchEvent keeps selectedPosition following the finger and calls
 * notifySelected, which passes the entry to each registered listener. setSelectedPosition and
 * setSelectedText move the highlight without any callback. onDraw paints the selected row bold in
 * blue and the other rows grey.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar (A, B, C, ...). Touching or sliding over it selects the entry under the finger
 * and reports it to every listener with ended = false; lifting the finger reports the last entry
 * again with ended = true.
 */
public class OKIndexView extends View {

    public interface OnSelectedListener {
        /**
         * @param text  the touched entry
         * @param index its position in the list given to setTextList
         * @param ended true once the touch is over
         */
        void onSelected(String text, int index, boolean ended);
    }

    private static final int COLOR_NORMAL = Color.rgb(102, 102, 102);
    private static final int COLOR_SELECTED = Color.rgb(66, 145, 241);

    private final List<String> textList = new ArrayList<>();
    private final List<OnSelectedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is highlighted; any other value indexes into textList, because every setter
     * and the touch handler check or clamp it.
     */
    private int selectedPosition = -1;

    public OKIndexView(Context context) {
        this(context, null);
    }

    public OKIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OKIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list do not
     * show, and null leaves the list empty. A highlight that is still in range is kept.
     */
    public void setTextList(List<String> list) {
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        if (selectedPosition >= textList.size()) {
            selectedPosition = -1;
        }
        requestLayout();
        invalidate();
    }

    public void addOnSelectedListener(OnSelectedListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Highlights the entry without notifying the listeners; out-of-range positions clear it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position >= 0 && position < textList.size() ? position : -1;
        invalidate();
    }

    /**
     * Highlights the entry equal to text, if any, without notifying the listeners.
     */
    public void setSelectedText(String text) {
        setSelectedPosition(textList.indexOf(text));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int wantedWidth = (int) (20 * density) + getPaddingLeft() + getPaddingRight();
        // Each entry asks for 16dp of height and the bar asks for 20dp of width. The parent may
        // grant a different size, and the rows then stretch or shrink to fit it.
        int wantedHeight = (int) (textList.size() * 16 * density) + getPaddingTop()
                + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float itemHeight() {
        // An empty list returns 0 instead of dividing by a zero count.
        return textList.isEmpty() ? 0
                : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) textList.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Half of -(descent + ascent) moves the baseline so each glyph is centered on the middle
        // of its row.
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < textList.size(); i++) {
            paint.setColor(i == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
            paint.setFakeBoldText(i == selectedPosition);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            String text = textList.get(i);
            // A null entry is drawn as empty text but still takes up its row.
            canvas.drawText(text == null ? "" : text, centerX, centerY + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (textList.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops parent scroll containers from taking over the gesture while the finger is
                // on the bar; the up and cancel branch releases this again.
                getParent().requestDisallowInterceptTouchEvent(true);
                // With 26 entries over 320 px, rows are about 12.3 px tall, so y = 100 maps to row
                // 8. Touches above or below the bar clamp to the first or last row.
                int position = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                position = Math.max(0, Math.min(textList.size() - 1, position));
                // Sliding within one entry reports it once.
                if (position != selectedPosition || event.getAction() == MotionEvent.ACTION_DOWN) {
                    selectedPosition = position;
                    invalidate();
                    notifySelected(false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // The closing report repeats whichever entry was last highlighted, so listeners
                // can act once on the final choice.
                notifySelected(true);
                return true;
            default:
                return true;
        }
    }

    private void notifySelected(boolean ended) {
        // Nothing is reported while no entry is highlighted, a state an up event can meet if
        // setTextList or setSelectedPosition cleared the highlight mid-touch.
        if (selectedPosition < 0 || selectedPosition >= textList.size()) {
            return;
        }
        String text = textList.get(selectedPosition);
        // Iterating over a copy lets a listener add other listeners during the callback without a
        // ConcurrentModificationException.
        for (OnSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onSelected(text, selectedPosition, ended);
        }
    }
}
