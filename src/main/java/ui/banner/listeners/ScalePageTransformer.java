/*
 * Gives a ViewPager a card-stack look. Pages a full width or more away are faded to 0.4, shrunk to
 * minScale, shifted 15% of their width toward the centre and pushed back in Z. Pages in between
 * scale and fade in proportion to their distance. They stay in place within half a page, then
 * slide toward that 15% offset. Z changes apply only on API 21 and above.
 */
package ui.banner.listeners;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    /**
     * This is the scale for pages a full width or more off-centre. Because it is static and
     * mutable, a change applies to every transformer.
     */
    public static float minScale = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        float width = view.getWidth();
        float translateX = width * 0.15f;
        if (position <= -1.0f) {
            view.setAlpha(0.4f);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setTranslationX(translateX);
            // setTranslationZ only exists from API 21, so older versions return here and skip the
            // shared Z step at the end.
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
        } else if (position < 1.0f) {
            // Worked example at position -0.75: the scale is about 0.925 and the alpha below is
            // 0.55. At |position| 1 the scale comes out near minScale, so the off-screen branches
            // join smoothly.
            float scaleFactor = 1.0f - (Math.abs(position) * 0.100000024f);
            if (position < 0.0f) {
                if (position > -0.5f) {
                    view.setTranslationX(0.0f);
                    if (Build.VERSION.SDK_INT > 20) {
                        view.setTranslationZ(0.0f);
                    }
                } else {
                    // At position -0.75, translateX is 0.15w, which gives 0.3w * 0.25 = 0.075w.
                    // The shift reaches the full 0.15w only at -1.
                    view.setTranslationX(Math.min(translateX, (translateX / 0.5f) * Math.abs(position + 0.5f)));
                    if (Build.VERSION.SDK_INT > 20) {
                        view.setTranslationZ(-1.0f);
                    }
                }
            } else if (position < 0.5f) {
                view.setTranslationX(0.0f);
                if (Build.VERSION.SDK_INT > 20) {
                    view.setTranslationZ(0.0f);
                }
            } else {
                view.setTranslationX(Math.max(-translateX, (-translateX / 0.5f) * Math.abs(position - 0.5f)));
                if (Build.VERSION.SDK_INT > 20) {
                    view.setTranslationZ(-1.0f);
                }
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(1.0f - (Math.abs(position) * 0.6f));
            return;
        } else {
            view.setAlpha(0.4f);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setTranslationX(-translateX);
            if (Build.VERSION.SDK_INT <= 20) {
                return;
            }
        }
        // Only the two off-screen branches reach this line on API 21+, which puts those pages
        // behind the centred one.
        view.setTranslationZ(-1.0f);
    }
}
