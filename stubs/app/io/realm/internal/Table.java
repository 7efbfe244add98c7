// Stand-in for Realm's io.realm.internal.Table (native on Android): typed columns and rows; it keeps data in memory.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Columns and rows of one class. A row is a {@link Row} that keeps its values; links hold the
 * target Row itself, so deleting a row can detach every link to it. The generated proxies still
 * talk in row indexes and "native pointers", which here are ids in {@link #POINTERS}.
 */
public class Table {

    public static final long NO_MATCH = -1;
    static final long NO_PRIMARY_KEY = -2;
    static final List<Object> POINTERS = new ArrayList<>();

    static class Column {
        String name;
        RealmFieldType type;
        boolean nullable;
        boolean indexed;
        Table target;
    }

    final SharedRealm sharedRealm;
    final String name;
    final long nativePtr;
    List<Column> columns = new ArrayList<>();
    ArrayList<Row> rows = new ArrayList<>();
    long primaryKey = NO_PRIMARY_KEY;
    long version;

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.nativePtr = register(this);
    }

    static long register(Object o) {
        synchronized (POINTERS) {
            POINTERS.add(o);
            return POINTERS.size();
        }
    }

    static Object pointer(long ptr) {
        synchronized (POINTERS) {
            return POINTERS.get((int) ptr - 1);
        }
    }

    // ---- schema ----

    public long addColumn(RealmFieldType type, String name, boolean nullable) {
        Column c = new Column();
        c.name = name;
        c.type = type;
        c.nullable = nullable;
        columns.add(c);
        for (Row row : rows) {
            row.grow(this, columns.size() - 1);
        }
        changed();
        return columns.size() - 1;
    }

    public long addColumnLink(RealmFieldType type, String name, Table target) {
        long index = addColumn(type, name, true);
        columns.get((int) index).target = target;
        return index;
    }

    public void removeColumn(long index) {
        columns.remove((int) index);
        for (Row row : rows) {
            row.shrink((int) index);
        }
        if (primaryKey == index) {
            primaryKey = NO_PRIMARY_KEY;
        } else if (primaryKey > index) {
            primaryKey--;
        }
        changed();
    }

    /** An empty name removes the primary key. */
    public void setPrimaryKey(String field) {
        primaryKey = field == null || field.isEmpty() ? NO_PRIMARY_KEY : getColumnIndex(field);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public boolean hasPrimaryKey() {
        return primaryKey >= 0;
    }

    public long getColumnIndex(String field) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(field)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public void addSearchIndex(long column) {
        // This only sets a flag: findFirst still scans every row. Realm instead builds a search
        // index in its native core.
        columns.get((int) column).indexed = true;
    }

    public boolean hasSearchIndex(long column) {
        return columns.get((int) column).indexed;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long column) {
        return columns.get((int) column).name;
    }

    public RealmFieldType getColumnType(long column) {
        return columns.get((int) column).type;
    }

    public boolean isColumnNullable(long column) {
        return columns.get((int) column).nullable;
    }

    public Table getLinkTarget(long column) {
        return columns.get((int) column).target;
    }

    /** Same column names and types in the same order. */
    public boolean hasSameSchema(Table other) {
        if (other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column a = columns.get(i);
            Column b = other.columns.get(i);
            if (!a.name.equals(b.name) || a.type != b.type) {
                return false;
            }
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    public long getVersion() {
        return version;
    }

    // ---- rows ----

    public long size() {
        return rows.size();
    }

    public Row getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    public Row getUncheckedRowByPointer(long index) {
        // Here the argument is a row index, the same one getUncheckedRow takes. Realm's method
        // takes a native row pointer instead.
        return getUncheckedRow(index);
    }

    public long addEmptyRow() {
        sharedRealm.checkInTransaction();
        rows.add(new Row(this, rows.size()));
        changed();
        return rows.size() - 1;
    }

    /** With validation a second row with the same key is refused. */
    public long addEmptyRowWithPrimaryKey(Object value, boolean validation) {
        if (validation && findFirst(primaryKey, value) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(value);
        }
        long index = addEmptyRow();
        rows.get((int) index).v[(int) primaryKey] = value instanceof Integer ? Long.valueOf((Integer) value) : value;
        return index;
    }

    public long addEmptyRowWithPrimaryKey(Object value) {
        return addEmptyRowWithPrimaryKey(value, true);
    }

    /** Removes the row; links to it are cleared and it drops out of every list. */
    public void moveLastOver(long index) {
        sharedRealm.checkInTransaction();
        // Unlike Realm, whose moveLastOver fills the freed slot with the last row so that only the
        // last row's index changes, this stub removes the row and shifts every later row down one,
        // renumbering each. For example, with five rows, removing index 1 here makes rows 2 to 4
        // become 1 to 3, where Realm would give the old row 4 the index 1.
        Row gone = rows.remove((int) index);
        for (int i = (int) index; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
        gone.detach();
        for (Table t : sharedRealm.tables.values()) {
            t.unlink(gone);
        }
        changed();
    }

    public void clear() {
        while (!rows.isEmpty()) {
            moveLastOver(rows.size() - 1);
        }
    }

    private void unlink(Row gone) {
        for (int c = 0; c < columns.size(); c++) {
            if (columns.get(c).target != gone.table) {
                continue;
            }
            for (Row row : rows) {
                Object value = row.v[c];
                if (value == gone) {
                    row.v[c] = null;
                    changed();
                } else if (value instanceof LinkView && ((LinkView) value).rows.removeIf(r -> r == gone)) {
                    changed();
                }
            }
        }
    }

    long findFirst(long column, Object value) {
        for (Row row : rows) {
            Object v = row.v[(int) column];
            if (value == null ? v == null : value.equals(v)) {
                return row.index;
            }
        }
        return NO_MATCH;
    }

    public long findFirstString(long column, String value) {
        return findFirst(column, value);
    }

    public long findFirstNull(long column) {
        return findFirst(column, null);
    }

    void changed() {
        version++;
        sharedRealm.version++;
    }

    void set(long column, long row, Object value) {
        sharedRealm.checkInTransaction();
        Column c = columns.get((int) column);
        if (value == null && !c.nullable) {
            throw new IllegalArgumentException("Trying to set a non-nullable field '" + c.name + "' to null.");
        }
        Object[] v = rows.get((int) row).v;
        if (column == primaryKey && (value == null ? v[(int) column] != null : !value.equals(v[(int) column]))
                && findFirst(column, value) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(value);
        }
        v[(int) column] = value;
        changed();
    }

    // Setters used while a proxy is under construction; isDefault makes no difference here.

    public void setString(long column, long row, String value, boolean isDefault) {
        set(column, row, value);
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    public void setFloat(long column, long row, float value, boolean isDefault) {
        set(column, row, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        set(column, row, value);
    }

    public void setDate(long column, long row, Date value, boolean isDefault) {
        set(column, row, new Date(value.getTime()));
    }

    public void setNull(long column, long row, boolean isDefault) {
        set(column, row, null);
    }

    public void setLink(long column, long row, long target, boolean isDefault) {
        set(column, row, getLinkTarget(column).rows.get((int) target));
    }

    // ---- the generated code's "native" calls ----

    static Table of(long ptr) {
        return (Table) pointer(ptr);
    }

    public static long nativeAddEmptyRow(long ptr, long count) {
        Table t = of(ptr);
        long first = t.rows.size();
        for (long i = 0; i < count; i++) {
            t.addEmptyRow();
        }
        return first;
    }

    public static long nativeFindFirstString(long ptr, long column, String value) {
        return of(ptr).findFirst(column, value);
    }

    public static long nativeFindFirstNull(long ptr, long column) {
        return of(ptr).findFirst(column, null);
    }

    public static void nativeSetString(long ptr, long column, long row, String value, boolean isDefault) {
        of(ptr).set(column, row, value);
    }

    public static void nativeSetLong(long ptr, long column, long row, long value, boolean isDefault) {
        of(ptr).set(column, row, value);
    }

    public static void nativeSetBoolean(long ptr, long column, long row, boolean value, boolean isDefault) {
        of(ptr).set(column, row, value);
    }

    public static void nativeSetFloat(long ptr, long column, long row, float value, boolean isDefault) {
        of(ptr).set(column, row, value);
    }

    public static void nativeSetTimestamp(long ptr, long column, long row, long millis, boolean isDefault) {
        of(ptr).set(column, row, new Date(millis));
    }

    public static void nativeSetNull(long ptr, long column, long row, boolean isDefault) {
        of(ptr).set(column, row, null);
    }

    public static void nativeSetLink(long ptr, long column, long row, long target, boolean isDefault) {
        of(ptr).setLink(column, row, target, isDefault);
    }

    public static void nativeNullifyLink(long ptr, long column, long row) {
        of(ptr).set(column, row, null);
    }

    public static long nativeGetLinkView(long ptr, long column, long row) {
        return of(ptr).getUncheckedRow(row).getLinkList(column).nativePtr;
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmException("Value already exists: " + value);
    }
}
