// Stand-in for Realm's io.realm.internal.Row / UncheckedRow (native on Android): one table row; it keeps data in memory.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Arrays;
import java.util.Date;

/** The stored row itself: its values, in column order, and its current index. */
public class Row {

    public static final Row EMPTY_ROW = new Row(null, -1);

    final Table table;
    long index;
    Object[] v;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
        this.v = new Object[table == null ? 0 : table.columns.size()];
        for (int c = 0; c < v.length; c++) {
            init(c);
        }
    }

    /** Non-nullable columns start at 0, "", false. */
    private void init(int c) {
        Table.Column column = table.columns.get(c);
        RealmFieldType type = column.type;
        v[c] = column.nullable ? null : type == RealmFieldType.STRING ? "" : type == RealmFieldType.INTEGER ? (Object) 0L
                : type == RealmFieldType.BOOLEAN ? (Object) false : type == RealmFieldType.FLOAT ? (Object) 0f
                : type == RealmFieldType.DATE ? new Date(0) : null;
    }

    void grow(Table t, int c) {
        v = Arrays.copyOf(v, t.columns.size());
        init(c);
    }

    void shrink(int c) {
        Object[] n = new Object[v.length - 1];
        System.arraycopy(v, 0, n, 0, c);
        System.arraycopy(v, c + 1, n, c, n.length - c);
        v = n;
    }

    void detach() {
        index = -1;
    }

    public boolean isAttached() {
        return index >= 0;
    }

    public long getIndex() {
        return index;
    }

    public Table getTable() {
        return table;
    }

    /** The stored value: Long, String, Boolean, Float, Date, the linked Row, a LinkView or null. */
    public Object getValue(long column) {
        return get(column);
    }

    private Object get(long column) {
        if (!isAttached()) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return v[(int) column];
    }

    public String getString(long column) {
        return (String) get(column);
    }

    public long getLong(long column) {
        return (Long) get(column);
    }

    public boolean getBoolean(long column) {
        return (Boolean) get(column);
    }

    public float getFloat(long column) {
        return (Float) get(column);
    }

    public Date getDate(long column) {
        Date d = (Date) get(column);
        return d == null ? null : new Date(d.getTime());
    }

    public boolean isNull(long column) {
        return get(column) == null;
    }

    public boolean isNullLink(long column) {
        return get(column) == null;
    }

    public long getLink(long column) {
        return ((Row) get(column)).index;
    }

    /** The list cell is made on first use, so a row always has one. */
    public LinkView getLinkList(long column) {
        Object list = get(column);
        if (list == null) {
            list = new LinkView(table, table.getLinkTarget(column));
            v[(int) column] = list;
        }
        return (LinkView) list;
    }

    public void setString(long column, String value) {
        table.set(column, index, value);
    }

    public void setLong(long column, long value) {
        table.set(column, index, value);
    }

    public void setBoolean(long column, boolean value) {
        table.set(column, index, value);
    }

    public void setFloat(long column, float value) {
        table.set(column, index, value);
    }

    public void setDate(long column, Date value) {
        // A null date fails here with a NullPointerException from getTime; Realm rejects it with
        // IllegalArgumentException.
        table.set(column, index, new Date(value.getTime()));
    }

    public void setNull(long column) {
        table.set(column, index, null);
    }

    public void setLink(long column, long target) {
        table.setLink(column, index, target, false);
    }

    public void nullifyLink(long column) {
        table.set(column, index, null);
    }
}
