/*
 * Builds a ViewPager over every dream from DreamProvider and keeps the bottom sheet's category,
 * description and link matched to the page shown. Buttons are bound to DreamDetailClickListener
 * with one number per action. LiveData from DreamDetailViewModel and BillingViewModel feeds
 * DreamDetailObserver, and both reach this activity through its public fields and methods. The
 * Realm opened in onCreate serves every reload and is closed in onDestroy, after the music stops.
 */
package com.fensatro.visualization.screens.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fensatro.visualization.bizlogic.model.DreamModelCopy;
import com.fensatro.visualization.free.R;
import com.fensatro.visualization.free.databinding.DreamDetail2Binding;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.music_setting.MediaPlayerSoundManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import app.alarm.CategoryResources;
import app.billing.flow.BillingViewModel;
import app.ui.handlers.ClickDelegateListener;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.DreamDetailClickListener;
import app.ui.handlers.DreamDetailObserver;
import app.ui.handlers.DreamDetailViewModel;
import app.ui.handlers.DreamPagerAdapter;
import app.ui.handlers.DreamTextSaveListener;
import io.realm.Realm;
import kotlin.Unit;
import settings.AppSettings;

/**
 * The dream detail: a pager over all dreams, opened at the dream given in EXTRA_DREAM_PATH, with the
 * visualization timer, the slideshow and music buttons and the bottom sheet of the shown dream.
 */
public final class DreamDetail2Activity extends AppCompatActivity implements View.OnClickListener {

    public static final Companion Companion = new Companion();
    public static final String EXTRA_DREAM_PATH = "extra_dream_path";

    public DreamDetail2Binding binding;
    public DreamPagerAdapter adapter;
    public DreamDetailViewModel dreamDetailViewModel;
    public BottomSheetBehavior<View> sheetBehavior;
    public Realm realm;
    /**
     * Checked and reset in onResume; only the value 4 triggers a reload there.
     */
    public int lastRequestCode;
    public boolean visualizationCounted;
    public boolean entitled;

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DreamDetail2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        realm = Realm.getDefaultInstance();
        // The adapter gets its own ArrayList of the query result, which reloadDreams later
        // replaces.
        adapter = new DreamPagerAdapter(getSupportFragmentManager(), new ArrayList<>(DreamProvider.INSTANCE.getPhotosFromDb(-1, realm).second));
        binding.viewPager.setAdapter(adapter);
        // Opens at the page whose dream has the intent's path; pages follow list order, so the
        // list index is the page.
        binding.viewPager.setCurrentItem(adapter.photos.indexOf(adapter.findPhotoByPath(getIntent().getStringExtra(EXTRA_DREAM_PATH))), false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change refreshes the sheet for the newly shown dream.
                showDream();
            }
        });
        sheetBehavior = BottomSheetBehavior.from(binding.dreamBottomSheet);

        binding.content.sheetCategory.setOnClickListener(new DreamDetailClickListener(this, 0));
        binding.content.sheetDescription.setOnClickListener(new DreamDetailClickListener(this, 1));
        binding.content.sheetDelete.setOnClickListener(new DreamDetailClickListener(this, 2));
        binding.content.sheetLink.setOnClickListener(new DreamDetailClickListener(this, 3));
        binding.dreamBack.setOnClickListener(new DreamDetailClickListener(this, 4));
        binding.slideshowButton.setOnClickListener(new DreamDetailClickListener(this, 5));
        binding.bottomSheetTutorialOk.setOnClickListener(new DreamDetailClickListener(this, 6));
        binding.bottomSheetTutorial.setOnClickListener(new DreamDetailClickListener(this, 7));
        binding.musicButton.setOnClickListener(new DreamDetailClickListener(this, 8));
        binding.content.sheetToggle.setOnClickListener(new DreamDetailClickListener(this, 9));
        // A tap on the description text opens the edit dialog directly through editDescription.
        binding.content.descriptionText.setOnClickListener(new ClickDelegateListener(view -> {
            editDescription();
            return Unit.INSTANCE;
        }, 0));
        // The link text gets its own listener of kind 3, the same kind as the sheet's link button,
        // so both act alike.
        DreamDetailClickListener editLink = new DreamDetailClickListener(this, 3);
        binding.content.linkText.setOnClickListener(new ClickDelegateListener(view -> {
            editLink.onClick(view);
            return Unit.INSTANCE;
        }, 1));
        // The flag defaults to false, so the tutorial shows until it is stored as seen.
        if (AppSettings.getInstance().preferences.getBoolean("bottom_sheet_tuto_seen", false)) {
            binding.bottomSheetTutorial.setVisibility(View.GONE);
        }
        // Music may already be playing when the screen opens; the button then starts in its on
        // state.
        if (MediaPlayerSoundManager.INSTANCE.isPlaying()) {
            binding.musicButton.setImageResource(R.drawable.ic_music_on_visualization);
        }

        dreamDetailViewModel = new ViewModelProvider(this).get(DreamDetailViewModel.class);
        // Timer ticks and the slideshow purchase state both go to DreamDetailObserver, told apart
        // by its second argument.
        dreamDetailViewModel.elapsed.observe(this, new DreamDetailObserver(this, 0));
        BillingViewModel billingViewModel = BillingViewModel.of(this);
        // The same product id string appears in the slideshow paywall, which queries the purchase
        // for one product.
        billingViewModel.isPurchased("slideshow_feature_to_perelistivat_dreams_automatik").observe(this, new DreamDetailObserver(this, 1));
        // Fills the sheet for the starting page, because setCurrentItem ran before the page
        // listener was added.
        showDream();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lastRequestCode == 4) {
            // back from the category screen: show the category chosen there
            lastRequestCode = 0;
            // The code was reset just before, so later resumes skip this reload.
            reloadDreams();
        }
        // The view model's timer runs only while the screen is in front; onPause stops it again.
        dreamDetailViewModel.setRunning(true);
    }

    @Override
    protected void onPause() {
        dreamDetailViewModel.setRunning(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Music started from this screen stops with it, and the Realm closes only after its last
        // use.
        MediaPlayerSoundManager.INSTANCE.stop();
        realm.close();
        super.onDestroy();
    }

    /** A tap on the picture lowers the sheet. */
    @Override
    public void onClick(View view) {
        collapseBottomSheet();
    }

    /** Pager pages and the adapter's list have the same order. */
    public int dreamIndex(int pagerPosition) {
        // Identity mapping. Every lookup of the shown dream goes through this one method, so a
        // change of page order belongs here.
        return pagerPosition;
    }

    public boolean isSlideshowUnlocked() {
        return entitled;
    }

    public void collapseBottomSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /** Plays the music chosen in the music settings from its beginning. */
    public void startMusic() {
        MediaPlayerSoundManager.INSTANCE.playSelected(this);
    }

    public void editDescription() {
        // Edits whichever dream is on screen at the tap; the dialog field starts with its current
        // description.
        DreamModelCopy dream = adapter.getDream(dreamIndex(binding.viewPager.getCurrentItem()));
        EditText editText = new EditText(this);
        editText.setText(dream.getDescription());
        new AlertDialog.Builder(this)
                .setTitle(R.string.dream_description)
                .setView(editText)
                .setPositiveButton(R.string.ls_generic_SAVE, new DreamTextSaveListener(editText, this, dream, 0))
                .setNegativeButton(R.string.ls_generic_cancel, DialogDismissListener.cancelDescriptionEdit)
                .show();
    }

    /** Removes the shown dream; the pager shows the next one, and closes when none is left. */
    public void removeDream() {
        // The dream is removed through the same Realm the pager's list came from, and then the
        // list is read again.
        DreamProvider.INSTANCE.removeDream(adapter.getDream(dreamIndex(binding.viewPager.getCurrentItem())), realm);
        reloadDreams();
        // After the last dream is removed, showDream has already returned early on the empty list,
        // and the screen then finishes.
        if (adapter.getDreamCount() == 0) {
            finish();
        }
    }

    private void reloadDreams() {
        // The query runs again so that removals and category changes show; the adapter's list is
        // replaced, not merged.
        adapter.replacePhotos(DreamProvider.INSTANCE.getPhotosFromDb(-1, realm).second);
        adapter.notifyDataSetChanged();
        showDream();
    }

    private void showDream() {
        // Guards the empty list, so getDream is never asked for a page that does not exist.
        if (adapter.getDreamCount() == 0) {
            return;
        }
        DreamModelCopy dream = adapter.getDream(dreamIndex(binding.viewPager.getCurrentItem()));
        Integer category = dream.getCategory();
        // A null category shows empty text and no icon, since resource id 0 means no drawable. Any
        // other category indexes both the names and the small icons, so it must lie within their
        // range.
        binding.content.categoryText.setText(category == null ? "" : CategoryResources.INSTANCE.getSectionName(this, category));
        binding.content.categoryText.setCompoundDrawablesWithIntrinsicBounds(category == null ? 0 : CategoryResources.categorySmallIcons[category], 0, 0, 0);
        binding.content.descriptionText.setText(dream.getDescription());
        binding.content.linkText.setText(dream.getLink());
    }
}
