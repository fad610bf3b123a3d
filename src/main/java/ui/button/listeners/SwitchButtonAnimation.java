/*
 * Animates a switch button by giving it a progress value between 0 and 1 for each frame of the
 * animation, running it in reverse when the switch is turning off.
 */
package ui.button.listeners;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.obvadex.android.ui.widgets.button.SwitchButton;

public class SwitchButtonAnimation extends Animation {
    public final SwitchButton button;

    public SwitchButtonAnimation(final SwitchButton button) {
        this.button = button;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Runs the progress forward or backward depending on the switch direction
        if (SwitchButton.isTurningOn(this.button)) {
            SwitchButton.setAnimationProgress(this.button, interpolatedTime);
        } else {
            // For example, at an interpolated time of 0.25 a switch turning off sits at progress
            // 0.75.
            SwitchButton.setAnimationProgress(this.button, 1.0f - interpolatedTime);
        }
    }
}
