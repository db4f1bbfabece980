/*
 * Each time the bound toggle changes, stores whether that category's cover is switched on for one
 * dream and one category.
 */
package app.ui.handlers;

import android.widget.CompoundButton;

import com.fensatro.visualization.bizlogic.model.DreamModel;
import com.fensatro.visualization.helpers.provider.DreamProvider;

public final class CategoryCoverListener implements CompoundButton.OnCheckedChangeListener {

    public final DreamModel dream;

    public final Integer categoryId;

    public CategoryCoverListener(DreamModel dreamModel, Integer category) {
        dream = dreamModel;
        categoryId = category;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        String path = dream.getPath();
        // A dream without a path has nothing to key the saved flag on, so the change is not
        // stored.
        if (path != null) {
            DreamProvider.INSTANCE.saveCategoryCover(path, categoryId, isChecked);
        }
    }
}
