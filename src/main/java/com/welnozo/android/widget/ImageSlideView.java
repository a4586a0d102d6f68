/*
 * Runs an auto-advancing banner over a ViewPager, with a dot row and a title laid over the bottom
 * of the same FrameLayout. Callers stage urls and titles in two parallel lists; commit then builds
 * a SlideAdapter over a copy of the urls, adds one dot per image and starts the timer. Each page
 * selection calls updateIndicator, which recolors the dots and shows the matching title. The
 * autoPlay runnable, startAutoPlay and stopAutoPlay share the autoPlaying flag, and paging is
 * scheduled only while the view is attached and holds more than one image.
 */
package com.welnozo.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that slides through images loaded from URLs, with page dots and the current item's title
 * (when it has one) at the bottom. Items are staged with addImageTitle and shown by commit; with
 * more than one image the pages advance by themselves every few seconds, and wrap around.
 */
public class ImageSlideView extends FrameLayout {

    public interface OnItemClickListener {
        /** @param which position of the clicked image, in the order the images were added */
        void onItemClick(View itemView, int which);
    }

    /**
     * This is the delay between automatic page changes, and also the wait before the first change
     * after commit, after attaching or after a drag ends.
     */
    private static final long INTERVAL_MS = 4000;

    private final ViewPager viewPager;
    private final LinearLayout dotContainer;
    private final TextView tvTitle;
    /**
     * urls and titles are parallel lists: addImageTitle appends to both, so index i in each
     * describes the same page.
     */
    private final List<String> urls = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * True while an autoPlay callback may still be pending; stopAutoPlay removes callbacks only
     * when this flag is set.
     */
    private boolean autoPlaying;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                // The modulo wraps from the last page back to the first; with 3 images the pages
                // go 0, 1, 2, 0. Each run then queues the next one.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size(), true);
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public ImageSlideView(Context context) {
        this(context, null);
    }

    public ImageSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        titleParams.setMargins((int) (12 * density), 0, 0, (int) (8 * density));
        addView(tvTitle, titleParams);

        dotContainer = new LinearLayout(context);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = (int) (8 * density);
        addView(dotContainer, dotParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner pauses the automatic paging until it lets go.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // IDLE also arrives after each automatic scroll settles. Restarting here
                    // replaces the callback that run just posted, so the next change comes a full
                    // interval after the page stops.
                    startAutoPlay();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Stages one image; it shows after commit. */
    public void addImageTitle(String url, String title) {
        urls.add(url);
        titles.add(title);
    }

    /** Drops every image, staged or shown. */
    public void clearData() {
        stopAutoPlay();
        urls.clear();
        titles.clear();
        // Removing the adapter empties the pager at once, without waiting for a commit.
        viewPager.setAdapter(null);
        dotContainer.removeAllViews();
        tvTitle.setVisibility(GONE);
    }

    /** Shows the staged images from the first one. */
    public void commit() {
        stopAutoPlay();
        // The adapter gets a copy, so images staged after this call stay hidden until the next
        // commit. Titles, by contrast, are read from the live list in updateIndicator.
        viewPager.setAdapter(new SlideAdapter(new ArrayList<>(urls)));
        dotContainer.removeAllViews();
        // A single image gets no dots, and with zero or one image startAutoPlay schedules no
        // paging.
        if (urls.size() > 1) {
            float density = getResources().getDisplayMetrics().density;
            int size = (int) (6 * density);
            for (int i = 0; i < urls.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                // Half a dot on each side leaves a full dot width between neighbours; 6dp dots at
                // density 2 are 12 px across with 12 px gaps.
                params.leftMargin = params.rightMargin = size / 2;
                dotContainer.addView(dot, params);
            }
        }
        // Marks page 0 as current and shows its title before any page-change event arrives.
        updateIndicator(0);
        startAutoPlay();
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(128, 255, 255, 255));
            dotContainer.getChildAt(i).setBackground(dot);
        }
        // Titles come from the live list, so the size check covers a position past its end, for
        // example after clearData. A missing, null or empty title hides the text view.
        String title = position < titles.size() ? titles.get(position) : null;
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    private void startAutoPlay() {
        stopAutoPlay();
        // Paging starts only once the view is on a window; before that, onAttachedToWindow starts
        // it. The stop call just above keeps at most one autoPlay callback queued when starts
        // repeat.
        if (urls.size() > 1 && isAttachedToWindow()) {
            autoPlaying = true;
            postDelayed(autoPlay, INTERVAL_MS);
        }
    }

    private void stopAutoPlay() {
        if (autoPlaying) {
            removeCallbacks(autoPlay);
            autoPlaying = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending callbacks are dropped on detach so the runnable stops paging a view that is off
        // the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class SlideAdapter extends PagerAdapter {

        private final List<String> pageUrls;

        SlideAdapter(List<String> pageUrls) {
            this.pageUrls = pageUrls;
        }

        @Override
        public int getCount() {
            return pageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing identity
            // matches each view to its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener field is read at click time, so a listener set after commit still
            // receives clicks. The position is the index in the url copy the adapter was built
            // from.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(container.getContext()).load(pageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView, so removing it undoes the addView made in instantiateItem.
            container.removeView((View) object);
        }
    }
}
