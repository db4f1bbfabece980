package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensatro.visualization.free.R;

/** Hand-written view binding of layout dialog_share.xml (the announcement's share dialog). */
public final class DialogShareBinding {

    private final View root;
    public final TextView shareMessageText;
    public final TextView hashtagsText;
    public final View shareCopyHashtags;
    public final View shareSend;
    public final View shareDismiss;
    public final View shareClose;

    private DialogShareBinding(View root) {
        this.root = root;
        shareMessageText = root.findViewById(R.id.share_message_text);
        hashtagsText = root.findViewById(R.id.hashtags_text);
        shareCopyHashtags = root.findViewById(R.id.share_copy_hashtags);
        shareSend = root.findViewById(R.id.share_send);
        shareDismiss = root.findViewById(R.id.share_dismiss);
        shareClose = root.findViewById(R.id.share_close);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return new DialogShareBinding(inflater.inflate(R.layout.dialog_share, null, false));
    }

    public View getRoot() {
        return root;
    }
}
