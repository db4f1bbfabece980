/*
 * Receives LiveData updates for the diary screen, with kind choosing what the value is: kind 0
 * takes a LocalDate from selectedDate, any other kind takes the day's entry list. A selected date
 * becomes the view model's currentDate and triggers loadEntries, whose setValue on entries then
 * reaches an observer of the other kind. That observer shows the date and fills the three entry
 * fields, passing each field and its icon to updateEntryView after its text is set.
 */
package app.gratitude;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import com.fensatro.visualization.free.databinding.ActivityGratitudeDiaryBinding;
import visu.core.DebugLog;

public final class GratitudeDiaryObserver implements Observer {
    public final GratitudeDiaryActivity activity;
    public final int kind;

    public GratitudeDiaryObserver(final GratitudeDiaryActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.kind) {
            case 0: {
                // The cast assumes this observer is registered on selectedDate; on any other
                // LiveData it would throw ClassCastException.
                final LocalDate date = (LocalDate) value;
                DebugLog.INSTANCE.log("onDateSelected: " + date);
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                viewModel.currentDate = date;
                viewModel.loadEntries();
                break;
            }
            default: {
                final List entries = (List) value;
                final ActivityGratitudeDiaryBinding binding = this.activity.binding;
                final TextView dateTv = binding.dateTv;
                // LONG style writes the month out in the device locale, so the same date reads
                // differently per language.
                final DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG);
                dateTv.setText(formatter.format(this.activity.viewModel.currentDate));
                // Slots are found by stored index, not list position, so a day with only index 2
                // filled shows its text in the third field and blanks the first two.
                final GratitudeEntry entry1 = GratitudeDiaryViewModel.slot(entries, 0);
                String text1;
                // A missing entry and one with null text both become an empty string, so the field
                // is cleared instead of keeping the previous day's text.
                if (entry1 == null || (text1 = entry1.getText()) == null) {
                    text1 = "";
                }
                final GratitudeEntry entry2 = GratitudeDiaryViewModel.slot(entries, 1);
                String text2;
                if (entry2 == null || (text2 = entry2.getText()) == null) {
                    text2 = "";
                }
                final GratitudeEntry entry3 = GratitudeDiaryViewModel.slot(entries, 2);
                String text3;
                if (entry3 == null || (text3 = entry3.getText()) == null) {
                    text3 = "";
                }
                binding.entry1Et.setText(text1);
                GratitudeDiaryActivity.Companion.updateEntryView(text1, binding.entry1Iv, binding.entry1Et);
                binding.entry2Et.setText(text2);
                GratitudeDiaryActivity.Companion.updateEntryView(text2, binding.entry2Iv, binding.entry2Et);
                binding.entry3Et.setText(text3);
                GratitudeDiaryActivity.Companion.updateEntryView(text3, binding.entry3Iv, binding.entry3Et);
                break;
            }
        }
    }
}
