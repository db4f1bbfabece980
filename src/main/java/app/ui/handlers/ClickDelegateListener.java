package app.ui.handlers;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

public final class ClickDelegateListener implements View.OnClickListener {

    public final int kind;

    /* Function invoked with the clicked view. */
    public final Function1<View, ?> target;

    public ClickDelegateListener(Function1<View, ?> function, int i) {
        this.kind = i;
        this.target = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1<View, ?> function = this.target;
                DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(view);
                return;
            default:
                Function1<View, ?> function2 = this.target;
                DreamDetail2Activity.Companion companion2 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                function2.invoke(view);
                return;
        }
    }
}
