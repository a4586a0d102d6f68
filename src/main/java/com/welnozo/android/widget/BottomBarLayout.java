/*
 * Drives a fixed four-tab bottom bar inflated from a layout, where each tab is a clickable
 * container with a text view and two badge views. currentTab holds the selected tab as a number
 * from 1 to 4 and starts at 1. Clicks, setTabBar and state restore all update it, clear every text
 * view's selected state with resetState, and then mark one tab with setCurrentState. Badge views
 * are repositioned on every layout pass to sit on their tab's text, and getters expose them and
 * the tab containers so callers can fill or hide them. The selected tab survives a state save and
 * restore through a Bundle.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.android.R;

public class BottomBarLayout extends FrameLayout implements View.OnClickListener {
    private RelativeLayout bottom_tab1_r1, bottom_tab2_r1, bottom_tab3_r1, bottom_tab4_r1;
    public TextView bottom_tab1_tv;
    private TextView bottom_tab2_tv, bottom_tab3_tv, bottom_tab4_tv;
    private CircleView bottom_num1, bottom_num2, bottom_num3,bottom_num4,
    			bottom_num1_small, bottom_num2_small, bottom_num3_small,bottom_num4_small;
    private View bottom_red_dot;
    /**
     * Tab index counted from 1; it becomes -1 after a click on an unknown view, which selects
     * nothing.
     */
    public int currentTab = 1;
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Bundle keys: this one holds the superclass state, and the next holds the tab number.
     */
    private String INSTANCE_STATUS = "INSTANCE_STATUS";
    private String CURRENT_TAB = "CURRENT_TAB";

    public interface OnItemSelectedListener {
        void onOnItemSelected(int currentTab, View clickView);
    }
    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.layout_bottom_bar, this);
        init();
        setListener();
        // Runs after init and setListener so the default tab 1 is shown as selected; the listener
        // is not called here.
        setCurrentState(currentTab);
    }

    private void setListener() {
        bottom_tab1_r1.setOnClickListener(this);
        bottom_tab2_r1.setOnClickListener(this);
        bottom_tab3_r1.setOnClickListener(this);
        bottom_tab4_r1.setOnClickListener(this);
    }

    private void init() {
        bottom_tab1_r1 = (RelativeLayout) findViewById(R.id.bottom_tab1_r1);
        bottom_tab2_r1 = (RelativeLayout) findViewById(R.id.bottom_tab2_r1);
        bottom_tab3_r1 = (RelativeLayout) findViewById(R.id.bottom_tab3_r1);
        bottom_tab4_r1 = (RelativeLayout) findViewById(R.id.bottom_tab4_r1);

        bottom_tab1_tv = (TextView) findViewById(R.id.bottom_tab1_tv);
        bottom_tab2_tv = (TextView) findViewById(R.id.bottom_tab2_tv);
        bottom_tab3_tv = (TextView) findViewById(R.id.bottom_tab3_tv);
        bottom_tab4_tv = (TextView) findViewById(R.id.bottom_tab4_tv);

        bottom_num1 = (CircleView) findViewById(R.id.bottom_num_01);
        bottom_num2 = (CircleView) findViewById(R.id.bottom_num_02);
        bottom_num3 = (CircleView) findViewById(R.id.bottom_num_03);
        bottom_num4= (CircleView) findViewById(R.id.bottom_num_04);
        
        bottom_num1_small = (CircleView) findViewById(R.id.bottom_num_01_small);
        bottom_num2_small= (CircleView) findViewById(R.id.bottom_num_02_small);
        bottom_num3_small = (CircleView) findViewById(R.id.bottom_num_03_small);
        bottom_num4_small= (CircleView) findViewById(R.id.bottom_num_04_small);
        
        // All eight badges get the same background colour.
        bottom_num1.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num2.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num3.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num4.setBackgroundColor(Color.parseColor("#e60012"));
        
        bottom_num1_small.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num2_small.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num3_small.setBackgroundColor(Color.parseColor("#e60012"));
        bottom_num4_small.setBackgroundColor(Color.parseColor("#e60012"));

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lets the frame lay out its children first, then overrides each badge's position. The
        // regular badge and the small badge of a tab are both placed at the same spot relative to
        // its text.
        super.onLayout(changed, left, top, right, bottom);

        layoutNum(bottom_tab1_tv, bottom_num1);
        layoutNum(bottom_tab2_tv, bottom_num2);
        layoutNum(bottom_tab3_tv, bottom_num3);
        layoutNum(bottom_tab4_tv, bottom_num4);
        
        layoutNum(bottom_tab1_tv, bottom_num1_small);
        layoutNum(bottom_tab2_tv, bottom_num2_small);
        layoutNum(bottom_tab3_tv, bottom_num3_small);
        layoutNum(bottom_tab4_tv, bottom_num4_small);
    }

    // places the badge over the top-right corner of the tab text
    private void layoutNum(TextView textView, CircleView numView) {
        // Centres the badge horizontally on the text view's right edge and puts a third of its
        // height above the top of the text. Badge sizes are divided as ints before being added to
        // the float position: with the text at x=100, y=40 and width 60, and a 20 by 18 badge,
        // this gives l=150, r=170, t=34 and b=52.
        int l = (int) (textView.getX() + textView.getWidth()  - numView.getWidth() / 2);
        int t = (int) (textView.getY() - numView.getHeight() / 3);
        int r = (int) (textView.getX() + textView.getWidth() + numView.getWidth() / 2);
        int b = (int) (textView.getY() + numView.getHeight()*2 / 3);

        numView.layout(l, t, r, b);
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;

    }

    @Override
    public void onClick(View v) {
        // Maps the clicked container's id to a tab number; setListener attaches this listener only
        // to the four tab containers.
        switch (v.getId()) {
            case R.id.bottom_tab1_r1:
                currentTab = 1;
                break;
            case R.id.bottom_tab2_r1:
                currentTab = 2;
                break;
            case R.id.bottom_tab3_r1:
                currentTab = 3;
                break;
            case R.id.bottom_tab4_r1:
                currentTab = 4;
                break;
            default:
                currentTab = -1;
                break;
        }
        // Order matters: first clear all tabs, then notify the listener with the new number and
        // the clicked view, then mark the tab. A listener that reads the text views still sees
        // none selected, and a click on the tab that is already selected still notifies.
        resetState();
        setSetSelection(currentTab, v);
        setCurrentState(currentTab);
    }

    public void resetState() {
        bottom_tab1_tv.setSelected(false);
        bottom_tab2_tv.setSelected(false);
        bottom_tab3_tv.setSelected(false);
        bottom_tab4_tv.setSelected(false);
    }

    /**
     * Only marks one text view as selected and never clears the others, so callers run resetState
     * first, as onClick, setTabBar and restore do. Values outside 1 to 4 mark nothing.
     */
    public void setCurrentState(int currentTab) {
        switch (currentTab) {
            case 1:
                bottom_tab1_tv.setSelected(true);
                break;
            case 2:
                bottom_tab2_tv.setSelected(true);
                break;
            case 3:
                bottom_tab3_tv.setSelected(true);
                break;
            case 4:
                bottom_tab4_tv.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void setSetSelection(int currentTab, View v) {

        if (itemSelectedListener != null) {
            itemSelectedListener.onOnItemSelected(currentTab, v);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATUS, super.onSaveInstanceState());
        bundle.putInt(CURRENT_TAB, currentTab);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // A Bundle here is the one built in onSaveInstanceState. The tab is redrawn without
        // calling the listener, and the wrapped superclass state is then handed back.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            currentTab = bundle.getInt(CURRENT_TAB);
            resetState();
            setCurrentState(currentTab);
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATUS));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * GONE hides the third tab container and frees its space in the layout. currentTab is not
     * changed, so it may still be 3.
     */
    public void hidePartner() {
        bottom_tab3_r1.setVisibility(View.GONE);
    }

    public void showPartner() {
        bottom_tab3_r1.setVisibility(View.VISIBLE);
    }

    public void setPartner(String s) {
        bottom_tab3_tv.setText(s);

    }

    /**
     * Exposes the regular badges so callers can set counts or visibility; layoutNum keeps
     * repositioning them on each layout pass.
     */
    public CircleView getBottom_num4() {
        return bottom_num4;
    }

    public CircleView getBottom_num3() {
        return bottom_num3;
    }

    public CircleView getBottom_num2() {
        return bottom_num2;
    }

    public CircleView getBottom_num1() {
        return bottom_num1;
    }

	public CircleView getBottom_num1_small() {
		return bottom_num1_small;
	}

	

	public CircleView getBottom_num2_small() {
		return bottom_num2_small;
	}

	

	public CircleView getBottom_num3_small() {
		return bottom_num3_small;
	}

	

	public CircleView getBottom_num4_small() {
		return bottom_num4_small;
	}

	public RelativeLayout getBottom_tab1_r1() {
        return bottom_tab1_r1;
    }

    public RelativeLayout getBottom_tab2_r1() {
        return bottom_tab2_r1;
    }

    public RelativeLayout getBottom_tab3_r1() {
        return bottom_tab3_r1;
    }

    public RelativeLayout getBottom_tab4_r1() {
        return bottom_tab4_r1;
    }
    /**
     * Selects a tab from code: it updates currentTab and redraws the selection without notifying
     * the listener, unlike a click.
     */
    public void setTabBar(int tab){
        currentTab=tab;
        resetState();
        setCurrentState(currentTab);
    }
}
