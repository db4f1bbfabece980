package app.views

import android.view.View

/** Makes the view visible (Java callers: `ViewExtKt.show(view)`). */
fun View.show() {
    visibility = View.VISIBLE
}
