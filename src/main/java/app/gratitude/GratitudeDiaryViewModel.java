package app.gratitude;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.m0_2;

import io.realm.RealmQuery;
import io.realm.c0_2;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectStore;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.o0_2;
import io.realm.t0_2;
import io.realm.u0_2;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import l7.l_2;

import t7.r_2;

public final class GratitudeDiaryViewModel extends m0_2 {
    public final s7.c_2 realm;
    public final d0_2<q8.i_2> selectedDate;
    public d0_2<List<GratitudeEntry>> entries;
    public q8.i_2 currentDate;

    public GratitudeDiaryViewModel() {
        this.realm = s7.d_2.a(RealmProvider.INSTANCE);
        this.selectedDate = new d0_2<q8.i_2>();
        this.entries = new d0_2<List<GratitudeEntry>>();
        this.currentDate = q8.i_2.K();
        this.loadEntries();
    }

    @Override
    public void b() {
        this.getRealm().close();
    }

    public final c0_2 getRealm() {
        final Object value = this.realm.getValue();
        return (c0_2)value;
    }

    public final t0_2<GratitudeEntry> queryEntries() {
        final String formatted = s8.c_2.b("yyyyMMdd").a(this.currentDate);
        final c0_2 realm = this.getRealm();
        realm.c();
        final RealmQuery<GratitudeEntry> query = new RealmQuery<>(realm, GratitudeEntry.class);
        query.c("createdDate", formatted);
        realm.c();
        realm.c();
        // sort the results by index
        final String[] fieldNames = {"index"};
        final int[] sortOrders = {1};
        realm.c();
        final TableQuery tableQuery = query.c;
        final OsKeyPathMapping keyPathMapping = realm.n.e;
        final String descriptor = TableQuery.a(fieldNames, sortOrders);
        tableQuery.nativeRawDescriptor(tableQuery.f, descriptor, keyPathMapping != null ? keyPathMapping.e : 0L);
        return query.d();
    }

    public final void loadEntries() {
        this.entries.i(this.queryEntries());
    }

    public final void saveEntry(final String s, final int n) {
        this.getRealm().a();
        final GratitudeEntry gratitudeEntry = (GratitudeEntry)r_2.j(this.queryEntries(),n);
        if (gratitudeEntry != null) {
            gratitudeEntry.setText(s);
        }
        else {
            // create a new entry for the current date
            final String formatted = s8.c_2.b("yyyyMMdd").a(this.currentDate);
            final c0_2 realm2 = this.getRealm();
            realm2.c();
            final l_2 mediator = realm2.g.j_4;
            if (mediator.m(GratitudeEntry.class)) {
                throw new IllegalArgumentException(android.support.v4.media.a_2.a("This class is marked embedded. Use `createEmbeddedObject(class, parent, property)` instead:  ")
                        .append(mediator.h(GratitudeEntry.class)).toString());
            }
            final List<String> excludeFields = Collections.emptyList();
            final Table table = realm2.n.g(GratitudeEntry.class);
            if (OsObjectStore.a(realm2.i, realm2.g.j_4.h(GratitudeEntry.class)) != null) {
                throw new RealmException(String.format(Locale.US,
                        "'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", table.c()));
            }
            final l_2 proxyMediator = realm2.g.j_4;
            final UncheckedRow row = OsObject.create(table);
            final u0_2 schema = realm2.n;
            schema.a();
            final o0_2 createObject = proxyMediator.n(GratitudeEntry.class, realm2, row, schema.g.a(GratitudeEntry.class), true, excludeFields);
            final GratitudeEntry newEntry = (GratitudeEntry)createObject;
            newEntry.setCreatedDate(formatted);
            newEntry.setIndex(n);
            newEntry.setText(s);
        }
        this.getRealm().e();
    }
}
