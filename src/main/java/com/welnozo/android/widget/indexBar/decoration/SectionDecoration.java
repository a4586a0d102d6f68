/*
 * Draws group headers over a vertical RecyclerView, using names from GroupListener. getItemOffsets
 * keeps height pixels free above each row whose name is not empty and differs from the row before.
 * onDrawOver paints a header into that space for such rows. It also paints one for the group of
 * the first visible row, held at the top edge. That header is pushed up by the row's bottom when
 * the next row is in another group. Text and colour setters update the paints at once. height and
 * paddingLeft are read on every draw.
 */
package com.welnozo.android.widget.indexBar.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws a group header above the first row of each group of a vertical list, and keeps the header
 * of the group at the top pinned there until the next header pushes it up. Sizes are pixels.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener groupListener;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize = 40;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.LTGRAY;
    private int height = 80;
    private int paddingLeft;

    public SectionDecoration(GroupListener groupListener) {
        this.groupListener = groupListener;
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        backgroundPaint.setColor(backgroundColor);
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    /**
     * A negative position or no listener counts as no group. This lets position 0 compare as
     * different from the row before it.
     */
    private String groupName(int position) {
        if (position < 0 || groupListener == null) {
            return null;
        }
        return groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // With names A, A, B, position 2 starts a group because B differs from A. Position 1 does
        // not.
        return position == 0 || !TextUtils.equals(name, groupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row with no adapter position, such as one being removed, gets no space.
        outRect.top = position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? height : 0;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        // Rows in the same group as the row just handled are skipped, so each run of a group gets
        // at most one header per pass.
        String previousName = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = groupName(position);
            if (TextUtils.isEmpty(name) || TextUtils.equals(name, previousName)) {
                previousName = name;
                continue;
            }
            previousName = name;
            // The first visible row's header sticks to the top; it is pushed up when the row is
            // the last of its group and scrolls out.
            int bottom = Math.max(height, child.getTop());
            if (i == 0 && position + 1 < itemCount
                    && !TextUtils.equals(name, groupName(position + 1))
                    && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            // After the first visible row, a header is drawn only where the row's own position
            // starts its group. This matches the space getItemOffsets kept free.
            if (i != 0 && !isFirstInGroup(position)) {
                continue;
            }
            drawHeader(c, name, left, bottom - height, right, bottom);
        }
    }

    private void drawHeader(Canvas c, String name, int left, int top, int right, int bottom) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // metrics.top is negative, so this centres the text's full extent in the header. With
        // height 80, top -42 and bottom 11, the baseline is 55.5px below the header's top.
        float baseline = top + (height - metrics.bottom - metrics.top) / 2f;
        c.drawText(name, left + paddingLeft, baseline, textPaint);
    }
}
