package app.ui.handlers;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.bizlogic.model.DreamModel;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.detail.DreamCategoryActivity;

public final class CategoryCoverListener implements CompoundButton.OnCheckedChangeListener {

    public final DreamModel dream;

    public final Integer categoryId;

    public CategoryCoverListener(DreamModel dreamModel, Integer num) {
        dream = dreamModel;
        categoryId = num;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DreamModel dreamModel = dream;
        Integer num = categoryId;
        DreamCategoryActivity.Companion companion = DreamCategoryActivity.Companion;
        Intrinsics.checkNotNullParameter(dreamModel, "$dream");
        String path = dreamModel.getPath();
        if (path != null) {
            DreamProvider.INSTANCE.saveCategoryCover(path, num, isChecked);
        }
    }
}
