/*
 * Reacts to window inset changes for a view driven by a BottomSheetBehavior, copying inset values
 * into fields of that behavior and into the view's padding and margins. The behavior's boolean
 * fields decide which sides get adjusted. The constructor flag decides whether a value from the
 * type-32 insets is also stored. Each callback starts from the view's current padding, so sides
 * that are switched off keep what they had.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j4.p_2;

import l0.m0_2;

public class BottomSheetInsetsListener implements p_2.b_2 {
    public final BottomSheetBehavior behavior;
    /**
     * When true, each callback copies the d field of the type-32 insets into behavior.l and then
     * calls behavior.R(false).
     */
    public final boolean shouldSettle;

    public BottomSheetInsetsListener(BottomSheetBehavior sheet, boolean settle) {
        behavior = sheet;
        shouldSettle = settle;
    }

    @Override
    public m0_2 a(View view, m0_2 insets, p_2.c_2 padding) {
        // 7: system bars, 32: mandatory system gestures
        d0.b_2 systemBarInsets = insets.a(7);
        d0.b_2 sheetInsets = insets.a(32);
        behavior.v = systemBarInsets.b;
        // This flag swaps padding.a and padding.c between the left and right sides when it is
        // true.
        boolean isRtl = p_2.c(view);
        // The current paddings are the defaults: a side whose behavior flag is false keeps its
        // value. Top padding is never touched.
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (behavior.n) {
            behavior.u = systemBarInsets.d;
            bottomPadding = behavior.u + padding.d;
        }

        if (behavior.o) {
            leftPadding = isRtl ? padding.c : padding.a;
            leftPadding += systemBarInsets.a;
        }

        if (behavior.p) {
            rightPadding = isRtl ? padding.a : padding.c;
            rightPadding += systemBarInsets.c;
        }

        // The view's layout params must be MarginLayoutParams; any other type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (behavior.r) {
            if (marginLayoutParams.leftMargin != systemBarInsets.a) {
                marginLayoutParams.leftMargin = systemBarInsets.a;
                marginsChanged = true;
            }
        }

        if (behavior.s) {
            if (marginLayoutParams.rightMargin != systemBarInsets.c) {
                marginLayoutParams.rightMargin = systemBarInsets.c;
                marginsChanged = true;
            }
        }

        if (behavior.t) {
            if (marginLayoutParams.topMargin != systemBarInsets.b) {
                marginLayoutParams.topMargin = systemBarInsets.b;
                marginsChanged = true;
            }
        }

        // setLayoutParams runs only when some margin really differs, so repeated identical insets
        // do not request a new layout.
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }

        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (shouldSettle) {
            behavior.l = sheetInsets.d;
        }

        if (behavior.n || shouldSettle) {
            behavior.R(false);
        }

        // The received insets are returned without modification.
        return insets;
    }
}
