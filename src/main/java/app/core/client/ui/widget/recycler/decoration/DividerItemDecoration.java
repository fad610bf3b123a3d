/*
 * Reserves a gap after each child in getItemOffsets and paints that same gap in onDraw. Both
 * methods use the same orientation test and size, so they must change together. Any orientation
 * other than VERTICAL is laid out and drawn as horizontal.
 */
package app.core.client.ui.widget.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid divider of sizePx in the given colour after every item: below it for a VERTICAL (1) list,
 * to its right for a HORIZONTAL (0) one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int size;
    public final Paint paint = new Paint();

    public DividerItemDecoration(int orientation, int sizePx, int color) {
        this.orientation = orientation;
        this.size = sizePx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the trailing edge gets space, the last item included. With size 2, each row is
            // followed by a 2 px gap.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are painted, and the paint lands beneath the items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Example: a child whose bottom is 120 with size 2 fills y 120 to 122, across the
                // parent's width inside its paddings.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
