/*
 * Holds the diary's state: a Realm opened lazily through RealmProvider, the current date, the
 * day's entries as LiveData and a selectedDate channel fed by the calendar dialog. Entries are
 * keyed by createdDate, the current date formatted as yyyyMMdd, plus an index slot. queryEntries
 * fetches one day sorted by index, loadEntries publishes it and saveEntry writes one slot. The
 * constructor already loads today's entries, which opens the Realm, and onCleared closes it.
 */
package app.gratitude;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class GratitudeDiaryViewModel extends ViewModel {
    public final Lazy<Realm> realm;
    public final MutableLiveData<LocalDate> selectedDate;
    public MutableLiveData<List<GratitudeEntry>> entries;
    public LocalDate currentDate;

    public GratitudeDiaryViewModel() {
        this.realm = LazyKt.lazy(RealmProvider.INSTANCE);
        this.selectedDate = new MutableLiveData<LocalDate>();
        this.entries = new MutableLiveData<List<GratitudeEntry>>();
        this.currentDate = LocalDate.now();
        this.loadEntries();
    }

    @Override
    public void onCleared() {
        this.getRealm().close();
    }

    public final Realm getRealm() {
        return this.realm.getValue();
    }

    public final RealmResults<GratitudeEntry> queryEntries() {
        final String formatted = DateTimeFormatter.ofPattern("yyyyMMdd").format(this.currentDate);
        final Realm realm = this.getRealm();
        final RealmQuery<GratitudeEntry> query = realm.where(GratitudeEntry.class);
        query.equalTo("createdDate", formatted);
        // sort the results by index
        query.sort("index", Sort.ASCENDING);
        return query.findAll();
    }

    public final void loadEntries() {
        // setValue, unlike postValue, must run on the main thread, which also applies to the
        // constructor call.
        this.entries.setValue(this.queryEntries());
    }

    public final void saveEntry(final String text, final int index) {
        // The lookup runs inside the transaction so a found entry can be changed in place; Realm
        // rejects writes to managed objects outside a transaction.
        this.getRealm().beginTransaction();
        // A slot with no entry gets a new one, so even empty text saved into an unused slot is
        // stored; the calendar's day list skips such entries because it filters out empty text.
        final GratitudeEntry entry = slot(this.queryEntries(), index);
        if (entry != null) {
            entry.setText(text);
        }
        else {
            // create a new entry for the current date
            final String formatted = DateTimeFormatter.ofPattern("yyyyMMdd").format(this.currentDate);
            final Realm realm = this.getRealm();
            final GratitudeEntry newEntry = realm.createObject(GratitudeEntry.class);
            newEntry.setCreatedDate(formatted);
            newEntry.setIndex(index);
            newEntry.setText(text);
        }
        this.getRealm().commitTransaction();
    }

    /** The day's entry of the given slot (its index), or null when that slot is still empty. */
    public static GratitudeEntry slot(final List<GratitudeEntry> entries, final int index) {
        for (final GratitudeEntry entry : entries) {
            // Entries with a null index never match; if two share an index, the first in list
            // order wins.
            if (entry.getIndex() != null && entry.getIndex() == index) {
                return entry;
            }
        }
        return null;
    }
}
