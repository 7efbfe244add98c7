// Stand-in for Realm's io.realm.internal.ColumnInfo: the column indexes of one model class.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the generated XColumnInfo classes. Their constructors look up each field's column; the
 * copy-from methods they override are never called here, because column info is worked out again
 * from the tables whenever the schema changes.
 */
public abstract class ColumnInfo implements Cloneable {

    private Map<String, Long> indicesMap;

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }

    protected final void setIndicesMap(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == Table.NO_MATCH) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    public void copyColumnInfoFrom(ColumnInfo other) {
    }

    public ColumnInfo copy() {
        try {
            ColumnInfo copy = (ColumnInfo) super.clone();
            copy.indicesMap = new HashMap<>(indicesMap);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    // The names the obfuscated subclasses use.

    public void a(ColumnInfo other) {
    }

    public void copyFrom(ColumnInfo other) {
    }

    public ColumnInfo b() {
        return copy();
    }

    // The no-argument copy names some generated subclasses override next to copy() or b().

    public ColumnInfo copyColumnInfo() {
        return copy();
    }

    public ColumnInfo createCopy() {
        return copy();
    }

    public ColumnInfo copyBase() {
        return copy();
    }

    public ColumnInfo duplicate() {
        return copy();
    }

    public ColumnInfo getBaseColumnInfo() {
        return copy();
    }

    public ColumnInfo copyAsBase() {
        return copy();
    }
}
