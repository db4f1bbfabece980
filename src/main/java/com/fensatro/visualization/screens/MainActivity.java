package com.fensatro.visualization.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dream.ImageLoader;
import base.SnackbarActivity;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.info.InfoActivity;
import com.fensatro.visualization.screens.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/** The main board: a grid of all dreams and the buttons to the other screens. */
public final class MainActivity extends SnackbarActivity {

    private final List<DreamModelCopy> dreams = new ArrayList<>();
    private final DreamsAdapter adapter = new DreamsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView grid = findViewById(R.id.mainBoardGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter);
        open(R.id.mainSettings, SettingsActivity.class);
        open(R.id.mainInfo, InfoActivity.class);
    }

    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        dreams.clear();
        dreams.addAll(DreamProvider.INSTANCE.getPhotosFromDb(-1, null).second);
        adapter.notifyDataSetChanged();
    }

    private final class DreamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_board_dream, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            ImageLoader.load2(ImageLoader.INSTANCE, MainActivity.this, dreams.get(position).getPath(), imageView, null, true, false, 8);
        }

        @Override
        public int getItemCount() {
            return dreams.size();
        }
    }
}
