/*
 * Dispatches the clicks of the dream detail screen, with kind choosing the action: opening the
 * category picker, editing the description or link, deleting the dream, going back, toggling the
 * slideshow, hiding the bottom sheet tutorial, toggling music, or expanding and collapsing the
 * bottom sheet. The actions read their state from the activity's fields, such as adapter, binding,
 * sheetBehavior and the view model. The current dream is found by mapping the pager's current item
 * through dreamIndex and fetching it from the adapter. A checked field that is still null raises
 * Kotlin's UninitializedPropertyAccessException naming that field, and the action does not run.
 */
package app.ui.handlers;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.helpers.VisuApp;
import com.fensatro.visualization.screens.detail.DreamCategoryActivity;
import com.fensatro.visualization.screens.detail.DreamDetail2Activity;
import com.fensatro.visualization.screens.detail.SlideshowLockedActivity;
import com.fensatro.visualization.screens.music_setting.MediaPlayerSoundManager;

import kotlin.jvm.internal.Intrinsics;

import com.fensatro.visualization.free.databinding.DreamDetail2Binding;

import base.ConfirmDialog;
import settings.AppSettings;
import visu.core.DebugLog;

public final class DreamDetailClickListener implements View.OnClickListener {

    /* Selects which of the grouped click actions runs. */
    public final int kind;

    public final DreamDetail2Activity activity;

    public DreamDetailClickListener(DreamDetail2Activity dreamDetail2Activity, int kind) {
        this.kind = kind;
        activity = dreamDetail2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens the category screen for the dream showing now, passing its path as an extra,
            // and waits for a result under request code 4.
            case 0: {
                DreamPagerAdapter adapter = activity.adapter;
                if (adapter != null) {
                    DreamDetail2Binding binding = activity.binding;
                    if (binding != null) {
                        // The pager position goes through dreamIndex before the adapter lookup,
                        // and the link action repeats the same lookup.
                        String path = adapter.getDream(activity.dreamIndex(binding.viewPager.getCurrentItem())).getPath();
                        // A dream with no path stops here with an exception rather than opening
                        // the category screen without one.
                        Intrinsics.checkNotNull(path);
                        Intent intent = new Intent(activity, DreamCategoryActivity.class);
                        intent.putExtra(DreamCategoryActivity.EXTRA_DREAM_PATH, path);
                        activity.startActivityForResult(intent, 4);
                        activity.lastRequestCode = 4;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 1:
                activity.collapseBottomSheet();
                // Collapses the sheet first, then opens the description editor one second later.
                // The editor call is posted on the clicked view's message queue rather than run at
                // once.
                view.postDelayed(activity::editDescription, 1000L);
                return;
            case 2:
                activity.collapseBottomSheet();
                // The warning counter lives in shared preferences, so it carries across launches;
                // a missing key reads as 0.
                int warnedTimes = AppSettings.getInstance().preferences.getInt("remove_dream_warned_times", 0);
                // The confirm dialog appears only for the first two deletions, as the counter goes
                // from 0 to 1 and then from 1 to 2. From the third delete on, the dream is removed
                // at once without asking.
                if (warnedTimes < 2) {
                    AppSettings.getInstance().preferences.edit().putInt("remove_dream_warned_times", warnedTimes + 1).apply();
                    // The counter is raised before the dialog shows, so a cancelled dialog still
                    // uses up one of the two warnings.
                    new ConfirmDialog(activity, new DreamDeleteCallback(activity)).show();
                    return;
                } else {
                    activity.removeDream();
                    return;
                }
            case 3: {
                // Builds a one-line text dialog prefilled with the current dream's link, or left
                // empty when the dream has none.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle(R.string.ls_bottom_sheet_link_title);
                DreamPagerAdapter adapter = activity.adapter;
                if (adapter != null) {
                    DreamDetail2Binding binding = activity.binding;
                    if (binding != null) {
                        DreamModelCopy dream = adapter.getDream(activity.dreamIndex(binding.viewPager.getCurrentItem()));
                        EditText editText = new EditText(view.getContext());
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        String link = dream.getLink();
                        editText.setText(link != null ? link : "");
                        editText.setHint("example: www.google.com");
                        builder.setView(editText);
                        // Kind 1 makes the save listener write the link rather than the
                        // description. Cancel uses the shared cancelLinkEdit instance.
                        DreamTextSaveListener saveListener = new DreamTextSaveListener(editText, activity, dream, 1);
                        builder.setPositiveButton(R.string.ls_generic_SAVE, saveListener);
                        builder.setNegativeButton(R.string.ls_generic_cancel, DialogDismissListener.cancelLinkEdit);
                        builder.show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 4:
                activity.onBackPressed();
                return;
            case 5:
                // Only an unlocked slideshow toggles here. A locked one opens the locked screen
                // for a result under request code 10.
                if (activity.isSlideshowUnlocked()) {
                    DreamDetailViewModel viewModel = activity.dreamDetailViewModel;
                    if (viewModel != null) {
                        // Flips the playing flag and stamps the toggle time in either direction.
                        // It then shows the playing icon or the plain one to match the new state.
                        viewModel.slideshowPlaying = !viewModel.slideshowPlaying;
                        viewModel.lastSlideMillis = System.currentTimeMillis();
                        if (viewModel.slideshowPlaying) {
                            DreamDetail2Binding binding = activity.binding;
                            if (binding != null) {
                                binding.slideshowButton.setImageResource(R.drawable.ic_slideshow_icon_playing_clicked);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            DreamDetail2Binding binding = activity.binding;
                            if (binding != null) {
                                binding.slideshowButton.setImageResource(R.drawable.ic_slideshow_icon);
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
                    activity.startActivityForResult(new Intent(activity, SlideshowLockedActivity.class), 10);
                    return;
                }
            // Kinds 6 and 7 act the same: they hide the tutorial and store that it was seen, so
            // later reads of bottom_sheet_tuto_seen find true.
            case 6: {
                DreamDetail2Binding binding = activity.binding;
                if (binding != null) {
                    binding.bottomSheetTutorial.setVisibility(View.GONE);
                    AppSettings.getInstance().preferences.edit().putBoolean("bottom_sheet_tuto_seen", true).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 7: {
                DreamDetail2Binding binding = activity.binding;
                if (binding != null) {
                    binding.bottomSheetTutorial.setVisibility(View.GONE);
                    AppSettings.getInstance().preferences.edit().putBoolean("bottom_sheet_tuto_seen", true).apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 8: {
                // Toggles music. A playing player is paused; otherwise playback is resumed or
                // started. The music icon and VisuApp.appReady follow the new state.
                MediaPlayerSoundManager soundManager = MediaPlayerSoundManager.INSTANCE;
                boolean resumed = true;
                if (soundManager.isPlaying()) {
                    DreamDetail2Binding binding = activity.binding;
                    if (binding != null) {
                        binding.musicButton.setImageResource(R.drawable.ic_music_off_visualization);
                        soundManager.pause();
                        // appReady is cleared on pause and set again on resume or restart.
                        VisuApp.appReady = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DreamDetail2Binding binding = activity.binding;
                if (binding != null) {
                    binding.musicButton.setImageResource(R.drawable.ic_music_on_visualization);
                    DebugLog debugLog = DebugLog.instance;
                    debugLog.debug("MediaPlayerSoundManager.resume(): " + MediaPlayerSoundManager.state.name());
                    // Resume only a paused player; otherwise playback is started from scratch below.
                    if (MediaPlayerSoundManager.state == MediaPlayerSoundManager.State.Paused) {
                        // Starting the paused MediaPlayer continues from its playback position.
                        // The state is moved to Playing so the next check sees it.
                        MediaPlayer mediaPlayer = MediaPlayerSoundManager.player;
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                            MediaPlayerSoundManager.state = MediaPlayerSoundManager.State.Playing;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    } else {
                        // Any state other than Paused, including a player that never started,
                        // leaves resumed false, so startMusic begins playback anew.
                        resumed = false;
                    }
                    if (!resumed) {
                        activity.startMusic();
                    }
                    // Set whether the player was resumed or restarted.
                    VisuApp.appReady = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Every other kind toggles the bottom sheet. An expanded sheet collapses through the
            // activity's collapseBottomSheet; any other state is set straight to expanded.
            default:
                BottomSheetBehavior bottomSheetBehavior = activity.sheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
                    throw null;
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    activity.collapseBottomSheet();
                    return;
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
        }
    }
}
