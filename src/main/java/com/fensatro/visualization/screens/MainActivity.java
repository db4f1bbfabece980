/*
 * Shows every stored dream as a grid of pictures and wires each board button to the screen it
 * opens. The dreams list is owned here and read by the inner adapter. Each onResume refills it
 * from DreamProvider and redraws the grid, so a dream added or removed elsewhere appears on
 * return. Each resume also checks for a stored announcement. A tap on a picture opens the detail
 * with that picture's path, which the detail uses to choose its starting page.
 */
package com.fensatro.visualization.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dream.ImageLoader;
import app.lorneto.ShareDialog;
import base.SnackbarActivity;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.VisuApp;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.alarms.AlarmsActivity;
import com.fensatro.visualization.screens.add_dream.AddDream2Activity;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;
import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;
import com.fensatro.visualization.screens.gratitude.GratitudeLockedActivity;
import com.fensatro.visualization.screens.info.InfoActivity;
import com.fensatro.visualization.screens.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import settings.AppSettings;

/** The main board: a grid of all dreams and the buttons to the other screens. */
public final class MainActivity extends SnackbarActivity {

    /**
     * Shared with DreamsAdapter, which reads positions and the count from it; it is cleared and
     * refilled in place, so the adapter always holds the same list object.
     */
    private final List<DreamModelCopy> dreams = new ArrayList<>();
    private final DreamsAdapter adapter = new DreamsAdapter();
    /**
     * The last announcement this instance showed. It lives only in memory, so a recreated board
     * starts from null and shows a still-stored message again.
     */
    private String shownAnnouncement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView grid = findViewById(R.id.mainBoardGrid);
        // Three columns: seven dreams fill two full rows and put one picture on the third.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter);
        open(R.id.mainAddDream, AddDream2Activity.class);
        open(R.id.mainSettings, SettingsActivity.class);
        open(R.id.mainReminders, AlarmsActivity.class);
        // the diary once its purchase is stored, else its paywall
        findViewById(R.id.mainGratitude).setOnClickListener(view -> startActivity(VisuApp.visuPreferences.isGratDiaryUnlocked()
                ? new Intent(this, GratitudeDiaryActivity.class)
                : new Intent(this, GratitudeLockedActivity.class)));
        open(R.id.mainInfo, InfoActivity.class);
    }

    /**
     * Each plain navigation button goes through here: a tap starts the given activity with no
     * extras.
     */
    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(view -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume rather than once in onCreate, so the board matches
        // the database after returning from any other screen. Clearing before addAll keeps entries
        // from doubling.
        dreams.clear();
        dreams.addAll(DreamProvider.INSTANCE.getPhotosFromDb(-1, null).second);
        // The whole grid is redrawn because every entry may have changed.
        adapter.notifyDataSetChanged();
        showAnnouncement();
    }

    /** The stored announcement, once per board, until its dismiss action clears it. */
    private void showAnnouncement() {
        SharedPreferences prefs = AppSettings.getInstance().preferences;
        String message = prefs.getString("push.json.message", null);
        // Null means nothing is stored. A message equal to the last one shown is skipped, so
        // repeated resumes do not reopen the same dialog.
        if (message != null && !message.equals(shownAnnouncement)) {
            shownAnnouncement = message;
            // The hashtags come from a second key and default to an empty string. The callback
            // removes only the message key.
            new ShareDialog(this, message, prefs.getString("push.json.hash.tags", ""),
                    () -> prefs.edit().remove("push.json.message").apply()).show();
        }
    }

    private final class DreamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_board_dream, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
            // holder; binding reads holder.itemView directly.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item layout's root must be an ImageView, or this cast throws ClassCastException.
            ImageView imageView = (ImageView) holder.itemView;
            // The path is captured on each bind, so a recycled view's click opens the dream bound
            // to it last.
            String path = dreams.get(position).getPath();
            ImageLoader.load(ImageLoader.INSTANCE, MainActivity.this, path, imageView, null, true, false, 8);
            imageView.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, DreamDetail2Activity.class).putExtra(DreamDetail2Activity.EXTRA_DREAM_PATH, path)));
        }

        @Override
        public int getItemCount() {
            return dreams.size();
        }
    }
}
