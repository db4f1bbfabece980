// Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs 0.9.x), written for this project:
// the library is built on android.support, which Maven Central lacks. A platform AlertDialog with the builder
// calls the app makes: title, content, a positive button with its callback, a progress bar, cancelable flags.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.content);
        if (builder.progressMax >= 0) {
            // This stub always shows a horizontal bar, whereas the library shows an indeterminate
            // progress as a circle unless a horizontal one is asked for.
            ProgressBar progressBar = new ProgressBar(builder.context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(builder.indeterminate);
            progressBar.setMax(builder.progressMax);
            setView(progressBar);
        }
        if (builder.positiveText != null) {
            // Like the library's default autoDismiss, the button closes the dialog after its callback
            setButton(BUTTON_POSITIVE, builder.positiveText, (dialog, which) -> {
                if (builder.onPositive != null) {
                    builder.onPositive.onClick(this, DialogAction.POSITIVE);
                }
            });
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected SingleButtonCallback onPositive;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected boolean indeterminate;
        protected int progressMax = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /**
         * The library's cancelable also sets canceledOnTouchOutside to the same value; this stub
         * sets only its own flag.
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.indeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
