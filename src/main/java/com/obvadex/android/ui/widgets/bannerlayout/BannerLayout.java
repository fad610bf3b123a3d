/*
 * Builds a full-size ViewPager and a centred dot row along the bottom edge, both created in code,
 * plus a main-looper Handler whose messages go to BannerAutoScrollCallback. setViewBannerInfos is
 * the entry point: it cancels the pending advance, rebuilds one dot per banner, installs a fresh
 * BannerAdapter, jumps to a far-out page and queues the next advance. Auto-play is restarted
 * around touches and on attach, and stopped on detach. The static getters hand this layout's
 * fields to the listener and callback classes that hold a reference to it.
 */
package com.obvadex.android.ui.widgets.bannerlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obvadex.android.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ActivityBanner;
import ui.banner.listeners.BannerAutoScrollCallback;
import ui.banner.listeners.BannerDotClickListener;
import ui.banner.listeners.BannerPageChangeListener;
import ui.banner.listeners.BannerPageClickListener;
import ui.banner.listeners.ScalePageTransformer;

/**
 * Auto-playing image banner: a ViewPager of banner images loaded with Glide and a row of dots.
 * With more than one banner the pager pages on without end (positions are taken modulo the
 * count) and advances every autoPlayDuration ms; a touch pauses the auto play.
 */
public class BannerLayout extends RelativeLayout {

    public interface OnBannerItemClickListener {
        void onBannerItemClick(int position);
    }

    public final ViewPager viewPager;
    public final LinearLayout indicatorContainer;
    /**
     * Bound to the main looper, so the callback's work runs on the UI thread.
     */
    public final Handler autoPlayHandler;
    /**
     * Code used both to queue and to remove the advance; removeMessages only cancels messages
     * carrying this code.
     */
    public final int autoPlayWhat = 1000;
    public int autoPlayDuration = 4000;
    /**
     * setViewBannerInfos stores the caller's list reference, and the adapter reads this field each
     * time it builds a page.
     */
    public List<ActivityBanner> bannerInfos = new ArrayList<>();
    public OnBannerItemClickListener onBannerItemClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
        viewPager.setPageTransformer(false, new ScalePageTransformer());
        // Added before the dot row, so the dots draw on top of the pager.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicatorContainer, params);
        autoPlayHandler = new Handler(Looper.getMainLooper(), new BannerAutoScrollCallback(this));
    }

    public final int dp(float value) {
        // Truncates toward zero: at density 2.75, dp(6) is 16.5, which becomes 16 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setViewBannerInfos(List<ActivityBanner> bannerInfos) {
        // Runs before the list changes, so no message queued for the old list fires against the
        // new one.
        stopAutoPlay();
        this.bannerInfos = bannerInfos;
        indicatorContainer.removeAllViews();
        // Dots start without a background; switchIndicator below gives them one. Each dot's
        // listener keeps its own index i.
        for (int i = 0; i < bannerInfos.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            View dot = new View(getContext());
            dot.setOnClickListener(new BannerDotClickListener(this, i));
            indicatorContainer.addView(dot, params);
        }
        // With one banner or none the dots are hidden, and startAutoPlay also queues nothing.
        indicatorContainer.setVisibility(bannerInfos.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new BannerAdapter());
        // A multiple of the count, far from 0, so the user can also page backwards.
        viewPager.setCurrentItem(bannerInfos.size() > 1 ? bannerInfos.size() * 1000 : 0, false);
        // With five banners the pager sits on item 5000, and 5000 % 5 = 0, so dot 0 matches the
        // page shown.
        switchIndicator(this, 0);
        startAutoPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    public final void startAutoPlay() {
        // Each call queues one more message, so every caller here removes the pending one first.
        if (bannerInfos.size() > 1) {
            autoPlayHandler.sendEmptyMessageDelayed(autoPlayWhat, autoPlayDuration);
        }
    }

    public final void stopAutoPlay() {
        autoPlayHandler.removeMessages(autoPlayWhat);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the children see the event, so the pause applies wherever in the banner the
        // touch lands.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing and re-queuing gives a full autoPlayDuration after the finger lifts.
                stopAutoPlay();
                startAutoPlay();
                break;
        }
        // The event is never consumed here; the pager still gets it for swipes and clicks.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a re-attach from queuing a second message.
        stopAutoPlay();
        startAutoPlay();
    }

    @Override
    public void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    public final class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make the pager run on with no practical end; zero or one
            // banner gives an ordinary 0- or 1-page pager.
            return bannerInfos.size() > 1 ? Integer.MAX_VALUE : bannerInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the pager position into the list: page 5003 with five banners is index 3.
            // getCount is 0 for an empty list, so this modulo is not reached then.
            int index = position % bannerInfos.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener keeps the list index, not the pager position.
            imageView.setOnClickListener(new BannerPageClickListener(BannerLayout.this, index));
            Glide.with(container.getContext()).load(bannerInfos.get(index).imageUrl)
                    .placeholder(R.drawable.app_img_default_image).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the ImageView itself as the page key, which is why
            // isViewFromObject compares by identity.
            container.removeView((View) object);
        }
    }

    public static int getAutoPlayWhat(BannerLayout layout) {
        return layout.autoPlayWhat;
    }

    public static ViewPager getViewPager(BannerLayout layout) {
        return layout.viewPager;
    }

    public static Handler getAutoPlayHandler(BannerLayout layout) {
        return layout.autoPlayHandler;
    }

    public static int getAutoPlayDuration(BannerLayout layout) {
        return layout.autoPlayDuration;
    }

    public static OnBannerItemClickListener getOnBannerItemClickListener(BannerLayout layout) {
        return layout.onBannerItemClickListener;
    }

    /**
     * The real banner count, unlike the adapter's getCount.
     */
    public static int getItemCount(BannerLayout layout) {
        return layout.bannerInfos.size();
    }

    /**
     * Fills the dot of the current banner and dims the others.
     */
    public static void switchIndicator(BannerLayout layout, int position) {
        // A new drawable is made per dot on every call. position must be a list index; a value
        // outside 0 to count−1 leaves every dot dim.
        for (int i = 0; i < layout.indicatorContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // 0x80FFFFFF is white at about half alpha.
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            layout.indicatorContainer.getChildAt(i).setBackground(dot);
        }
    }
}
