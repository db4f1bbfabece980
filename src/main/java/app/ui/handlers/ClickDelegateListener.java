/*
 * Forwards each click to the given function, passing the clicked view. Both kind values take the
 * same path, so kind does not change the behaviour.
 */
package app.ui.handlers;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ClickDelegateListener implements View.OnClickListener {

    /**
     * Only picks a switch branch, and each branch calls target the same way.
     */
    public final int kind;

    /* Function invoked with the clicked view. */
    public final Function1<View, ?> target;

    public ClickDelegateListener(Function1<View, ?> function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                target.invoke(view);
                return;
            default:
                target.invoke(view);
                return;
        }
    }
}
