/*
 * Handles the diary screen's buttons, with the action code fixed at construction. Code 0 opens the
 * info dialog, 1 and 2 move the view model's current date back or forward one day and reload, and
 * any other code collects the days that have non-empty entries and opens the calendar dialog with
 * them. Date changes go straight into GratitudeDiaryViewModel, whose loadEntries sets the entries
 * LiveData that the observer renders.
 */
package app.gratitude;

import android.view.View;

import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class GratitudeDiaryClickListener implements View.OnClickListener {
    public final GratitudeDiaryActivity activity;
    public final int action;

    public GratitudeDiaryClickListener(final GratitudeDiaryActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                new GratitudeInfoDialog(this.activity).show();
                break;
            }
            case 1: {
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                // currentDate has to change before loadEntries, since the query formats it into
                // the yyyyMMdd key it matches on.
                viewModel.currentDate = viewModel.currentDate.minusDays(1L);
                viewModel.loadEntries();
                break;
            }
            case 2: {
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                viewModel.currentDate = viewModel.currentDate.plusDays(1L);
                viewModel.loadEntries();
                break;
            }
            default: {
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                final Realm realm = viewModel.getRealm();
                final RealmQuery<GratitudeEntry> query = realm.where(GratitudeEntry.class);
                // only entries whose text is not empty
                query.isNotEmpty("text");
                final Iterable<GratitudeEntry> entries = CollectionsKt.toList(query.findAll());
                final ArrayList<String> createdDates = new ArrayList<>();
                for (final GratitudeEntry entry : entries) {
                    createdDates.add(entry.getCreatedDate());
                }
                // Several entries of one day share the same createdDate string, so distinct keeps
                // one of each and the calendar gets one LocalDate per day.
                final List<String> distinctDates = CollectionsKt.distinct(createdDates);
                final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
                final ArrayList<LocalDate> dates = new ArrayList<>();
                for (final String createdDate : distinctDates) {
                    // Every key must be in the yyyyMMdd form that saveEntry writes; any other
                    // string makes parse throw and the dialog is not shown.
                    final LocalDate date = LocalDate.parse(createdDate, formatter);
                    dates.add(date);
                }
                // The dialog is added to the activity's fragment manager under the tag
                // visucalendar.
                new GratitudeCalendarDialog(dates).show(this.activity.getSupportFragmentManager(), "visucalendar");
                break;
            }
        }
    }
}
