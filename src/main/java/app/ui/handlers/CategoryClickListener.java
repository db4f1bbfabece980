/*
 * Handles clicks on the dream category screen. Kind 0 opens the category info screen. Any other
 * kind makes the clicked view the single selected one, tracked through the activity's selectedView
 * field.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.fensatro.visualization.screens.detail.CategoryInfoActivity;
import com.fensatro.visualization.screens.detail.DreamCategoryActivity;

public final class CategoryClickListener implements View.OnClickListener {

    /* Selects which of the grouped click actions runs. */
    public final int kind;

    public final DreamCategoryActivity activity;

    public CategoryClickListener(DreamCategoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, CategoryInfoActivity.class));
                return;
            default:
                // Only one view stays selected, so the previous one is cleared first. On the first
                // click the field is null and that step is skipped.
                View previous = activity.selectedView;
                if (previous != null) {
                    previous.setSelected(false);
                }
                view.setSelected(true);
                activity.selectedView = view;
                return;
        }
    }
}
