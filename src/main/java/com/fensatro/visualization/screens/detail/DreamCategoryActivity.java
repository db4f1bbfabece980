/*
 * Loads one dream from Realm by the path in the intent and builds its nine category tiles from
 * CategoryResources by index. A tap passes the tile to one shared CategoryClickListener, stores
 * the category through DreamProvider and attaches a fresh cover listener. The Realm instance
 * opened here stays open until onDestroy.
 */
package com.fensatro.visualization.screens.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fensatro.visualization.bizlogic.model.DreamModel;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.provider.DreamProvider;

import app.alarm.CategoryResources;
import app.ui.handlers.CategoryClickListener;
import app.ui.handlers.CategoryCoverListener;
import io.realm.Realm;

/**
 * The category of the dream given in EXTRA_DREAM_PATH: nine tiles, the chosen one is saved at once;
 * a switch makes the dream its category's cover; the info button explains the categories.
 */
public final class DreamCategoryActivity extends AppCompatActivity {

    public static final String EXTRA_DREAM_PATH = "extra_dream_path";
    /**
     * Tile order is the category index: the i-th id gets section name i and icon i.
     */
    private static final int[] TILES = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    /**
     * Public. It starts as the tile of the stored category, or null when the dream has no
     * category.
     */
    public View selectedView;
    private String path;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_category);
        path = getIntent().getStringExtra(EXTRA_DREAM_PATH);
        realm = Realm.getDefaultInstance();
        DreamModel dream = DreamProvider.INSTANCE.findDream(realm, path);
        CompoundButton cover = findViewById(R.id.category_cover);
        CategoryClickListener select = new CategoryClickListener(this, 1);
        for (int i = 0; i < TILES.length; i++) {
            TextView tile = findViewById(TILES[i]);
            tile.setText(CategoryResources.INSTANCE.getSectionName(this, i));
            tile.setCompoundDrawablesWithIntrinsicBounds(0, CategoryResources.categoryIcons[i], 0, 0);
            tile.setOnClickListener(view -> {
                select.onClick(view);
                DreamProvider.INSTANCE.saveCategory(path, view.getId());
                cover.setOnCheckedChangeListener(new CategoryCoverListener(dream, dream.getCategory()));
            });
            // A null category leaves every tile unselected. The null check comes first because the
            // Integer is unboxed for the comparison.
            if (dream.getCategory() != null && dream.getCategory() == i) {
                tile.setSelected(true);
                selectedView = tile;
            }
        }
        findViewById(R.id.category_info).setOnClickListener(new CategoryClickListener(this, 0));
        // The checked state is set before the listener is attached, so this initial value does not
        // fire the listener.
        cover.setChecked(DreamProvider.INSTANCE.isDreamSetForCover(path));
        cover.setOnCheckedChangeListener(new CategoryCoverListener(dream, dream.getCategory()));
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }
}
