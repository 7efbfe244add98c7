// Stand-in for Realm's io.realm.internal.LinkView (native on Android): an ordered list of rows of a target table; it keeps data in memory.
package io.realm.internal;

import java.util.ArrayList;

/** The rows of one list field of one row. Callers speak in row indexes of the target table. */
public class LinkView {

    final Table owner;
    final Table target;
    final long nativePtr;
    ArrayList<Row> rows = new ArrayList<>();

    LinkView(Table owner, Table target) {
        this.owner = owner;
        this.target = target;
        this.nativePtr = Table.register(this);
    }

    public Table getTargetTable() {
        return target;
    }

    public long size() {
        return rows.size();
    }

    public Row getUncheckedRow(long pos) {
        return rows.get((int) pos);
    }

    private void change() {
        owner.sharedRealm.checkInTransaction();
        owner.changed();
    }

    private Row row(long targetRow) {
        change();
        return target.rows.get((int) targetRow);
    }

    public void add(long targetRow) {
        rows.add(row(targetRow));
    }

    public void insert(long pos, long targetRow) {
        rows.add((int) pos, row(targetRow));
    }

    public void set(long pos, long targetRow) {
        rows.set((int) pos, row(targetRow));
    }

    public void remove(long pos) {
        change();
        rows.remove((int) pos);
    }

    public void clear() {
        change();
        rows.clear();
    }

    public static void nativeAdd(long ptr, long targetRow) {
        ((LinkView) Table.pointer(ptr)).add(targetRow);
    }

    public static void nativeClear(long ptr) {
        ((LinkView) Table.pointer(ptr)).clear();
    }
}
