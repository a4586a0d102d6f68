/*
 * Paints a divider of height pixels under each row except the last adapter item. It fills the
 * space that getItemOffsets adds below those rows, spanning the list's inner width less the two
 * margins.
 */
package com.welnozo.android.widget.indexBar.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider line below every row of a vertical list except the last, inset by the left and right
 * margins. Sizes are pixels.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private int height = 1;
    private int marginLeft;
    private int marginRight;

    public SimpleDividerDecoration() {
        paint.setColor(Color.LTGRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares against the item count in state. A row with no position (-1) matches only when
        // the count is 0.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = isLast(view, parent, state) ? 0 : height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: width 1080, no list padding, marginLeft 48 and marginRight 0, so the line spans
        // x 48 to 1080.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // Starts at the child's layout bottom, which is the top of the space reserved below
            // it. The child's translation is not followed.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
