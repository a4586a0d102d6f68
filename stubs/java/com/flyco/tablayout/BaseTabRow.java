/* Shared part of the FlycoTabLayout stand-ins (FlycoTabLayout is not served by any registry): a
 * horizontal row of equal-width tabs, each an optional icon above a title TextView; the selected tab
 * gets the selected text colour and a line under it. Colours and icon visibility come from the
 * layout attributes tl_textSelectColor, tl_textUnselectColor, tl_indicator_color, tl_iconVisible. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * Builds a row of equal-width tabs, each an optional icon over a title, then colours and
 * underlines the current one. Each tab's tag holds its selected and unselected icon ids, so
 * updateTabs can swap icons. In this stub the title size is fixed at 14sp and the underline at
 * 2dp, and only four tl_ attributes are read, unlike FlycoTabLayout, which also takes text size,
 * indicator height and other tl_ attributes.
 */
abstract class BaseTabRow extends LinearLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    protected int currentTab;
    protected OnTabSelectListener listener;
    protected final boolean iconVisible;
    private final int selectColor;
    private final int unselectColor;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;

    BaseTabRow(Context context, AttributeSet attrs, boolean iconVisibleByDefault) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        selectColor = color(context, attrs, "tl_textSelectColor", Color.WHITE);
        unselectColor = color(context, attrs, "tl_textUnselectColor", Color.argb(0xaa, 0xff, 0xff, 0xff));
        indicatorPaint.setColor(color(context, attrs, "tl_indicator_color", selectColor));
        iconVisible = attrs == null ? iconVisibleByDefault
                : attrs.getAttributeBooleanValue(NS, "tl_iconVisible", iconVisibleByDefault);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    private static int color(Context context, AttributeSet attrs, String name, int def) {
        if (attrs == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return context.getResources().getColor(res, context.getTheme());
        }
        String v = attrs.getAttributeValue(NS, name);
        if (v == null) {
            return def;
        }
        try {
            return Color.parseColor(v);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /** Rebuilds the tabs from titles and (when icons are shown) icon resource pairs. */
    protected void buildTabs(List<String> titles, int[] selectedIcons, int[] unselectedIcons) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            if (iconVisible && selectedIcons != null) {
                tab.addView(new ImageView(getContext()));
            }
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setText(titles.get(i));
            tab.addView(title);
            tab.setTag(new int[]{selectedIcons == null ? 0 : selectedIcons[i],
                    unselectedIcons == null ? 0 : unselectedIcons[i]});
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    /** A tap: the current tab again is a reselect, another one becomes current. */
    protected void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        }
    }

    protected void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            getTitleView(i).setTextColor(selected ? selectColor : unselectColor);
            if (tab.getChildCount() > 1) {
                int[] icons = (int[]) tab.getTag();
                int icon = selected ? icons[0] : icons[1];
                if (icon != 0) {
                    ((ImageView) tab.getChildAt(0)).setImageResource(icon);
                }
            }
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return getChildCount();
    }

    /** The title view of the tab at position. */
    public TextView getTitleView(int position) {
        LinearLayout tab = (LinearLayout) getChildAt(position);
        return (TextView) tab.getChildAt(tab.getChildCount() - 1);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
