/*
 * Checks how FlowLayout measures and places plain fixed-size Views under Robolectric: where a
 * child that would cross the usable width starts the next row, and what size the layout reports
 * for an AT_MOST and for an UNSPECIFIED height spec.
 */
package com.obvadex.android.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlowLayoutTest {

    @Test
    public void wrapsChildrenIntoRowsThatFitTheWidth() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            View child = new View(RuntimeEnvironment.getApplication());
            child.setLayoutParams(new ViewGroup.MarginLayoutParams(40, 20));
            layout.addView(child);
        }
        // Three 40-wide children in at most 100: the first two end at 80, and the third would end
        // at 120, so it starts a second row at left 0, top 20.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // The asserted width is the full 100 of the AT_MOST spec, not the 80 the widest row uses;
        // the height is two rows of 20.
        assertEquals(100, layout.getMeasuredWidth());
        assertEquals(40, layout.getMeasuredHeight());
        assertEquals(40, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(20, layout.getChildAt(2).getTop());
    }

    @Test
    public void aTallerChildWrapsBelowItsRowAtTheLeftPaddingAndAScrollingParentGetsTheContentHeight() {
        FlowLayout layout = new FlowLayout(RuntimeEnvironment.getApplication());
        layout.setPadding(0, 0, 10, 0);
        // With 10 of right padding only 90 is usable, so the 30-tall third child (80 + 40 > 90)
        // wraps; its top 20 is the first row's height, and the content height is 20 + 30 = 50.
        for (int height : new int[] {20, 20, 30}) {
            View child = new View(RuntimeEnvironment.getApplication());
            child.setLayoutParams(new ViewGroup.MarginLayoutParams(40, height));
            layout.addView(child);
        }
        // a ScrollView measures its child's height UNSPECIFIED
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        assertEquals(50, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(20, layout.getChildAt(2).getTop());
    }
}
