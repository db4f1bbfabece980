package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m0.g_2;

public class BottomSheetStateClickListener implements g_2 {

    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateClickListener(BottomSheetBehavior sheet, int state) {
        this.behavior = sheet;
        this.targetState = state;
    }

    @Override
    public boolean a(View view, g_2.a_2 invocation) {
        behavior.I(targetState);
        return true;
    }
}
