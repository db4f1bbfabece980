/*
 * Reads the picture paths of one category from DreamProvider and shows them in a three-column
 * grid. The grid's adapter also gets the category id, and the close button uses a
 * ScreenClickListener built on this activity.
 */
package com.fensatro.visualization.screens.lorneto;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ScreenClickListener;
import app.lorneto.LorneToCategoryAdapter;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.provider.DreamProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The pictures of one category (started with its id); the one tapped becomes the category's cover. */
public final class LornetoCategoryActivity extends AppCompatActivity {

    public static final String EXTRA_CATEGORY = "category";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lorneto_category);
        // Without the extra, category 0 is used.
        int category = getIntent().getIntExtra(EXTRA_CATEGORY, 0);
        List<String> paths = new ArrayList<>();
        // Only the second part of the returned pair is read, and each DreamModelCopy adds its path
        // in the order the provider returns them.
        for (DreamModelCopy dream : DreamProvider.INSTANCE.getPhotosFromDb(category, null).second) {
            paths.add(dream.getPath());
        }
        RecyclerView list = findViewById(R.id.lornetoCategoryList);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter reaches the activity only through a WeakReference, so the reference alone
        // does not keep the screen reachable.
        list.setAdapter(new LorneToCategoryAdapter(new WeakReference<>(this), paths, category));
        findViewById(R.id.lornetoCategoryClose).setOnClickListener(new ScreenClickListener(this));
    }
}
