package app.ui.handlers;

import android.content.DialogInterface;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;

import com.fensatro.visualization.free.databinding.DreamDetail2Binding;
import com.fensatro.visualization.free.databinding.DreamDetail2ContentBinding;

import io.realm.Realm;

public final class DreamTextSaveListener implements DialogInterface.OnClickListener {

    /* 0 saves the description, anything else saves the link. */
    public final int kind;

    public final EditText input;

    public final DreamDetail2Activity activity;

    public final DreamModelCopy dream;

    public DreamTextSaveListener(EditText editText, DreamDetail2Activity dreamDetail2Activity, DreamModelCopy dreamModelCopy, int i) {
        kind = i;
        input = editText;
        activity = dreamDetail2Activity;
        dream = dreamModelCopy;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                EditText editText = input;
                DreamDetail2Activity dreamDetail2Activity = activity;
                DreamModelCopy dreamModelCopy = dream;
                DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(editText, "$input");
                Intrinsics.checkNotNullParameter(dreamDetail2Activity, "this$0");
                Intrinsics.checkNotNullParameter(dreamModelCopy, "$dream");
                String text = editText.getText().toString();
                if (text.length() >= 3) {
                    DreamProvider dreamProvider = DreamProvider.INSTANCE;
                    Realm realm = dreamDetail2Activity.realm;
                    String path = dreamModelCopy.getPath();
                    if (path == null) {
                        path = "";
                    }
                    dreamProvider.saveDescription(realm, path, text);
                    dreamModelCopy.setDescription(text);
                    DreamDetail2Binding dreamDetail2Binding = dreamDetail2Activity.binding;
                    if (dreamDetail2Binding != null) {
                        ((DreamDetail2ContentBinding) dreamDetail2Binding.content).descriptionText.setText(text);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                EditText editText2 = input;
                DreamDetail2Activity dreamDetail2Activity2 = activity;
                DreamModelCopy dreamModelCopy2 = dream;
                DreamDetail2Activity.Companion companion2 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(editText2, "$input");
                Intrinsics.checkNotNullParameter(dreamDetail2Activity2, "this$0");
                Intrinsics.checkNotNullParameter(dreamModelCopy2, "$dream");
                String text2 = editText2.getText().toString();
                if (text2.length() >= 3) {
                    DreamProvider.INSTANCE.saveLink(dreamDetail2Activity2.realm, dreamModelCopy2.getPath(), text2);
                    dreamModelCopy2.setLink(text2);
                    DreamDetail2Binding dreamDetail2Binding2 = dreamDetail2Activity2.binding;
                    if (dreamDetail2Binding2 != null) {
                        ((DreamDetail2ContentBinding) dreamDetail2Binding2.content).linkText.setText(text2);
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
