// Stand-in for material-dialogs' DialogAction (com.afollestad.materialdialogs 0.9.x), written for this project:
// the library is built on android.support, which Maven Central lacks. The dialog's buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
