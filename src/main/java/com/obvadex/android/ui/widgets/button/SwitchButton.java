/*
 * Keeps two values: toggleOn, the logical state, and progress, the drawn thumb position from 0 to
 * 1 that the animation moves through setAnimationProgress. changeState flips toggleOn and tells
 * the listener at once, then plays the animation; onAnimationEnd snaps progress to match. onDraw
 * puts the track at the right edge inside the padding, at most 5:3 wide to high, and blends its
 * colour from offColor to onColor by progress.
 */
package com.obvadex.android.ui.widgets.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ui.button.listeners.SwitchButtonAnimation;
import ui.button.listeners.SwitchButtonClickListener;

/**
 * On/off toggle: a rounded track with a round thumb, drawn at the end of the view. A click
 * (SwitchButtonClickListener) flips it with a short animation (SwitchButtonAnimation) and tells
 * the OnToggleChangedListener; setToggleOn sets it without either.
 */
public class SwitchButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(View v, boolean isOn);
    }

    public static final long ANIMATION_DURATION = 200;

    public boolean toggleOn;
    /** Direction of the running animation. */
    public boolean turningOn;
    /** 0 = off, 1 = on. */
    public float progress;
    /**
     * Only changeState calls it; setToggleOn does not.
     */
    public OnToggleChangedListener listener;

    public int onColor = 0xFFFF6A00;
    public int offColor = 0xFFE0E0E0;
    public int thumbColor = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Read once in the constructor for the default 50 by 30 dp size.
     */
    private final float density;

    public SwitchButton(Context context) {
        this(context, null, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
        setOnClickListener(new SwitchButtonClickListener(this));
    }

    public static boolean getState(SwitchButton button) {
        return button.toggleOn;
    }

    public static boolean isTurningOn(SwitchButton button) {
        return button.turningOn;
    }

    /**
     * Called for each animation frame: stores the progress and schedules a redraw.
     */
    public static void setAnimationProgress(SwitchButton button, float progress) {
        button.progress = progress;
        button.invalidate();
    }

    /** Sets the state without animation and without telling the listener. */
    public void setToggleOn(boolean on) {
        // Cancels a running animation before the fields are set directly.
        clearAnimation();
        toggleOn = on;
        turningOn = on;
        progress = on ? 1f : 0f;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    /** Flips from the given state, animated, and tells the listener. */
    public void changeState(boolean wasOn) {
        // The new state comes from the argument, not the field, so the caller decides which state
        // is flipped.
        toggleOn = !wasOn;
        turningOn = toggleOn;
        SwitchButtonAnimation animation = new SwitchButtonAnimation(this);
        animation.setDuration(ANIMATION_DURATION);
        animation.setFillAfter(false);
        startAnimation(animation);
        // Called as the animation starts, not when it ends.
        if (listener != null) {
            listener.onToggleChanged(this, toggleOn);
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        // Sets the exact end value, whatever progress the last frame left.
        setAnimationProgress(this, toggleOn ? 1f : 0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 50 by 30 dp plus padding; resolveSize lets an EXACTLY spec, or a smaller
        // AT_MOST one, win. At density 2.0 with no padding that is 100 by 60 px.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width is capped at 5/3 of the height: with 60 px of height the track is at most 100 px,
        // and extra width stays empty on the left.
        float width = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), height * 5 / 3);
        if (width <= 0 || height <= 0) {
            return;
        }
        float right = getWidth() - getPaddingRight();
        track.set(right - width, getPaddingTop(), right, getPaddingTop() + height);
        float radius = height / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(offColor, onColor, progress));
        canvas.drawRoundRect(track, radius, radius, paint);

        // The inset is height/15 but at least 1 px: a height of 60 gives 4, so the thumb radius is
        // 30 − 4 = 26.
        float inset = Math.max(1, height / 15);
        float thumbRadius = radius - inset;
        // The thumb centre moves width − height across progress 0 to 1: for a 100 by 60 track,
        // from left+30 to left+70.
        float cx = track.left + radius + (width - height) * progress;
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        // Clamped, so progress outside 0 to 1 cannot overshoot either colour.
        f = Math.max(0f, Math.min(1f, f));
        // Each channel is interpolated and truncated on its own: halfway from 0x00 to 0xFF gives
        // 127.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
