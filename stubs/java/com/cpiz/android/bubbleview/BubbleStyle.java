/* Stand-in for BubbleView's com.cpiz.android.bubbleview.BubbleStyle (BubbleView is not served by any
 * registry): a view drawn as a speech bubble whose arrow points in a direction, at a position along
 * its edge. */
package com.cpiz.android.bubbleview;

public interface BubbleStyle {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    void setArrowDirection(ArrowDirection direction);

    ArrowDirection getArrowDirection();

    /** Where along its edge (px from the left for Up/Down, from the top for Left/Right) the arrow sits; negative: centred. */
    void setArrowPosition(float position);
}
