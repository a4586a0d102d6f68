/*
 * Builds a row of equal-width tabs from a list of Tab entries. Each tab is inflated from a tab
 * layout that shows text, an icon, a count badge and an unread dot. setTab copies the list into
 * mTabEntities keyed by index, and createTab rebuilds every view into mTabViews under the same
 * index, so both arrays share positions 0 to n-1. Selection is shown through the selected state of
 * each tab's text view. Clicks, selectTab and each rebuild go through selected, which clears all
 * tabs before it marks one and notifies the listener.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnozo.android.R;

import java.util.List;

@SuppressWarnings("unused")
public class BottomBar extends FrameLayout {
	private LinearLayout llTabContainer;

	/**
	 * Inflated tab views keyed by position and rebuilt by createTab; valueAt(i) equals get(i) here
	 * because the keys run from 0 to n-1 without gaps.
	 */
	private SparseArray<View> mTabViews;
	private SparseArray<Tab> mTabEntities;

	private OnTabSelectedListener mOnTabSelectedListener;

	public BottomBar(@NonNull Context context) {
		this(context, null);
	}

	public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.widget_bottom_bar, this);
		init();
	}

	private void init() {
		mTabViews = new SparseArray<>();
		mTabEntities = new SparseArray<>();
		llTabContainer = (LinearLayout) findViewById(R.id.ll_tab_container);
	}

	/**
	 * Old views are dropped first, so a repeated setTab never stacks tabs. After the loop,
	 * selected(0) highlights the first tab and fires the listener; on an empty list it only clears
	 * the selection.
	 */
	private void createTab() {
		if (llTabContainer == null) {
			return;
		}
		llTabContainer.removeAllViews();
		if (mTabEntities == null) {
			return;
		}
		mTabViews = new SparseArray<>();
		View tabView;
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < mTabEntities.size(); i++) {
			tabView = inflater.inflate(R.layout.widget_bottom_bar_tab,
					llTabContainer, false);
			// every tab takes an equal share of the container width
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1.0f;
			tabView.setLayoutParams(params);
			Tab tab = mTabEntities.valueAt(i);
			bindTab(tabView, tab, i);
			llTabContainer.addView(tabView);
			mTabViews.put(i, tabView);
		}
		selected(0);
	}

	private void updateTab(int position) {
		if (mTabViews == null) {
			return;
		}
		if (position < 0) {
			return;
		}
		if (position >= mTabViews.size()) {
			return;
		}
		// Guards against the view array and the entity array having different sizes.
		if (position >= mTabEntities.size()) {
			return;
		}
		Tab tab = mTabEntities.valueAt(position);
		bindTab(mTabViews.valueAt(position), tab, position);
	}

	private void bindTab(View tabView, Tab tab, final int position) {
		if (tabView == null) {
			return;
		}
		if (tab == null) {
			return;
		}
		TextView tabText = (TextView) tabView.findViewById(R.id.tab_text);
		TextView tabNum = (TextView) tabView.findViewById(R.id.tab_num);
		TextView tabPoint = (TextView) tabView.findViewById(R.id.tab_point);
		tabText.setText(tab.getTabText());
		tabText.setCompoundDrawablesWithIntrinsicBounds(0, tab.getTabIcon(), 0,
				0);
		// Counts above 99 become the ellipsis string, so 150 shows it while 42 shows "42". Zero or
		// a negative count hides the badge with INVISIBLE, which keeps its space in the layout.
		int number = tab.getNumber();
		if (number > 0) {
			if (number > 99) {
				tabNum.setText("···");
			} else {
				tabNum.setText(String.valueOf(number));
			}
			tabNum.setVisibility(View.VISIBLE);
		} else {
			tabNum.setVisibility(View.INVISIBLE);
		}
		int unread = tab.getUnread();
		if (unread > 0) {
			tabPoint.setVisibility(View.VISIBLE);
		} else {
			tabPoint.setVisibility(View.INVISIBLE);
		}
		// The listener captures this position; rebinding through updateTab replaces it with one
		// for the same index.
		tabView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				selected(position);
			}
		});
	}

	private void selected(int position) {
		// Clearing runs before the range check, so an out-of-range position leaves no tab selected
		// and does not notify the listener.
		reset();
		if (mTabViews == null) {
			return;
		}
		if (position < 0 || position >= mTabViews.size()) {
			return;
		}
		View view = mTabViews.valueAt(position);
		TextView tabText = (TextView) view.findViewById(R.id.tab_text);
		tabText.setSelected(true);
		if (mOnTabSelectedListener != null) {
			mOnTabSelectedListener.onSelected(position);
		}
	}

	private void reset() {
		if (mTabViews == null) {
			return;
		}
		for (int i = 0; i < mTabViews.size(); i++) {
			View view = mTabViews.valueAt(i);
			TextView tabText = (TextView) view.findViewById(R.id.tab_text);
			tabText.setSelected(false);
		}
	}

	/**
	 * A null list is treated as empty, and entries are keyed by their list index.
	 */
	public void setTab(List<Tab> tabEntities) {
		if (mTabEntities == null) {
			mTabEntities = new SparseArray<>();
		}
		mTabEntities.clear();
		if (tabEntities != null) {
			for (int i = 0; i < tabEntities.size(); i++) {
				mTabEntities.put(i, tabEntities.get(i));
			}
		}
		createTab();
	}

	public void updateTab(int position, Tab tab) {
		if (mTabEntities == null) {
			return;
		}
		if (position < 0 || position >= mTabEntities.size()) {
			return;
		}
		if (tab == null) {
			return;
		}
		// Only an existing key is replaced, because the range check above rejects new positions.
		// Just that one view is then rebound, and the selection is left unchanged.
		mTabEntities.put(position, tab);
		updateTab(position);
	}

	public void selectTab(int position) {
		selected(position);
	}

	public Tab getTabEntity(int position) {
		if (mTabEntities == null) {
			return null;
		}
		if (position < 0 || position >= mTabEntities.size()) {
			return null;
		}
		return mTabEntities.valueAt(position);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		mOnTabSelectedListener = listener;
	}

	public interface OnTabSelectedListener {
		void onSelected(int position);
	}

	/**
	 * Plain data for one tab: the icon is a drawable resource id used as the top compound
	 * drawable, number drives the count badge, and unread only toggles the dot.
	 */
	public static class Tab {
		@DrawableRes
		private int tabIcon;

		@NonNull
		private String tabText;

		private int unread;

		private int number;

		public int getTabIcon() {
			return tabIcon;
		}

		public void setTabIcon(int tabIcon) {
			this.tabIcon = tabIcon;
		}

		@NonNull
		public String getTabText() {
			return tabText;
		}

		public void setTabText(@NonNull String tabText) {
			this.tabText = tabText;
		}

		public int getUnread() {
			return unread;
		}

		public void setUnread(int unread) {
			this.unread = unread;
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
		}
	}
}
