package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.screens.detail.CategoryInfoActivity;
import com.fensatro.visualization.screens.detail.DreamCategoryActivity;

import java.util.Objects;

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
                Activity activity = this.activity;
                DreamCategoryActivity.Companion companion = DreamCategoryActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Objects.requireNonNull(CategoryInfoActivity.Companion);
                activity.startActivity(new Intent(activity, CategoryInfoActivity.class));
                return;
            default:
                DreamCategoryActivity dreamCategoryActivity = this.activity;
                DreamCategoryActivity.Companion companion2 = DreamCategoryActivity.Companion;
                Intrinsics.checkNotNullParameter(dreamCategoryActivity, "this$0");
                View previous = dreamCategoryActivity.selectedView;
                if (previous != null) {
                    previous.setSelected(false);
                }
                view.setSelected(true);
                dreamCategoryActivity.selectedView = view;
                return;
        }
    }
}
