/*
 * Backs Icon objects stored in a Realm table named class_Icon, which has a string primary-key
 * column prefix and a string column suffix. Static methods create or check the table and schema
 * (initTable, createObjectSchema, validateTable). Other static methods move plain Icon objects
 * into the table, either as managed proxies (copyOrUpdate, copy, update) or straight into native
 * rows (insert, insertOrUpdate, insertAll), and createDetachedCopy goes the other way. Each proxy
 * instance takes its Realm, row and column indices from BaseRealm.objectContext when it is built,
 * so that context must hold the right row first, as copyOrUpdate arranges. The caches passed
 * between calls map source objects to results, so an object met twice is handled once.
 */
package io.realm;

import com.torvevan.locations.model.realm.Icon;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import unnamed.IconRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import unnamed.QueryResultTracker;
import io.realm.internal.Row;

/**
 * Managed Icon: its getters and setters read and write the bound row rather than the fields
 * inherited from Icon.
 */
public class IconRealmProxy extends Icon
        implements RealmObjectProxy, IconRealmProxyInterface {

    /**
     * Holds the column indices of prefix and suffix for one table, so the accessors use a stored
     * index instead of looking a column up by name on each call.
     */
    static final class IconColumnInfo extends ColumnInfo implements Cloneable {

        public long prefixIndex;
        public long suffixIndex;

        @Override
        public ColumnInfo copy() {
            return copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyColumnInfo();
        }

        /**
         * Resolves each field's index by name with getValidColumnIndex and records it twice: in
         * its field and in a two-entry name map handed to setIndicesMap.
         */
        IconColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<>(2);
            this.prefixIndex = getValidColumnIndex(path, table, "Icon", "prefix");
            indicesMap.put("prefix", this.prefixIndex);

            this.suffixIndex = getValidColumnIndex(path, table, "Icon", "suffix");
            indicesMap.put("suffix", this.suffixIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * The cast is unchecked, so other must be an IconColumnInfo or a ClassCastException is
         * thrown.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final IconColumnInfo src = (IconColumnInfo) other;
            this.prefixIndex = src.prefixIndex;
            this.suffixIndex = src.suffixIndex;

            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Narrows ColumnInfo.copy to this type; copy() and clone() both end up here.
         */
        public final IconColumnInfo copyColumnInfo() {
            return (IconColumnInfo) super.copy();
        }
    }
    /**
     * Both columnInfo and proxyState stay null until initialize runs on first use.
     */
    private IconColumnInfo columnInfo;
    private QueryResultTracker<Icon> proxyState;
    /**
     * Unmodifiable list of the persisted field names, in the same order initTable adds the
     * columns.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<>();
        names.add("prefix");
        names.add("suffix");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Binds the proxy right away to whatever row the object context holds at construction time,
     * then calls release on the tracker; callers must set the context before calling new.
     */
    IconRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names out of the
     * current object context into a new tracker; proxyState and columnInfo are meaningless until
     * this has run.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext
                .get();
        columnInfo = (IconColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<Icon>(Icon.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setDeferred(context.getAcceptDefaultValue());
        proxyState.setFieldNames(context.getExcludeFields());
    }

    /**
     * The Realm's validity is checked before the bound row is read at the stored prefix column
     * index.
     */
    @Override
    public String realmGet$prefix() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.prefixIndex);
    }

    /**
     * prefix is the primary key. When the tracker is not active, the call checks the Realm and
     * then always throws a RealmException. When it is active, the value is ignored, so the key
     * written at row creation in copy stays.
     */
    @Override
    public void realmSet$prefix(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'prefix' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$suffix() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.suffixIndex);
    }

    /**
     * Active tracker: the value is written only when isDeferred holds, through the table by row
     * index with a trailing true flag, and is otherwise dropped. Inactive tracker: the Realm is
     * checked, then null clears the cell and any other string is stored in the row.
     */
    @Override
    public void realmSet$suffix(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.suffixIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.suffixIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            if (value == null) {
                proxyState.getTableView().setNull(columnInfo.suffixIndex);
                return;
            }
            proxyState.getTableView().setString(columnInfo.suffixIndex, value);
        }
    }

    /**
     * Returns the existing Icon schema unchanged if there is one. Otherwise it creates it with two
     * string properties, where prefix gets true for the two flags that suffix has false.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Icon")) {
            realmObjectSchema = realmSchema.create("Icon");
            realmObjectSchema.add(new Property("prefix", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("suffix", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("Icon");
        }
        return realmObjectSchema;
    }

    /**
     * Creates class_Icon only when it is absent, with two nullable string columns, a search index
     * on prefix and prefix as primary key. An existing table is returned as is without any check;
     * validateTable does the checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Icon")) {
            table = sharedRealm.getTable("class_Icon");
            table.addColumn(RealmFieldType.STRING, "prefix", true);
            table.addColumn(RealmFieldType.STRING, "suffix", true);
            table.addSearchIndex(table.getColumnIndex("prefix"));
            table.setPrimaryKey("prefix");
        } else {
            table = sharedRealm.getTable("class_Icon");
        }
        return table;
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch, in this order: table missing,
     * fewer than 2 columns, more than 2 unless allowExtraColumns (then only a debug log), no
     * primary key, primary key not on prefix, prefix missing, not string, not nullable or not
     * indexed, then suffix missing, not string or not nullable. Example: a table with 3 columns
     * and allowExtraColumns true passes the count check and goes on to the field checks.
     */
    public static IconColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_Icon")) {
            Table table = sharedRealm.getTable("class_Icon");
            final long columnCount = table.getColumnCount();
            if (columnCount != 2) {
                if (columnCount < 2) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            // Maps every column name to its type, extra columns included, so the presence and type
            // checks below work by name, not by position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the primary-key checks because they compare the key column against
            // prefixIndex.
            final IconColumnInfo columnInfo = new IconColumnInfo(sharedRealm.getPath(), table);

            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'prefix' in existing Realm file. @PrimaryKey was added.");
            }
            // Compares column indices. For example, if the key sits on column 1 while prefix
            // resolved to column 0, the message names column 1's field as the old key.
            if (table.getPrimaryKey() != columnInfo.prefixIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field prefix");
            }
            if (!columnTypes.containsKey("prefix")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prefix' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("prefix") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prefix' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.prefixIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'prefix' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("prefix"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'prefix' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("suffix")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'suffix' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("suffix") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'suffix' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.suffixIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'suffix' is required. Either set @Required to field 'suffix' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Icon' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_Icon";
    }

    /**
     * Returns the object itself when it is already managed by a Realm with the same path, and
     * rejects one managed on another thread. With update true, the row whose prefix equals the
     * object's is wrapped in a new proxy and gets suffix overwritten by update; a null prefix
     * matches a null-key row. If no row matches, it falls back to copy, which creates the row.
     */
    public static Icon copyOrUpdate(Realm realm, Icon object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Icon) cachedRealmObject;
        }
        Icon realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Icon.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            final String value = ((IconRealmProxyInterface) object).realmGet$prefix();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context must hold this row while the proxy constructor runs, because the
                    // constructor reads it; the finally clears it even if construction throws, so
                    // no stale row reaches a later proxy.
                    threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Icon.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.IconRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's prefix and records it in the cache before copying
     * fields. suffix is then copied through the managed setter; a repeat source returns the cached
     * proxy instead of adding a second row.
     */
    public static Icon copy(Realm realm, Icon newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Icon) cachedRealmObject;
        } else {
            Icon realmObject = realm.createObjectInternal(Icon.class, ((IconRealmProxyInterface) newObject).realmGet$prefix(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            Icon realmObjectSource = newObject;
            Icon realmObjectCopy = realmObject;

            ((IconRealmProxyInterface) realmObjectCopy).realmSet$suffix(((IconRealmProxyInterface) realmObjectSource).realmGet$suffix());
            return realmObject;
        }
    }

    /**
     * Writes through native table calls without building a proxy and returns the row index. A
     * managed object from the same Realm path just returns its current row index. An existing row
     * with the same prefix, including a null key, makes throwDuplicatePrimaryKeyException run. A
     * null suffix leaves the new row's cell untouched.
     */
    public static long insert(Realm realm, Icon object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Icon.class);
        long tableNativePtr = table.getNativeTablePointer();
        IconColumnInfo columnInfo = (IconColumnInfo) realm.schema.getColumnInfo(Icon.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((IconRealmProxyInterface) object).realmGet$prefix();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$suffix = ((IconRealmProxyInterface)object).realmGet$suffix();
        if (realmGet$suffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suffixIndex, rowIndex, realmGet$suffix, false);
        }
        return rowIndex;
    }

    /**
     * Like insert, but an existing row with the same prefix is reused instead of rejected. A null
     * suffix is written as null, so an earlier value is cleared.
     */
    public static long insertOrUpdate(Realm realm, Icon object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Icon.class);
        long tableNativePtr = table.getNativeTablePointer();
        IconColumnInfo columnInfo = (IconColumnInfo) realm.schema.getColumnInfo(Icon.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((IconRealmProxyInterface) object).realmGet$prefix();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$suffix = ((IconRealmProxyInterface)object).realmGet$suffix();
        if (realmGet$suffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suffixIndex, rowIndex, realmGet$suffix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suffixIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object logic as insertOrUpdate, with the table, pointer, column info
     * and key index fetched once for the whole batch. Objects already in the cache are skipped, so
     * an object repeated in the iterator is written once. Every element must be an Icon, or the
     * cast throws.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Icon.class);
        long tableNativePtr = table.getNativeTablePointer();
        IconColumnInfo columnInfo = (IconColumnInfo) realm.schema.getColumnInfo(Icon.class);
        long pkColumnIndex = table.getPrimaryKey();
        Icon object = null;
        while (objects.hasNext()) {
            object = (Icon) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                } else {
                    String primaryKeyValue = ((IconRealmProxyInterface) object).realmGet$prefix();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$suffix = ((IconRealmProxyInterface)object).realmGet$suffix();
                    if (realmGet$suffix != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.suffixIndex, rowIndex, realmGet$suffix, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.suffixIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged Icon copy and returns null past maxDepth or for null input. The cache
     * keeps the shallowest depth at which each object was copied: reaching a cached entry at the
     * same or a deeper depth returns it as is, while reaching it shallower lowers minDepth and
     * copies the fields again. Example: first copied at depth 2, then met at depth 1; 1 < 2, so
     * minDepth becomes 1 and both fields are rewritten.
     */
    public static Icon createDetachedCopy(Icon realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedEntry = cache.get(realmObject);
        Icon unmanagedObject;
        if (cachedEntry != null) {
            if (currentDepth >= cachedEntry.minDepth) {
                return (Icon) cachedEntry.object;
            }
            unmanagedObject = (Icon) cachedEntry.object;
            cachedEntry.minDepth = currentDepth;
        } else {
            unmanagedObject = new Icon();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((IconRealmProxyInterface) unmanagedObject).realmSet$prefix(((IconRealmProxyInterface) realmObject).realmGet$prefix());
        ((IconRealmProxyInterface) unmanagedObject).realmSet$suffix(((IconRealmProxyInterface) realmObject).realmGet$suffix());
        return unmanagedObject;
    }

    /**
     * Overwrites only suffix, because copyOrUpdate found this row by the same prefix, so the key
     * already matches.
     */
    static Icon update(Realm realm, Icon realmObject, Icon newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((IconRealmProxyInterface) realmObject).realmSet$suffix(((IconRealmProxyInterface) newObject).realmGet$suffix());
        return realmObject;
    }

    /**
     * Returns "Invalid object" before any getter could reach the Realm check. Otherwise it gives,
     * for example, Icon = [{prefix:a},{suffix:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Icon = [");
        stringBuilder.append("{prefix:");
        stringBuilder.append(realmGet$prefix() != null ? realmGet$prefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suffix:");
        stringBuilder.append(realmGet$suffix() != null ? realmGet$suffix() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index), not the field values, so
     * two proxies for one row hash alike, matching equals. The 64-bit index is folded to 32 bits
     * by XOR of its halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for two IconRealmProxy instances bound to the same Realm path, table name and row
     * index. A plain Icon with the same values never equals a proxy, because the getClass check
     * fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IconRealmProxy aIcon = (IconRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aIcon.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aIcon.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aIcon.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
