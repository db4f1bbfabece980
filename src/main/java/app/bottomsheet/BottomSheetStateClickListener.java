/*
 * An accessibility action that moves a BottomSheetBehavior to the state fixed at construction.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateClickListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateClickListener(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // It always reports the action as handled, without checking whether the state change took
        // effect.
        behavior.setState(targetState);
        return true;
    }
}
