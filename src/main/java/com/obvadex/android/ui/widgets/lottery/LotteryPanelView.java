package com.obvadex.android.ui.widgets.lottery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obvadex.android.R;

import java.util.List;

import app.ui.lottery.LotteryBlinkTask;
import app.ui.lottery.LotteryCallback;
import app.ui.lottery.LotteryClickListener;
import app.ui.lottery.LotteryRunner;

/**
 * Square 3x3 lottery panel: eight prize cells around a start button in the middle, over a frame
 * of lights that blinks while the panel is on screen. startDraw rolls the highlight round the
 * cells (LotteryRunner / LotteryTickTask): it speeds up, runs three rounds, slows back down to
 * 150 ms a step and stops on the prize cell, then reports it to the result listener.
 */
public class LotteryPanelView extends FrameLayout {

    public interface OnLotteryClickListener {
        void onLotteryClick();
    }

    public interface OnLotteryResultListener {
        void onResult(int position);
    }

    /**
     * Grid cell (row, column) of each prize index, clockwise from the top left corner.
     */
    public static final int[][] CELLS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};

    public final LotteryCallback[] items = new LotteryCallback[CELLS.length];
    public final View blinkView;
    public final TextView startView;
    public volatile boolean running;
    public volatile boolean blinking;
    public volatile boolean stopRequested;
    public volatile int currentIndex;
    public volatile int targetIndex;
    public volatile int speed = 150;
    public int steps;
    public OnLotteryClickListener startListener;
    public OnLotteryResultListener resultListener;

    public LotteryPanelView(Context context) {
        this(context, null);
    }

    public LotteryPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.common_c1);
        GradientDrawable panel = new GradientDrawable();
        panel.setColor(0xFFFFE0B2);
        panel.setCornerRadius(dp(12));
        setBackground(panel);
        // The lights: a dashed frame that LotteryToggleTask shows and hides.
        blinkView = new View(context);
        GradientDrawable lights = new GradientDrawable();
        lights.setCornerRadius(dp(12));
        lights.setStroke(dp(4), Color.YELLOW, dp(4), dp(4));
        blinkView.setBackground(lights);
        addView(blinkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(dp(10), dp(10), dp(10), dp(10));
        View[][] cells = new View[3][3];
        for (int i = 0; i < CELLS.length; i++) {
            ItemView item = new ItemView(context);
            items[i] = item;
            cells[CELLS[i][0]][CELLS[i][1]] = item;
        }
        startView = new TextView(context);
        startView.setText("抽奖");
        startView.setGravity(Gravity.CENTER);
        startView.setTextColor(Color.WHITE);
        startView.setTextSize(18);
        GradientDrawable button = new GradientDrawable();
        button.setColor(color);
        button.setCornerRadius(dp(8));
        startView.setBackground(button);
        startView.setOnClickListener(new LotteryClickListener(this));
        cells[1][1] = startView;
        for (View[] row : cells) {
            LinearLayout line = new LinearLayout(context);
            for (View cell : row) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                params.setMargins(dp(3), dp(3), dp(3), dp(3));
                line.addView(cell, params);
            }
            grid.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square, as wide as it is allowed to be.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        blinking = true;
        new Thread(new LotteryBlinkTask(this)).start();
    }

    @Override
    public void onDetachedFromWindow() {
        blinking = false;
        running = false;
        super.onDetachedFromWindow();
    }

    /**
     * Prize images in prize-index order; cells beyond the list stay empty.
     */
    public void setImgUrlList(List<String> urls) {
        for (int i = 0; i < items.length; i++) {
            items[i].setImgUrl(i < urls.size() ? urls.get(i) : null);
        }
    }

    public void setStartCallback(OnLotteryClickListener listener) {
        this.startListener = listener;
    }

    public void setDrawEnable(boolean enable) {
        startView.setEnabled(enable);
        startView.setAlpha(enable ? 1f : 0.5f);
    }

    public void startDraw(int prizeIndex, OnLotteryResultListener listener) {
        targetIndex = prizeIndex;
        resultListener = listener;
        stopRequested = false;
        speed = 150;
        steps = 0;
        running = true;
        new Thread(new LotteryRunner(this)).start();
    }

    /**
     * Ends any roll in progress; the highlight stays where it is.
     */
    public void stop() {
        running = false;
        stopRequested = false;
    }

    public void stopRolling() {
        stop();
    }

    /**
     * One prize cell: the image, on a background that lights up while the highlight is on it.
     */
    public static class ItemView extends ImageView implements LotteryCallback {
        public ItemView(Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setFocus(false);
        }

        @Override
        public void setImgUrl(String imgUrl) {
            Glide.with(getContext()).load(imgUrl).placeholder(R.drawable.app_img_default_icon).into(this);
        }

        @Override
        public void setFocus(boolean focus) {
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            background.setColor(focus ? ContextCompat.getColor(getContext(), R.color.common_c1) : Color.WHITE);
            setBackground(background);
        }
    }

    public static boolean isRunning(LotteryPanelView panel) {
        return panel.running;
    }

    public static void setRunning(LotteryPanelView panel, boolean running) {
        panel.running = running;
    }

    public static boolean isBlinking(LotteryPanelView panel) {
        return panel.blinking;
    }

    public static OnLotteryClickListener getStartListener(LotteryPanelView panel) {
        return panel.startListener;
    }

    /**
     * Sleep before the next step, read by LotteryRunner on every pass: 10 ms shorter each step down
     * to 50 while rolling, 10 ms longer each step back up to 150 once the stop is requested.
     */
    public static long getInterval(LotteryPanelView panel) {
        if (panel.stopRequested) {
            if (panel.speed < 150) {
                panel.speed += 10;
            }
        } else if (panel.speed > 50) {
            panel.speed -= 10;
        }
        return panel.speed;
    }

    public static int getCurrentIndex(LotteryPanelView panel) {
        return panel.currentIndex;
    }

    public static void setCurrentIndex(LotteryPanelView panel, int index) {
        panel.currentIndex = index;
    }

    /**
     * Moves one step on; after three full rounds the stop is requested.
     */
    public static void incrementIndex(LotteryPanelView panel) {
        panel.currentIndex++;
        if (++panel.steps >= panel.items.length * 3) {
            panel.stopRequested = true;
        }
    }

    public static LotteryCallback[] getItems(LotteryPanelView panel) {
        return panel.items;
    }

    public static boolean isStopRequested(LotteryPanelView panel) {
        return panel.stopRequested;
    }

    public static int getSpeed(LotteryPanelView panel) {
        return panel.speed;
    }

    public static int getTargetIndex(LotteryPanelView panel) {
        return panel.targetIndex;
    }

    public static OnLotteryResultListener getResultListener(LotteryPanelView panel) {
        return panel.resultListener;
    }

    public static View getBlinkView(LotteryPanelView panel) {
        return panel.blinkView;
    }
}
