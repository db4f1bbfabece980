/*
 * When the dialog's positive button is pressed, saves the text typed in its edit field as either
 * the description or the link of one dream. Each save writes through DreamProvider to the
 * activity's Realm, then updates the in-memory dream copy, then the matching text on screen, in
 * that order.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

import com.fensatro.visualization.free.databinding.DreamDetail2Binding;

import io.realm.Realm;

public final class DreamTextSaveListener implements DialogInterface.OnClickListener {

    /* 0 saves the description, anything else saves the link. */
    public final int kind;

    public final EditText input;

    public final DreamDetail2Activity activity;

    public final DreamModelCopy dream;

    /**
     * The link dialog passes textKind 1.
     */
    public DreamTextSaveListener(EditText editText, DreamDetail2Activity dreamDetail2Activity, DreamModelCopy dreamModelCopy, int textKind) {
        kind = textKind;
        input = editText;
        activity = dreamDetail2Activity;
        dream = dreamModelCopy;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                String description = input.getText().toString();
                // Text shorter than three characters is dropped without saving; for example, "ab"
                // leaves the stored description unchanged.
                if (description.length() >= 3) {
                    DreamProvider dreamProvider = DreamProvider.INSTANCE;
                    Realm realm = activity.realm;
                    String path = dream.getPath();
                    // A null path becomes the empty string, so saveDescription always receives a
                    // non-null path.
                    if (path == null) {
                        path = "";
                    }
                    dreamProvider.saveDescription(realm, path, description);
                    dream.setDescription(description);
                    DreamDetail2Binding binding = activity.binding;
                    if (binding != null) {
                        // The description view is updated only after the store and the copy, so
                        // the screen shows what was saved.
                        binding.content.descriptionText.setText(description);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                String link = input.getText().toString();
                // Same three-character minimum as the description.
                if (link.length() >= 3) {
                    // Unlike the description, the path is passed as returned, without replacing
                    // null.
                    DreamProvider.INSTANCE.saveLink(activity.realm, dream.getPath(), link);
                    dream.setLink(link);
                    DreamDetail2Binding binding = activity.binding;
                    if (binding != null) {
                        // Same sequence as the description: Realm, then the copy, then the link
                        // text view.
                        binding.content.linkText.setText(link);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
