/*
 * Wraps the bottom sheet view that DreamDetail2Binding finds under id content, and looks up its
 * toggle, its category, description and link texts with their buttons, and its delete button.
 */
package com.fensatro.visualization.free.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensatro.visualization.free.R;

/** View binding of layout dream_detail2_content: the dream detail's bottom sheet. */
public final class DreamDetail2ContentBinding {

    private final View root;
    public final Button sheetToggle;
    public final TextView categoryText;
    public final TextView descriptionText;
    public final TextView linkText;
    public final Button sheetCategory;
    public final Button sheetDescription;
    public final Button sheetLink;
    public final Button sheetDelete;

    private DreamDetail2ContentBinding(View root) {
        // Each lookup searches only this view and its descendants, so an id outside the sheet
        // gives null.
        this.root = root;
        sheetToggle = root.findViewById(R.id.sheet_toggle);
        categoryText = root.findViewById(R.id.category_text);
        descriptionText = root.findViewById(R.id.description_text);
        linkText = root.findViewById(R.id.link_text);
        sheetCategory = root.findViewById(R.id.sheet_category);
        sheetDescription = root.findViewById(R.id.sheet_description);
        sheetLink = root.findViewById(R.id.sheet_link);
        sheetDelete = root.findViewById(R.id.sheet_delete);
    }

    /**
     * Takes an existing view rather than inflating one, since the sheet is already part of
     * dream_detail2.
     */
    public static DreamDetail2ContentBinding bind(View root) {
        return new DreamDetail2ContentBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
