package app.lorneto

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.fensatro.visualization.free.databinding.DialogShareBinding

/** A stored announcement: its text and hashtags, to copy, share, close or dismiss for good. */
class ShareDialog(context: Context, val shareText: String, hashTags: String?, val dismissAction: DismissAction) :
    AppCompatDialog(context) {

    fun interface DismissAction {
        fun execute()
    }

    val binding: DialogShareBinding = DialogShareBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.shareMessageText.text = shareText
        binding.hashtagsText.text = hashTags
        binding.shareCopyHashtags.setOnClickListener(ShareMenuClickListener(this, 0))
        binding.shareClose.setOnClickListener(ShareMenuClickListener(this, 1))
        binding.shareSend.setOnClickListener(ShareMenuClickListener(this, 2))
        binding.shareDismiss.setOnClickListener(ShareMenuClickListener(this, 3))
    }
}
