// Stand-in for Realm's io.realm.RealmResults: the live result of a query, evaluated in memory.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Matches are worked out again whenever the database changed since the last look, so the list
 * follows commits as Realm's does. Iterators walk the matches of the moment they were made.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final Predicate<Row> predicate;
    private final Comparator<Row> order;
    private final long distinct;
    private boolean loaded = true;
    private List<Row> rows;
    private long version = -1;
    private long notifiedVersion;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();

    RealmResults(BaseRealm realm, Class<E> clazz, Table table, Predicate<Row> predicate, Comparator<Row> order, long distinct) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
        this.predicate = predicate;
        this.order = order;
        this.distinct = distinct;
    }

    /** Like an async query: empty until the Looper runs, which then tells the listeners. */
    void loadAsync() {
        if (realm.state.handler == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async queries need a Handler to send results of your query");
        }
        loaded = false;
        realm.state.handler.post(() -> {
            loaded = true;
            if (!realm.isClosed()) {
                notifiedVersion = realm.sharedRealm.getVersion();
                for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                    listener.onChange(this);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    private List<Row> rows() {
        realm.checkIfValid();
        if (!loaded) {
            return new ArrayList<>();
        }
        if (version != realm.sharedRealm.getVersion()) {
            version = realm.sharedRealm.getVersion();
            rows = new ArrayList<>();
            for (long i = 0; i < table.size(); i++) {
                Row row = table.getUncheckedRow(i);
                if (predicate.test(row)) {
                    rows.add(row);
                }
            }
            if (order != null) {
                rows.sort(order);
            }
            if (distinct != Table.NO_MATCH) {
                Set<Object> seen = new HashSet<>();
                rows.removeIf(row -> !seen.add(row.getValue(distinct)));
            }
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        final Iterator<Row> matches = new ArrayList<>(rows()).iterator();
        return new Iterator<E>() {
            @Override
            public boolean hasNext() {
                return matches.hasNext();
            }

            @Override
            public E next() {
                return realm.get(clazz, matches.next());
            }
        };
    }

    public E first() {
        if (rows().isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E last() {
        if (rows().isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(rows.size() - 1);
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    /** Deletes every matching object; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        List<Row> matches = new ArrayList<>(rows());
        for (Row row : matches) {
            if (row.isAttached()) {
                table.moveLastOver(row.getIndex());
            }
        }
        return !matches.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        // A null listener is stored here and fails only when it is notified; Realm rejects it at
        // once with IllegalArgumentException.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        notifiedVersion = realm.sharedRealm.getVersion();
        realm.observe(this);
    }

    public void removeChangeListeners() {
        listeners.clear();
    }

    void notifyChangeListeners() {
        if (!listeners.isEmpty() && notifiedVersion != realm.sharedRealm.getVersion()) {
            notifiedVersion = realm.sharedRealm.getVersion();
            for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                listener.onChange(this);
            }
        }
    }
}
