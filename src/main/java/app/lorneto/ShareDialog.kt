package app.lorneto

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.fensatro.visualization.free.databinding.DialogShareBinding

/**
 * Offers a text to share with its hashtags: copy the hashtags, share the text, close, or go on
 * (which runs [dismissAction] first). Its buttons are [ShareMenuClickListener] kinds 0 to 3.
 */
class ShareDialog(
    context: Context,
    val shareText: String,
    private val hashtags: String,
    val dismissAction: DismissAction
) : Dialog(context) {

    fun interface DismissAction {
        fun execute()
    }

    lateinit var binding: DialogShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shareText.text = shareText
        binding.hashtagsText.text = hashtags
        binding.copyHashtags.setOnClickListener(ShareMenuClickListener(this, 0))
        binding.close.setOnClickListener(ShareMenuClickListener(this, 1))
        binding.share.setOnClickListener(ShareMenuClickListener(this, 2))
        binding.ok.setOnClickListener(ShareMenuClickListener(this, 3))
    }
}
