// Stand-in for Realm's io.realm.RealmQuery: conditions on a class's table, evaluated in memory.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Comparator;
import java.util.function.Predicate;

/** Conditions are and-ed; or() closes the current run of them, so "a, b, or, c" means (a and b) or c. */
public class RealmQuery<E extends RealmModel> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private Predicate<Row> done;
    private Predicate<Row> term = row -> true;

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.schema.getTable(clazz);
    }

    private Predicate<Row> predicate() {
        Predicate<Row> d = done;
        Predicate<Row> t = term;
        return d == null ? t : row -> d.test(row) || t.test(row);
    }

    private RealmQuery<E> add(Predicate<Row> condition) {
        Predicate<Row> t = term;
        term = row -> t.test(row) && condition.test(row);
        return this;
    }

    /** The field may be a path through links ("author.userId"); through a list any element may match. */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        String[] names = fieldName.split("\\.");
        long[] columns = new long[names.length];
        Table t = table;
        for (int i = 0; i < names.length; i++) {
            if (t == null || (columns[i] = t.getColumnIndex(names[i])) == Table.NO_MATCH) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in '" + fieldName + "'.");
            }
            t = t.getLinkTarget(columns[i]);
        }
        return add(row -> matches(row, columns, 0, test));
    }

    private static boolean matches(Row row, long[] columns, int i, Predicate<Object> test) {
        Object value = row.getValue(columns[i]);
        if (i == columns.length - 1) {
            return test.test(value);
        }
        if (value instanceof Row) {
            return matches((Row) value, columns, i + 1, test);
        }
        if (value instanceof LinkView) {
            LinkView list = (LinkView) value;
            for (long pos = 0; pos < list.size(); pos++) {
                if (matches(list.getUncheckedRow(pos), columns, i + 1, test)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object stored(Object value) {
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Object v = stored(value);
        // A value of a type the field does not store just fails to match here; Realm throws
        // IllegalArgumentException on the type mismatch.
        return add(fieldName, x -> v == null ? x == null : v.equals(x));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        Object v = stored(value);
        // With a mismatched type every row matches here, where Realm throws
        // IllegalArgumentException.
        return add(fieldName, x -> v == null ? x != null : !v.equals(x));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        // A field that is not a String makes every row fail here, instead of raising Realm's
        // type-mismatch IllegalArgumentException.
        return add(fieldName, x -> x instanceof String && ((String) x).contains(value));
    }

    public RealmQuery<E> or() {
        Predicate<Row> d = predicate();
        done = d;
        term = row -> true;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, predicate(), null, Table.NO_MATCH);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, predicate(), order(table, fieldName, sortOrder), Table.NO_MATCH);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    /** The results start empty for the caller; its listeners hear when they are ready. */
    public RealmResults<E> findAllSortedAsync(String fieldName) {
        RealmResults<E> results = findAllSorted(fieldName);
        results.loadAsync();
        return results;
    }

    /** One object per value of the field, the first in table order. */
    public RealmResults<E> distinct(String fieldName) {
        realm.checkIfValid();
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        return new RealmResults<>(realm, clazz, table, predicate(), null, column);
    }

    public E findFirst() {
        realm.checkIfValid();
        Predicate<Row> p = predicate();
        for (long i = 0; i < table.size(); i++) {
            Row row = table.getUncheckedRow(i);
            if (p.test(row)) {
                return realm.get(clazz, row);
            }
        }
        return null;
    }

    public long count() {
        return findAll().size();
    }

    /** Nulls sort first in ascending order. */
    @SuppressWarnings("unchecked")
    static Comparator<Row> order(Table table, String fieldName, Sort sortOrder) {
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        Comparator<Row> order = Comparator.comparing(row -> (Comparable<Object>) row.getValue(column),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return sortOrder == Sort.DESCENDING ? order.reversed() : order;
    }
}
