/*
 * Draws a vertical wheel picker of strings: the selected item in the center, with neighbours that
 * shrink and fade as they move away from it. Dragging changes offsetY, and each time half an item
 * spacing is crossed the selection steps by one. In loop mode the list is rotated instead, keeping
 * the index fixed. On lift, a Timer posts ticks every 10 ms through PickerScrollHandler, and the
 * timer is stopped on detach and rebuilt on attach.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ui.widget.listeners.PickerScrollHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {

	public Paint centerPaint;

	public Paint itemPaint;

	public int selectedIndex;

	/**
	 * Measured once at maxTextSize in the constructor and used only to place the two divider
	 * lines.
	 */
	public float textHeight;

	public List<String> dataList;

	public float maxTextSize = 50;

	public float minTextSize = 40;

	public float maxAlpha = 255;

	public float minAlpha = 120;

	/**
	 * Vertical drag displacement of the center item in pixels, kept between about minus and plus
	 * half an item spacing.
	 */
	public float offsetY = 0;

	/**
	 * Set in the first onMeasure, so onDraw skips drawing until viewWidth and viewHeight are
	 * known.
	 */
	public boolean initialized = false;

	public ScrollTask scrollTask;

	public float lastTouchY;

	public Handler handler;

	public Timer timer;

	public Paint linePaint;

	public interface OnSelectListener {
		void onSelect(String text);
	}

	public OnSelectListener selectListener;

	public int viewHeight;

	public int viewWidth;

	public boolean isLoop = true;

	public boolean canScroll = true;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new PickerScrollHandler(this);
		timer = new Timer();
		dataList = new ArrayList<String>();
		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint.setColor(Color.parseColor("#666666"));

		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setStyle(Paint.Style.FILL);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setColor(Color.parseColor("#666666"));

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.parseColor("#cccccc"));

		centerPaint.setTextSize(maxTextSize);
		Paint.FontMetrics fm = centerPaint.getFontMetrics();
		textHeight = fm.descent - fm.ascent;

	}

	/**
	 * Reads dataList.get(selectedIndex), so the index must be in range when this is called.
	 */
	public static void notifySelected(PickerView instance) {
		if (instance.selectListener != null) {
			instance.selectListener
					.onSelect(instance.dataList.get(instance.selectedIndex));
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (initialized && !dataList.isEmpty()) {
			// Example with viewHeight 400 and offsetY 50: scale = 1 − (50/100)² = 0.75, giving
			// size (50−40)·0.75+40 = 47.5 and alpha 135·0.75+120 = 221.
			float scale = calcScale(viewHeight / 4.0f, offsetY);

			float size = interpolate(this.maxTextSize, this.minTextSize, scale,
					this.minTextSize);
			centerPaint.setTextSize(size);

			int newAlpha = (int) interpolate(this.maxAlpha, this.minAlpha,
					scale, minAlpha);

			centerPaint.setAlpha(newAlpha);

			float x = (float) (viewWidth / 2.0);
			float y = (float) (viewHeight / 2.0 + offsetY);
			Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
			// FontMetricsInt top is negative, so subtracting the midpoint of top and bottom
			// centers the glyphs vertically on y.
			float baseY = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
			canvas.drawLine(0, viewHeight / 2 - textHeight / 2 - 45, viewWidth,
					viewHeight / 2 - textHeight / 2 - 45, linePaint);

			canvas.drawText(dataList.get(selectedIndex), x, baseY, centerPaint);
			canvas.drawLine(0, viewHeight / 2 + textHeight / 2 + 45, viewWidth,
					viewHeight / 2 + textHeight / 2 + 45, linePaint);

			for (int i = 1; (selectedIndex - i) >= 0; i++) {
				drawItem(canvas, i, -1);
			}
			for (int i = 1; (selectedIndex + i) < dataList.size(); i++) {
				drawItem(canvas, i, +1);
			}
		}
	}

	/**
	 * Returns 1 at the center, falling with the square of the distance, and 0 at or beyond c (a
	 * quarter of the view height).
	 */
	public final float calcScale(float c, float x) {
		float result = (float) (1.0 - Math.pow(x / c, 2));
		if ((result < 0)) {
			result = 0;
		}
		return result;
	}

	public final void drawItem(Canvas canvas, int addend, int sign) {

		// Distance of the item from the center, with items spaced minTextSize·3.5 apart. Example:
		// addend 1, sign −1 and offsetY 20 put the item above at 140 − 20 = 120 px over the
		// center.
		float y = minTextSize * 3.5f * addend + sign * offsetY;

		float scale = calcScale(viewHeight / 4.0f, y);

		float size = interpolate(maxTextSize, minTextSize, scale, minTextSize);
		itemPaint.setTextSize(size);

		int newAlpha = (int) interpolate(this.maxAlpha, this.minAlpha, scale,
				minAlpha);

		itemPaint.setAlpha(newAlpha);

		y = (float) (viewHeight / 2.0 + sign * y);
		Paint.FontMetricsInt fmi = itemPaint.getFontMetricsInt();
		float baseY = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(dataList.get(selectedIndex + sign * addend),
				(float) (viewWidth / 2.0), baseY, itemPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			offsetY += event.getY() - lastTouchY;
			// Crossing half a spacing (70 px with the default sizes) steps the selection.
			// Subtracting a full spacing then keeps the motion continuous, so an offset of 75
			// becomes −65.
			if (offsetY > minTextSize * 3.5f / 2) { // 向下滑动
				// Without looping, a drag past the first or last item only redraws at the new
				// offset and does not change the selection.
				if (!isLoop && selectedIndex == 0) {
					lastTouchY = event.getY();
					invalidate();
					return true;
				}
				if (!isLoop) {
					selectedIndex--;
				}
				shiftDownItems();
				offsetY -= minTextSize * 3.5f;
			} else if (offsetY < minTextSize * -3.5f / 2) { // 向上滑动
				if (!isLoop && selectedIndex == dataList.size() - 1) {
					lastTouchY = event.getY();
					invalidate();
					return true;
				}
				if (!isLoop) {
					selectedIndex++;
				}
				shiftUpItems();
				offsetY += minTextSize * 3.5f;
			}
			lastTouchY = event.getY();
			invalidate();
			break;

		case MotionEvent.ACTION_DOWN:
			if (scrollTask != null) {
				scrollTask.cancel();
				scrollTask = null;
			}
			lastTouchY = event.getY();
			break;

		case MotionEvent.ACTION_UP:
			// A release that already sits on the center just clears the rounding. Any other offset
			// starts a fresh settle task after cancelling any earlier one.
			if (Math.abs(offsetY) < 0.0001) {
				offsetY = 0;
			} else {
				if (scrollTask != null) {
					scrollTask.cancel();
					scrollTask = null;
				}
				scrollTask = new ScrollTask(handler);
				timer.schedule(scrollTask, 0, 10);
			}
			break;
		}
		return true;
	}

	public class ScrollTask extends TimerTask {

		public Handler handler;

		public ScrollTask(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {
			handler.sendMessage(handler.obtainMessage());
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// onDetachedFromWindow cancels and drops the Timer, and a cancelled Timer cannot schedule
		// again, so a new one is needed here.
		if (timer == null) {
			timer = new Timer();
		}
		// A settle that the detach cancelled runs on from where it stopped.
		if (offsetY != 0 && scrollTask == null) {
			scrollTask = new ScrollTask(handler);
			timer.schedule(scrollTask, 0, 10);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();
		// Only reached when a size was set to zero: maxTextSize becomes a seventh of the height
		// and minTextSize becomes maxTextSize / 2.2.
		if (maxTextSize == 0 || minTextSize == 0) {
			maxTextSize = viewHeight / 7f;
			minTextSize = maxTextSize / 2.2f;
		}
		initialized = true;
		invalidate();
	}

	public void setData(List<String> datas) {
		dataList = datas;
		// Starts a quarter of the way down the list, e.g. index 2 for 8 items. Duplicate strings
		// are kept as they are.
		selectedIndex = datas.size() / 4;
		invalidate();
	}

	public void setOnSelectListener(OnSelectListener listener) {
		selectListener = listener;
	}

	public String getCurrentSelected() {
		if (dataList == null || selectedIndex < 0
				|| selectedIndex >= dataList.size()) {
			return "";
		}
		return dataList.get(selectedIndex);
	}

	/**
	 * Both shifts change the caller's list in place and do nothing when looping is off.
	 */
	public final void shiftUpItems() {
		if (isLoop) {
			String temp = dataList.get(0);
			dataList.remove(0);
			dataList.add(temp);
		}
	}

	public final void shiftDownItems() {
		if (isLoop) {
			String temp = dataList.get(dataList.size() - 1);
			dataList.remove(dataList.size() - 1);
			dataList.add(0, temp);
		}
	}

	// 线性插值函数
	private float interpolate(float a, float b, float proportion, float ceil) {
		// Equals b + (a − b) · proportion whenever ceil is b, as at every call here.
		return (a - b) * proportion + ceil;
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (canScroll) {
			return super.dispatchTouchEvent(ev);
		}
		// Returning false leaves the gesture unconsumed, so onTouchEvent never sees it.
		return false;
	}

	public void setIsLoop(boolean isLoop) {
		this.isLoop = isLoop;
	}

	public void setSelected(String text) {
		for (int i = 0; i < dataList.size(); i++) {
			// Only the first equal string is selected. If nothing matches, the selection does not
			// change.
			if (dataList.get(i).equals(text)) {
				setSelected(i);
				break;
			}
		}
	}

	public void setSelected(int index) {
		selectedIndex = index;
		if (isLoop) {
			// In loop mode the list is rotated until the chosen item sits at size/2. Example: 10
			// items and index 8 give distance −3, so three up-shifts end at index 5.
			int distance = dataList.size() / 2 - selectedIndex;
			if (distance < 0) {
				for (int i = 0; i < -distance; i++) {
					shiftUpItems();
					selectedIndex--;
				}
			} else if (distance > 0) {
				for (int i = 0; i < distance; i++) {
					shiftDownItems();
					selectedIndex++;
				}
			}
		}
		invalidate();
	}
}
