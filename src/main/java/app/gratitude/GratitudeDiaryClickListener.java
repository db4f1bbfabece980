package app.gratitude;

import android.view.View;

import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;

import io.realm.RealmQuery;
import io.realm.c0_2;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;
import java.util.List;

import t7.k_2;
import t7.r_2;

public final class GratitudeDiaryClickListener implements View.OnClickListener {
    public final GratitudeDiaryActivity activity;
    public final int action;

    public GratitudeDiaryClickListener(final GratitudeDiaryActivity gratitudeDiaryActivity, final int n) {
        this.action = n;
        this.activity = gratitudeDiaryActivity;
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
                viewModel.currentDate = viewModel.currentDate.I(1L);
                viewModel.loadEntries();
                break;
            }
            case 2: {
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                viewModel.currentDate = viewModel.currentDate.Q(1L);
                viewModel.loadEntries();
                break;
            }
            default: {
                final GratitudeDiaryViewModel viewModel = this.activity.viewModel;
                final c0_2 realm = viewModel.getRealm();
                realm.c();
                final RealmQuery<GratitudeEntry> query = new RealmQuery<>(realm, GratitudeEntry.class);
                realm.c();
                final TableQuery tableQuery = query.c;
                final OsKeyPathMapping keyPathMapping = realm.n.e;
                // only entries whose text is not empty
                tableQuery.d(keyPathMapping, TableQuery.c("text") + ".@count != 0");
                tableQuery.h = false;
                final Iterable<GratitudeEntry> entries = r_2.n(query.d());
                final ArrayList<String> createdDates = new ArrayList<>(k_2.e(entries, 10));
                for (final GratitudeEntry entry : entries) {
                    createdDates.add(entry.a());
                }
                final List<String> distinctDates = r_2.g(createdDates);
                final s8.c_2 formatter = s8.c_2.b("yyyyMMdd");
                final ArrayList<q8.i_2> dates = new ArrayList<>(k_2.e(distinctDates, 10));
                for (final String text : distinctDates) {
                    final u8.k_2<q8.i_2> fromQuery = q8.i_2.j;
                    t8.d_2.h(text, "text");
                    t8.d_2.h(fromQuery, "type");
                    final q8.i_2 date;
                    try {
                        final s8.a_2 parsed = formatter.c(text, null);
                        parsed.s(formatter.d, formatter.e);
                        date = q8.i_2.y(parsed);
                    } catch (final s8.f_2 e) {
                        throw e;
                    } catch (final RuntimeException e) {
                        final String message = "Text '" + (text.length() > 64 ? text.subSequence(0, 64).toString() + "..." : text)
                                + "' could not be parsed: " + e.getMessage();
                        throw new s8.f_2(message, text, 0, e);
                    }
                    dates.add(date);
                }
                new GratitudeCalendarDialog(dates).show(this.activity.getSupportFragmentManager(), "visucalendar");
                break;
            }
        }
    }
}
