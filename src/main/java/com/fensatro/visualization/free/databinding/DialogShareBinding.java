/*
 * Inflates dialog_share for ShareDialog, which sets the root as its content and fills the two
 * texts, and holds the copy, close, share and ok views that get its click listeners.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensatro.visualization.free.R;

/** View binding of dialog_share.xml. */
public final class DialogShareBinding {

    private final View root;
    public final TextView shareText;
    public final TextView hashtagsText;
    public final View copyHashtags;
    public final View close;
    public final View share;
    public final View ok;

    private DialogShareBinding(View root) {
        this.root = root;
        shareText = root.findViewById(R.id.share_text);
        hashtagsText = root.findViewById(R.id.hashtags_text);
        copyHashtags = root.findViewById(R.id.copy_hashtags);
        // Found by the id close within this layout only, so a view with the same id elsewhere does
        // not clash.
        close = root.findViewById(R.id.close);
        share = root.findViewById(R.id.share);
        ok = root.findViewById(R.id.ok);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached, and ShareDialog passes it to setContentView.
        return new DialogShareBinding(inflater.inflate(R.layout.dialog_share, null, false));
    }

    public View getRoot() {
        return root;
    }
}
