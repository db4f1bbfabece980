package base;

import android.app.Dialog;
import android.content.Context;

import com.fensatro.visualization.free.R;

/** A dialog that asks to confirm: Yes closes it and confirms, Cancel hands it to the callback. */
public class ConfirmDialog extends Dialog {

    public interface ConfirmDialogCallback {
        void onCancel(ConfirmDialog dialog);

        void onConfirm();
    }

    public ConfirmDialog(Context context, ConfirmDialogCallback callback) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        findViewById(R.id.confirm_dialog_cancel).setOnClickListener(view -> callback.onCancel(this));
        findViewById(R.id.confirm_dialog_yes).setOnClickListener(view -> {
            dismiss();
            callback.onConfirm();
        });
    }
}
