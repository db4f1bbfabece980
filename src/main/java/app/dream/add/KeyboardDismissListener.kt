/*
 * Hides the soft keyboard when the user presses Done in a text field; it always hides the
 * activity's dream text field, whichever view fired the action.
 */
package app.dream.add

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.fensatro.visualization.screens.add_dream.AddDream2Activity
import visu.core.KeyboardUtils

class KeyboardDismissListener(private val activity: AddDream2Activity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(activity.binding.activityAddDream2Et)
        }
        // Returning false leaves the action unconsumed, so the field's default Done handling still
        // runs.
        return false
    }
}
