// Stand-in name: the proxies' column info classes extend Realm's io.realm.internal.ColumnInfo (stubs/app/io/realm) under this name.
package unnamed;

import io.realm.internal.ColumnInfo;

/**
 * The generated subclasses override the copy methods under these names; see ColumnInfo for why
 * nothing calls the copy-from ones.
 */
public abstract class ColumnInfoBase extends ColumnInfo {

    public void copyColumnInfoFrom(ColumnInfoBase other) {
    }

    public void copyFrom(ColumnInfoBase other) {
    }

    public void a(ColumnInfoBase other) {
    }

    public void copy(ColumnInfoBase other) {
    }

    public void copyColumnInfo(ColumnInfoBase other) {
    }

    public void copyColumnMapFrom(ColumnInfoBase other) {
    }

    @Override
    public ColumnInfoBase copy() {
        return (ColumnInfoBase) super.copy();
    }

    @Override
    public ColumnInfoBase b() {
        return copy();
    }

    public ColumnInfoBase copyColumnInfo() {
        return copy();
    }

    public ColumnInfoBase createCopy() {
        return copy();
    }

    public ColumnInfoBase copyBase() {
        return copy();
    }

    public ColumnInfoBase duplicate() {
        return copy();
    }

    public ColumnInfoBase getBaseColumnInfo() {
        return copy();
    }

    public ColumnInfoBase copyAsBase() {
        return copy();
    }
}
