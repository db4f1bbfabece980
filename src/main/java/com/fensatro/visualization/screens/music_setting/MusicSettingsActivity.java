package com.fensatro.visualization.screens.music_setting;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.MusicAdapter;
import app.music.MusicModel;
import app.music.MusicSettingsClickListener;
import base.SnackbarActivity;

import com.fensatro.visualization.free.R;

import java.util.ArrayList;

/** The music settings: the tracks to choose from (the chosen one is stored and previewed) and the music licence. */
public final class MusicSettingsActivity extends SnackbarActivity implements MusicAdapter.OnItemActionListener {

    /** The tracks the app ships (res/raw). */
    public static ArrayList<MusicModel> shippedTracks(Context context) {
        ArrayList<MusicModel> tracks = new ArrayList<>();
        tracks.add(new MusicModel("android.resource://" + context.getPackageName() + "/raw/drive", context.getString(R.string.music_track_drive)));
        return tracks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_settings);
        MusicAdapter adapter = new MusicAdapter(shippedTracks(this));
        String selected = MediaPlayerSoundManager.INSTANCE.selectedMusic(this);
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).musicPath.equals(selected)) adapter.selectedPosition = i;
        }
        adapter.actionListener = this;
        RecyclerView list = findViewById(R.id.musicSettingsList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.musicSettingsBack).setOnClickListener(new MusicSettingsClickListener(this, 0));
        findViewById(R.id.musicSettingsLicense).setOnClickListener(new MusicSettingsClickListener(this, 1));
    }

    /** Leaving the screen stops its preview, as leaving the dream detail stops its music. */
    @Override
    protected void onDestroy() {
        MediaPlayerSoundManager.INSTANCE.stop();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(MusicModel musicModel) {
        MediaPlayerSoundManager.INSTANCE.select(musicModel.musicPath);
        MediaPlayerSoundManager.INSTANCE.play(this, musicModel.musicPath);
    }

    /** The selected row's action icon: stops the preview. */
    @Override
    public void onItemRemoved(MusicModel musicModel) {
        MediaPlayerSoundManager.INSTANCE.stop();
    }
}
