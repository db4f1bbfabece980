package app.ui.handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import settings.AppSettings;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * A timer runs while setRunning(true) is in effect and ticks once a second. Each tick adds one
 * elapsed second, formats the total as HH:MM:SS, decides whether the slideshow should turn, and
 * posts a DreamDetailUpdates to the elapsed LiveData. The slideshow interval is read from
 * AppSettings once, when the view model is built. setRunning(false) and onCleared both cancel the
 * timer.
 */
public final class DreamDetailViewModel extends ViewModel {
    /**
     * Nothing here resets this count, so stopping and restarting continues from the same total.
     */
    public int elapsedSeconds;
    public boolean slideshowPlaying;
    public boolean running;
    public final MutableLiveData<DreamDetailUpdates> elapsed;
    public final long slideIntervalMillis;
    /**
     * The time of the last slide turn in wall-clock milliseconds, checked against
     * slideIntervalMillis.
     */
    public long lastSlideMillis;
    public Timer timer;

    public DreamDetailViewModel() {
        TimeUnit unit = TimeUnit.SECONDS;
        AppSettings settings = AppSettings.getInstance();
        this.slideIntervalMillis = unit.toMillis((long) settings.getSlideshowSeconds());
        this.elapsed = new MutableLiveData<>();
        this.timer = new Timer();
    }

    @Override
    public void onCleared() {
        this.timer.cancel();
    }

    public final void setRunning(boolean active) {
        if (this.running != active) {
            this.running = active;
            if (active) {
                // A cancelled Timer cannot be scheduled again, so each start makes a new one.
                this.timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        ++DreamDetailViewModel.this.elapsedSeconds;
                        
                        int seconds = DreamDetailViewModel.this.elapsedSeconds;
                        // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds,
                        // which gives "01:02:05".
                        int[] parts = new int[]{seconds / 3600, seconds % 3600 / 60, seconds % 3600 % 60};
                        String time = DreamDetailViewModel.formatTwoDigits(DreamDetailViewModel.this, parts[0]) + ":" + DreamDetailViewModel.formatTwoDigits(DreamDetailViewModel.this, parts[1]) + ":" + DreamDetailViewModel.formatTwoDigits(DreamDetailViewModel.this, parts[2]);
                        
                        // The next slide, when the slideshow plays and more than the interval has passed since the last turn
                        boolean nextSlide = DreamDetailViewModel.this.slideshowPlaying && System.currentTimeMillis() - DreamDetailViewModel.this.lastSlideMillis > DreamDetailViewModel.this.slideIntervalMillis;
                        if (nextSlide) {
                            // lastSlideMillis starts at 0, so the first tick while playing always
                            // advances.
                            DreamDetailViewModel.this.lastSlideMillis = System.currentTimeMillis();
                        }

                        MutableLiveData<DreamDetailUpdates> target = DreamDetailViewModel.this.elapsed;
                        DreamDetailUpdates updates = new DreamDetailUpdates(DreamDetailViewModel.this.elapsedSeconds, time, nextSlide);
                        // The task runs on the timer's own thread, so postValue is used to send
                        // the update to the main thread.
                        target.postValue(updates);
                    }
                };
                // The first tick comes one second after the start, so the display never shows zero
                // seconds through this path.
                this.timer.scheduleAtFixedRate(task, TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L));
            } else {
                this.timer.cancel();
            }
        } else if (!active) {
            // Calling this with false while already stopped still cancels the current timer.
            this.timer.cancel();
        }
    }

    public static final String formatTwoDigits(DreamDetailViewModel viewModel, int value) {
        String format = "%02d";
        Object[] args = new Object[]{value};
        // "%02d" pads only to a width of two, so 7 gives "07", and 100 hours stays "100".
        String result = String.format(format, Arrays.copyOf(args, args.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        return result;
    }
}
