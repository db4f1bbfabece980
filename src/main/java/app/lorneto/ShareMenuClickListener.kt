/*
 * Handles taps inside ShareDialog. Each control gets a listener whose kind is fixed at
 * construction. The listener reads the dialog's context, hashtag view, share text and
 * dismissAction.
 */
package app.lorneto

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.fensatro.visualization.free.R

class ShareMenuClickListener(private val host: ShareDialog, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // kind picks the action: 0 copies hashtags, 1 closes, 2 shares the text, and any other value
        // runs dismissAction before closing.
        when (kind) {
            // The toast appears before the copy happens; the clip carries the hashtag view's
            // current text under the label hashtags.
            0 -> {
                Toast.makeText(
                    host.context, host.context.getString(R.string.ls_hashtags_copied), Toast.LENGTH_SHORT
                ).show()
                val clipboard = host.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("hashtags", host.binding.hashtagsText.text)
                clipboard.setPrimaryClip(clip)
            }
            1 -> host.dismiss()
            // The dialog is dismissed before the chooser opens, and the chooser still starts from
            // the dialog's context. The text puts the promo line first, then a newline, then
            // shareText.
            2 -> {
                host.dismiss()
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, host.context.getString(R.string.ls_inspirational_quote_share_promo))
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "${host.context.getString(R.string.ls_inspirational_quote_share_promo)}\n${host.shareText}"
                )
                sendIntent.type = "text/plain"
                host.context.startActivity(Intent.createChooser(sendIntent, host.context.getString(R.string.ls_inspirational_quote_share_with)))
            }
            else -> {
                // dismissAction runs while the dialog is still showing, and only then is the
                // dialog closed.
                host.dismissAction.execute()
                host.dismiss()
            }
        }
    }
}
