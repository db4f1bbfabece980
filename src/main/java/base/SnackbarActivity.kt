/*
 * Base activity that shows snackbars on the screen's content view. One snackbar is an indefinite
 * storage warning that the user dismisses with OK. The other is a long message, taken from a
 * string or a resource id, that can run a callback once it is dismissed.
 */
package base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.fensatro.visualization.free.R

abstract class SnackbarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // initViews is called before super.onCreate, so an override runs ahead of the
        // AppCompatActivity setup.
        initViews()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    open fun initViews() {}

    fun showStorageWarning() {
        val contentView = findContentView() ?: return
        val message = getString(R.string.ls_feature_wont_work_without_storage)
        val snackbar = Snackbar.make(contentView, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("OK") { snackbar.dismiss() }
        snackbar.show()
    }

    private fun findContentView(): View? {
        // Anchors on the first child of the content frame, which is the activity's own layout. If
        // no layout is set yet, it falls back to the window's decor root view.
        val contentParent = findViewById<View>(android.R.id.content) as ViewGroup
        var contentView: View? = contentParent.getChildAt(0)
        if (contentView == null) {
            val rootView = window.decorView.rootView
            contentView = rootView
        }
        return contentView
    }

    fun showSnackbar(
        message: String? = null,
        res: Int = 0,
        callback: (() -> Unit)?
    ) {
        val contentView = findContentView()
        // A snackbar is shown only when there is a message or a nonzero resource id.
        if ((res != 0 || (message != null && message.isNotEmpty())) && contentView != null) {
            // A non-null message is used as is, and only a null message falls back to
            // getString(res).
            val displayedMessage = message ?: getString(res)
            val snackbar = Snackbar.make(contentView, displayedMessage, Snackbar.LENGTH_LONG)
            if (callback != null) {
                // the caller's follow-up runs once the message has gone
                snackbar.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = callback()
                })
            }
            snackbar.show()
        }
    }

    companion object
}
