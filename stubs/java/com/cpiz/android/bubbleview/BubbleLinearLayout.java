/* Stand-in for BubbleView's com.cpiz.android.bubbleview.BubbleLinearLayout (BubbleView is not served
 * by any registry): a LinearLayout drawn as a rounded bubble with a triangular arrow on one side; the
 * children are kept clear of the arrow by extra padding. */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Draws a white rounded bubble with a triangular arrow on the side chosen by setArrowDirection,
 * widening the padding on that side so the children clear the arrow. In this stub the arrow size,
 * corner radius and fill colour are fixed, and no bubble attributes are read from the layout,
 * unlike BubbleView, where layout attributes set them.
 */
public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float radius;
    private final int basePaddingLeft;
    private final int basePaddingTop;
    private final int basePaddingRight;
    private final int basePaddingBottom;
    private ArrowDirection direction = ArrowDirection.None;
    private float arrowPosition = -1;

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        radius = 4 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2 * density, 0, 0, 0x40000000);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        basePaddingLeft = getPaddingLeft();
        basePaddingTop = getPaddingTop();
        basePaddingRight = getPaddingRight();
        basePaddingBottom = getPaddingBottom();
    }

    @Override
    public void setArrowDirection(ArrowDirection direction) {
        this.direction = direction == null ? ArrowDirection.None : direction;
        int a = (int) arrowSize;
        setPadding(basePaddingLeft + (this.direction == ArrowDirection.Left ? a : 0),
                basePaddingTop + (this.direction == ArrowDirection.Up ? a : 0),
                basePaddingRight + (this.direction == ArrowDirection.Right ? a : 0),
                basePaddingBottom + (this.direction == ArrowDirection.Down ? a : 0));
        invalidate();
    }

    @Override
    public ArrowDirection getArrowDirection() {
        return direction;
    }

    @Override
    public void setArrowPosition(float position) {
        arrowPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        RectF body = new RectF(direction == ArrowDirection.Left ? arrowSize : 0,
                direction == ArrowDirection.Up ? arrowSize : 0,
                w - (direction == ArrowDirection.Right ? arrowSize : 0),
                h - (direction == ArrowDirection.Down ? arrowSize : 0));
        path.reset();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        boolean horizontalEdge = direction == ArrowDirection.Up || direction == ArrowDirection.Down;
        float min = radius + arrowSize;
        float max = (horizontalEdge ? w : h) - radius - arrowSize;
        float pos = arrowPosition < 0 ? (horizontalEdge ? w : h) / 2 : Math.max(min, Math.min(max, arrowPosition));
        Path arrow = new Path();
        switch (direction) {
            case Up:
                arrow.moveTo(pos - arrowSize, body.top);
                arrow.lineTo(pos, 0);
                arrow.lineTo(pos + arrowSize, body.top);
                break;
            case Down:
                arrow.moveTo(pos - arrowSize, body.bottom);
                arrow.lineTo(pos, h);
                arrow.lineTo(pos + arrowSize, body.bottom);
                break;
            case Left:
                arrow.moveTo(body.left, pos - arrowSize);
                arrow.lineTo(0, pos);
                arrow.lineTo(body.left, pos + arrowSize);
                break;
            case Right:
                arrow.moveTo(body.right, pos - arrowSize);
                arrow.lineTo(w, pos);
                arrow.lineTo(body.right, pos + arrowSize);
                break;
            default:
                break;
        }
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
