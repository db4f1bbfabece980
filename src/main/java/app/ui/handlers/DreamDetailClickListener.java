package app.ui.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.VisuApp;
import com.fensatro.visualization.screens.add_dream.ViewPagerFixed;
import com.fensatro.visualization.screens.detail.DreamCategoryActivity;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;
import com.fensatro.visualization.screens.detail.SlideshowLockedActivity;
import com.fensatro.visualization.screens.music_setting.MediaPlayerSoundManager;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.free.databinding.DreamDetail2Binding;

import base.ConfirmDialog;
import settings.AppSettings;
import visu.core.DebugLog;

import java.util.Objects;

public final class DreamDetailClickListener implements View.OnClickListener {

    /* Selects which of the grouped click actions runs. */
    public final int kind;

    public final DreamDetail2Activity activity;

    public DreamDetailClickListener(DreamDetail2Activity dreamDetail2Activity, int i) {
        this.kind = i;
        activity = dreamDetail2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DreamDetail2Activity dreamDetail2Activity = this.activity;
                DreamDetail2Activity.Companion companion = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity, "this$0");
                DreamCategoryActivity.Companion categoryCompanion = DreamCategoryActivity.Companion;
                DreamPagerAdapter dreamPagerAdapter = dreamDetail2Activity.adapter;
                if (dreamPagerAdapter != null) {
                    DreamDetail2Binding dreamDetail2Binding = dreamDetail2Activity.binding;
                    if (dreamDetail2Binding != null) {
                        String path = dreamPagerAdapter.getDream(dreamDetail2Activity.dreamIndex(((ViewPagerFixed) dreamDetail2Binding.viewPager).getCurrentItem())).getPath();
                        Intrinsics.checkNotNull(path);
                        Objects.requireNonNull(categoryCompanion);
                        Intent intent = new Intent(dreamDetail2Activity, DreamCategoryActivity.class);
                        intent.putExtra(DreamCategoryActivity.EXTRA_DREAM_PATH, path);
                        dreamDetail2Activity.startActivityForResult(intent, 4);
                        dreamDetail2Activity.lastRequestCode = 4;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 1:
                DreamDetail2Activity dreamDetail2Activity2 = this.activity;
                DreamDetail2Activity.Companion companion2 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity2, "this$0");
                dreamDetail2Activity2.collapseBottomSheet();
                view.postDelayed(dreamDetail2Activity2::editDescription, 1000L);
                return;
            case 2:
                DreamDetail2Activity dreamDetail2Activity3 = this.activity;
                DreamDetail2Activity.Companion companion3 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity3, "this$0");
                dreamDetail2Activity3.collapseBottomSheet();
                int warnedTimes = AppSettings.getInstance().preferences.getInt("remove_dream_warned_times", 0);
                if (warnedTimes < 2) {
                    AppSettings.getInstance().preferences.edit().putInt("remove_dream_warned_times", warnedTimes + 1).apply();
                    new ConfirmDialog(dreamDetail2Activity3, new DreamDeleteCallback(dreamDetail2Activity3)).show();
                    return;
                } else {
                    dreamDetail2Activity3.removeDream();
                    return;
                }
            case 3:
                DreamDetail2Activity dreamDetail2Activity4 = this.activity;
                DreamDetail2Activity.Companion companion4 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity4, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.ls_bottom_sheet_link_title);
                DreamPagerAdapter dreamPagerAdapter2 = dreamDetail2Activity4.adapter;
                if (dreamPagerAdapter2 != null) {
                    DreamDetail2Binding dreamDetail2Binding2 = dreamDetail2Activity4.binding;
                    if (dreamDetail2Binding2 != null) {
                        DreamModelCopy dreamModelCopy = dreamPagerAdapter2.getDream(dreamDetail2Activity4.dreamIndex(((ViewPagerFixed) dreamDetail2Binding2.viewPager).getCurrentItem()));
                        EditText editText = new EditText(view.getContext());
                        editText.setInputType(1);
                        String link = dreamModelCopy.getLink();
                        editText.setText(link != null ? link : "");
                        editText.setHint("example: www.google.com");
                        builder.setView(editText);
                        DreamTextSaveListener saveListener = new DreamTextSaveListener(editText, dreamDetail2Activity4, dreamModelCopy, 1);
                        builder.setPositiveButton(R.string.ls_generic_SAVE, saveListener);
                        builder.setNegativeButton(R.string.ls_generic_cancel, DialogDismissListener.cancelDreamDetailSecond);
                        builder.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 4:
                DreamDetail2Activity dreamDetail2Activity5 = this.activity;
                DreamDetail2Activity.Companion companion5 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity5, "this$0");
                dreamDetail2Activity5.onBackPressed();
                return;
            case 5:
                DreamDetail2Activity dreamDetail2Activity6 = this.activity;
                DreamDetail2Activity.Companion companion6 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity6, "this$0");
                if (dreamDetail2Activity6.isSlideshowUnlocked()) {
                    DreamDetailViewModel dreamDetailViewModel = dreamDetail2Activity6.dreamDetailViewModel;
                    if (dreamDetailViewModel != null) {
                        dreamDetailViewModel.enabled = !dreamDetailViewModel.enabled;
                        dreamDetailViewModel.lastUpdateMillis = System.currentTimeMillis();
                        if (dreamDetailViewModel.enabled) {
                            DreamDetail2Binding dreamDetail2Binding3 = dreamDetail2Activity6.binding;
                            if (dreamDetail2Binding3 != null) {
                                ((ImageView) dreamDetail2Binding3.slideshowButton).setImageResource(R.drawable.ic_slideshow_icon_playing_clicked);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            DreamDetail2Binding dreamDetail2Binding4 = dreamDetail2Activity6.binding;
                            if (dreamDetail2Binding4 != null) {
                                ((ImageView) dreamDetail2Binding4.slideshowButton).setImageResource(R.drawable.ic_slideshow_icon);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dreamDetailViewModel");
                        throw null;
                    }
                } else {
                    SlideshowLockedActivity.Companion slideshowCompanion = SlideshowLockedActivity.Companion;
                    Objects.requireNonNull(slideshowCompanion);
                    dreamDetail2Activity6.startActivityForResult(new Intent(dreamDetail2Activity6, SlideshowLockedActivity.class), 10);
                    return;
                }
            case 6:
                DreamDetail2Activity dreamDetail2Activity7 = this.activity;
                DreamDetail2Activity.Companion companion7 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity7, "this$0");
                DreamDetail2Binding dreamDetail2Binding5 = dreamDetail2Activity7.binding;
                if (dreamDetail2Binding5 != null) {
                    dreamDetail2Binding5.bottomSheetTutorial.setVisibility(8);
                    AppSettings.getInstance().preferences.edit().putBoolean("bottom_sheet_tuto_seen", true).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                DreamDetail2Activity dreamDetail2Activity8 = this.activity;
                DreamDetail2Activity.Companion companion8 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity8, "this$0");
                DreamDetail2Binding dreamDetail2Binding6 = dreamDetail2Activity8.binding;
                if (dreamDetail2Binding6 != null) {
                    dreamDetail2Binding6.bottomSheetTutorial.setVisibility(8);
                    AppSettings.getInstance().preferences.edit().putBoolean("bottom_sheet_tuto_seen", true).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                DreamDetail2Activity dreamDetail2Activity9 = this.activity;
                DreamDetail2Activity.Companion companion9 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity9, "this$0");
                MediaPlayerSoundManager mediaPlayerSoundManager = MediaPlayerSoundManager.INSTANCE;
                boolean resumed = true;
                if (mediaPlayerSoundManager.isPlaying()) {
                    DreamDetail2Binding dreamDetail2Binding7 = dreamDetail2Activity9.binding;
                    if (dreamDetail2Binding7 != null) {
                        ((ImageView) dreamDetail2Binding7.musicButton).setImageResource(R.drawable.ic_music_off_visualization);
                        mediaPlayerSoundManager.pause();
                        Objects.requireNonNull(VisuApp.Companion);
                        VisuApp.appReady = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DreamDetail2Binding dreamDetail2Binding8 = dreamDetail2Activity9.binding;
                if (dreamDetail2Binding8 != null) {
                    ((ImageView) dreamDetail2Binding8.musicButton).setImageResource(R.drawable.ic_music_on_visualization);
                    DebugLog debugLog = DebugLog.instance;
                    debugLog.debug("MediaPlayerSoundManager.resume(): " + MediaPlayerSoundManager.state.name());
                    // Resume only a paused player; otherwise playback is started from scratch below.
                    if (MediaPlayerSoundManager.state == MediaPlayerSoundManager.State.Paused) {
                        MediaPlayer mediaPlayer = MediaPlayerSoundManager.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                            MediaPlayerSoundManager.state = MediaPlayerSoundManager.State.Playing;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    } else {
                        resumed = false;
                    }
                    if (!resumed) {
                        dreamDetail2Activity9.startMusic();
                    }
                    Objects.requireNonNull(VisuApp.Companion);
                    VisuApp.appReady = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                DreamDetail2Activity dreamDetail2Activity10 = this.activity;
                DreamDetail2Activity.Companion companion10 = DreamDetail2Activity.Companion;
                Intrinsics.checkNotNullParameter(dreamDetail2Activity10, "this$0");
                BottomSheetBehavior bottomSheetBehavior = dreamDetail2Activity10.sheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
                    throw null;
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    dreamDetail2Activity10.collapseBottomSheet();
                    return;
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
        }
    }
}
