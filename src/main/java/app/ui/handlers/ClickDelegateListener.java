package app.ui.handlers;

import android.view.View;

import a8.l_2;
import b8.j_2;

import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

public final class ClickDelegateListener implements View.OnClickListener {

    public final int kind;

    /* Function invoked with the clicked view. */
    public final l_2 target;

    public ClickDelegateListener(l_2 function, int i) {
        this.kind = i;
        this.target = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                l_2 function = this.target;
                DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
                j_2.e(function, "$tmp0");
                function.k(view);
                return;
            default:
                l_2 function2 = this.target;
                DreamDetail2Activity.Companion companion2 = DreamDetail2Activity.Companion;
                j_2.e(function2, "$tmp0");
                function2.k(view);
                return;
        }
    }
}
