package gratitude;

import android.app.Dialog;
import android.content.Context;

/** Placeholder so that the dream screens compile: the gratitude issue (6) joins it to its info dialog. */
public class GratitudeDialog extends Dialog {
    public GratitudeDialog(Context context) {
        super(context);
    }
}
