/*
 * Forwards each animation frame's float value to the object in the behavior's i field, and does
 * nothing while that field is null.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r4.g_2;

public class BottomSheetOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetOffsetListener(BottomSheetBehavior sheet) {
        behavior = sheet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type fails this cast.
        final float ratio = ((Float) animator.getAnimatedValue()).floatValue();
        g_2 target = behavior.i;
        if (target != null) {
            target.r(ratio);
        }
    }
}
