/*
 * Inflates activity_add_dream2 and looks up its image, pick button, text field, cancel and save
 * buttons once, so the screen reads them as fields instead of calling findViewById.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fensatro.visualization.free.R;

/** View binding of layout activity_add_dream2: the add-a-dream screen. */
public final class ActivityAddDream2Binding {

    /**
     * Root of the inflated layout, which getRoot returns for setContentView.
     */
    private final View root;
    public final ImageView addDreamImage;
    public final Button addDreamPick;
    public final EditText activityAddDream2Et;
    public final Button addDreamCancel;
    public final Button addDreamSave;

    private ActivityAddDream2Binding(View root) {
        this.root = root;
        addDreamImage = root.findViewById(R.id.add_dream_image);
        addDreamPick = root.findViewById(R.id.add_dream_pick);
        activityAddDream2Et = root.findViewById(R.id.activity_add_dream2_et);
        addDreamCancel = root.findViewById(R.id.add_dream_cancel);
        addDreamSave = root.findViewById(R.id.add_dream_save);
    }

    public static ActivityAddDream2Binding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller decides where the root
        // goes.
        return new ActivityAddDream2Binding(inflater.inflate(R.layout.activity_add_dream2, null, false));
    }

    public View getRoot() {
        return root;
    }
}
