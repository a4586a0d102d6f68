/* Stand-in for the EaseUI library's EaseEmojiconPagerView (the Hyphenate SDK is not served by any registry). */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of expressions, built in code: each page is a grid of `columns` columns and 3 rows whose
 * last cell is a delete key. Groups follow each other; the listener hears clicks and page moves.
 */
public class EaseEmojiconPagerView extends ViewPager {

    private static final int ROWS = 3;
    private static final String DELETE_TEXT = "\u232B";

    public interface EaseEmojiconPagerViewListener {
        void onPagerViewInited(int groupMaxPageSize, int firstGroupPageSize);

        void onGroupPagePostionChangedTo(int position);

        void onGroupMaxPageSizeChanged(int groupMaxPageSize);

        void onGroupInnerPagePostionChanged(int oldPosition, int newPosition);

        void onGroupPositionChanged(int oldGroupPosition, int newGroupPosition);

        void onDeleteImageClicked();

        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private EaseEmojiconPagerViewListener pagerViewListener;
    private final List<View> pages = new ArrayList<>();
    /** For each page: index of its group, and its index inside the group. */
    private final List<int[]> pagePositions = new ArrayList<>();
    private final List<Integer> groupPageSizes = new ArrayList<>();
    private int previousPage;

    public EaseEmojiconPagerView(Context context) {
        super(context);
    }

    public EaseEmojiconPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerViewListener(EaseEmojiconPagerViewListener listener) {
        this.pagerViewListener = listener;
    }

    /**
     * Builds the pages; bigEmojiconColumns is the column count for groups with icons larger than
     * text (all groups here use emojiconColumns).
     */
    public void init(List<EaseEmojiconGroupEntity> groups, int emojiconColumns, int bigEmojiconColumns) {
        pages.clear();
        pagePositions.clear();
        groupPageSizes.clear();
        int perPage = Math.max(1, emojiconColumns * ROWS - 1);
        int maxPages = 0;
        for (int g = 0; g < groups.size(); g++) {
            List<EaseEmojicon> list = groups.get(g).getEmojiconList();
            int count = list == null ? 0 : list.size();
            int pageCount = Math.max(1, (count + perPage - 1) / perPage);
            for (int p = 0; p < pageCount; p++) {
                int from = p * perPage;
                int to = Math.min(count, from + perPage);
                List<EaseEmojicon> slice = list == null ? new ArrayList<EaseEmojicon>() : list.subList(from, to);
                pages.add(buildPage(slice, emojiconColumns));
                pagePositions.add(new int[]{g, p});
            }
            groupPageSizes.add(pageCount);
            maxPages = Math.max(maxPages, pageCount);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        previousPage = 0;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageMoved(position);
            }
        });
        if (pagerViewListener != null && !groupPageSizes.isEmpty()) {
            pagerViewListener.onPagerViewInited(maxPages, groupPageSizes.get(0));
        }
    }

    /** Shows the first page of a group. */
    public void setGroupPostion(int groupPosition) {
        int page = 0;
        for (int g = 0; g < groupPosition && g < groupPageSizes.size(); g++) {
            page += groupPageSizes.get(g);
        }
        setCurrentItem(page);
    }

    private void onPageMoved(int position) {
        if (pagerViewListener == null || position >= pagePositions.size() || previousPage >= pagePositions.size()) {
            previousPage = position;
            return;
        }
        int[] old = pagePositions.get(previousPage);
        int[] now = pagePositions.get(position);
        if (old[0] != now[0]) {
            pagerViewListener.onGroupPositionChanged(old[0], now[0]);
            pagerViewListener.onGroupMaxPageSizeChanged(groupPageSizes.get(now[0]));
            pagerViewListener.onGroupPagePostionChangedTo(now[1]);
        } else {
            pagerViewListener.onGroupInnerPagePostionChanged(old[1], now[1]);
        }
        previousPage = position;
    }

    private View buildPage(List<EaseEmojicon> emojicons, int columns) {
        Context context = getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(columns);
        int cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (final EaseEmojicon emojicon : emojicons) {
            View cell;
            if (emojicon.getIcon() != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(emojicon.getIcon());
                cell = image;
            } else {
                TextView text = new TextView(context);
                text.setText(emojicon.getEmojiText());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                text.setGravity(Gravity.CENTER);
                cell = text;
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pagerViewListener != null) {
                        pagerViewListener.onExpressionClicked(emojicon);
                    }
                }
            });
            grid.addView(cell, cellParams(cellSize));
        }
        TextView delete = new TextView(context);
        delete.setText(DELETE_TEXT);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        delete.setGravity(Gravity.CENTER);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pagerViewListener != null) {
                    pagerViewListener.onDeleteImageClicked();
                }
            }
        });
        grid.addView(delete, cellParams(cellSize));
        return grid;
    }

    private GridLayout.LayoutParams cellParams(int size) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = size;
        return params;
    }
}
