/*
 * Binds Favourite objects to rows of the "class_Favourite" table, whose only column is the
 * nullable, indexed string primary key favouriteId. Static methods build the schema and table,
 * check an existing file against that layout, and return the column indices used later. Other
 * static methods copy or insert plain objects, using favouriteId to find a matching row. A proxy
 * instance reads its realm, row and column indices from BaseRealm.objectContext when first used,
 * so callers must fill that context before construction and clear it afterwards, as copyOrUpdate
 * does.
 */
package io.realm;

import com.torvevan.api.torvevan.response.user.Favourite;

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
import unnamed.FavouriteRealmProxyInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * 收藏
 *
 */

public class FavouriteRealmProxy extends Favourite
    implements RealmObjectProxy, FavouriteRealmProxyInterface {

    /**
     * Holds the table's column index for favouriteId, so the getter reads the row by position
     * instead of looking up the name on each call.
     */
    static final class FavouriteColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column position of favouriteId in the table; the getter and validateTable compare and
         * read through it.
         */
        public long favouriteIdIndex;

        /**
         * Returns a FavouriteColumnInfo through copy(), so callers of the base method still get
         * this subclass.
         */
        @Override
        public ColumnInfo copyBase() {
            return copy();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Resolves the favouriteId column of the given table through getValidColumnIndex and
         * records it under its name in a one-entry map.
         */
        FavouriteColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.favouriteIdIndex = getValidColumnIndex(path, table, "Favourite", "favouriteId");
            indicesMap.put("favouriteId", favouriteIdIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's index and map with those of src; src must be a
         * FavouriteColumnInfo or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final FavouriteColumnInfo src1 = (FavouriteColumnInfo) src;
            favouriteIdIndex = src1.favouriteIdIndex;

            setIndicesMap(src1.getIndicesMap());
        }

        public final FavouriteColumnInfo copy() {
            return (FavouriteColumnInfo) super.copyBase();
        }
    }
    /**
     * Column indices taken from the object context on first use; every row read goes through
     * favouriteIdIndex.
     */
    private FavouriteColumnInfo columnInfo;
    /**
     * Carries this proxy's realm and row; it stays null until initialize() runs, which each
     * accessor checks first.
     */
    private QueryResultTracker<Favourite> proxyState;
    /**
     * Names of the managed fields, fixed once in the static block and wrapped so it cannot be
     * changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("favouriteId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Fills the fields from the current object context, so a caller must set that context before
     * `new` and clear it after.
     */
    FavouriteRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Copies realm, row, excluded fields and the default-value flag from the thread's object
     * context into a new tracker; if the context holds no row, later reads use whatever
     * getTableView() returns.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (FavouriteColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<Favourite>(Favourite.class,this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Checks that the call is on the realm's own thread before reading the string at
     * favouriteIdIndex from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$favouriteId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkThread();

        return (String) proxyState.getTableView().getString(columnInfo.favouriteIdIndex);
    }

    /**
     * When isActive() returns false it checks the thread and throws, because a primary key may not
     * change once the row exists; otherwise it returns without writing anything.
     */
    @Override
    public void realmSet$favouriteId(String value) {
        if (proxyState == null) {
            initialize();
        }

        if (proxyState.isActive() != true) {
            proxyState.getSharedRealm().checkThread();

            throw new RealmException("Primary key field 'favouriteId' cannot be changed after object was created.");
        }
    }

    /**
     * Adds the "Favourite" class with its one string property only if the schema lacks it; an
     * existing entry is returned unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema schema) {
        RealmObjectSchema realmObjectSchema;
        if (!schema.contains("Favourite")) {
            realmObjectSchema = schema.create("Favourite");
            realmObjectSchema.add(new Property("favouriteId", RealmFieldType.STRING, true, true, false));
        } else {
            realmObjectSchema = schema.get("Favourite");
        }
        return realmObjectSchema;
    }
    /**
     * Creates the table on first call with a nullable favouriteId column, a search index and the
     * primary key set on it; a second call just returns the existing table.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Favourite")) {
            table = sharedRealm.getTable("class_Favourite");
            table.addColumn(RealmFieldType.STRING, "favouriteId", true);
            table.addSearchIndex(table.getColumnIndex("favouriteId"));
            table.setPrimaryKey("favouriteId");
        } else {
            table = sharedRealm.getTable("class_Favourite");
        }
        return table;
    }
    /**
     * Compares the stored table with the expected layout and throws RealmMigrationNeededException
     * at the first mismatch. Checks run in this order: table exists, column count, primary key
     * present, primary key column, field present, STRING type, nullable, search index.
     */
    public static FavouriteColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Favourite")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Favourite' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.getTable("class_Favourite");
            final long columnCount = table.getColumnCount();
            // With two columns and allowExtraColumns true, only a debug log is written and the
            // checks go on; with it false the same case throws. Zero columns always throws.
            if (columnCount != 1) {
                if (columnCount < 1) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
                }
            }
            // Maps each column name to its type so the checks below can test favouriteId by name.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            final FavouriteColumnInfo columnInfo = new FavouriteColumnInfo(sharedRealm.getPath(), table);

            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'favouriteId' in existing Realm file. @PrimaryKey was added.");
            }
            // The key must sit on favouriteId's own column; the message names whichever column
            // holds it now.
            if (table.getPrimaryKey() != columnInfo.favouriteIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field favouriteId");
            }
            if (!columnTypes.containsKey("favouriteId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favouriteId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("favouriteId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'favouriteId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.favouriteIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'favouriteId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("favouriteId"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'favouriteId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            return columnInfo;
        }
    }

    public static String getTableName() {
        return "class_Favourite";
    }

    /**
     * Returns a managed Favourite for the given object, checking in a fixed order: an object from
     * another thread throws, one already in this realm is returned as is, and one seen earlier in
     * this call returns its cached copy.
     */
    public static Favourite copyOrUpdate(Realm realm, Favourite object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            // Got the object from another thread
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            // Got the realmobject from the same Realm.
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Favourite) cachedRealmObject;
        }
        // Check if primary key specialization exists.
        boolean canUpdate = update;
        FavouriteRealmProxy proxy = null;
        if (canUpdate) {
            Table table = realm.getTable(Favourite.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((FavouriteRealmProxyInterface) object).realmGet$favouriteId();
            long rowIndex;
            // A null key is valid here because the column is nullable, so a null key is matched
            // with findFirstNull.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context must hold the found row before the constructor runs, since
                    // initialize() reads it; finally clears it even if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Favourite.class), false, Collections.<String> emptyList());
                    proxy = new FavouriteRealmProxy();
                    cache.put(object, proxy);
                } finally {
                    context.clear();
                }
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // update() returns the proxy unchanged, as the key is the only field and a key cannot
            // be changed.
            return update(realm, proxy, object, cache);
        } else {
            return getOrCopy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row holding the object's favouriteId and caches it against the source object, so a
     * later lookup of the same object reuses it.
     */
    public static Favourite getOrCopy(Realm realm, Favourite object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Favourite) cachedRealmObject;
        } else {
            Favourite realmObject = realm.createObjectInternal(Favourite.class, ((FavouriteRealmProxyInterface) object).realmGet$favouriteId(), false, Collections.<String> emptyList());
            cache.put(object, (RealmObjectProxy) realmObject);
            return realmObject;
        }
    }

    /**
     * Writes one object and returns its row index. An object already in this realm returns its own
     * index, and an existing row with the same key throws instead of being reused.
     */
    public static long insert(Realm realm, Favourite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Favourite.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavouriteColumnInfo columnInfo = (FavouriteColumnInfo) realm.schema.getColumnInfo(Favourite.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = null;

        primaryKeyValue = ((FavouriteRealmProxyInterface) object).realmGet$favouriteId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only when no row holds the key is the row index taken from table.addEmptyRowWithPrimaryKey; an existing match
        // keeps its index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        return rowIndex;
    }

    /**
     * Works like insert(), except that a row already holding the key is reused and its index is
     * returned rather than throwing.
     */
    public static long insertOrUpdate(Realm realm, Favourite object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Favourite.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavouriteColumnInfo columnInfo = (FavouriteColumnInfo) realm.schema.getColumnInfo(Favourite.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((FavouriteRealmProxyInterface) object).realmGet$favouriteId();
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
        return rowIndex;
    }

    /**
     * Handles each object as insertOrUpdate() does, but skips objects already in the cache and
     * caches the row index of any that already belong to this realm.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Favourite.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavouriteColumnInfo columnInfo = (FavouriteColumnInfo) realm.schema.getColumnInfo(Favourite.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Favourite) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((FavouriteRealmProxyInterface) object).realmGet$favouriteId();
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
            }
        }
    }

    /**
     * Builds an unmanaged Favourite holding the key, and returns null when the object is null or
     * currentDepth exceeds maxDepth. For example, with maxDepth 0 a call at depth 0 copies the
     * object and a call at depth 1 returns null.
     */
    public static Favourite createDetachedCopy(Favourite realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Favourite unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // If the cached copy was made at depth 2 and this call is at depth 1, the same object
            // is reused, minDepth drops to 1 and its field is filled again; a call at depth 2 or
            // deeper returns the cached copy as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Favourite) cachedObject.object;
            } else {
                unmanagedObject = (Favourite) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Favourite();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        ((FavouriteRealmProxyInterface) unmanagedObject).realmSet$favouriteId(((FavouriteRealmProxyInterface) realmObject).realmGet$favouriteId());
        return unmanagedObject;
    }

    static Favourite update(Realm realm, Favourite realmObject, Favourite newObject, Map<RealmModel, RealmObjectProxy> cache) {
        return realmObject;
    }

    /**
     * Gives "Invalid object" for a row that is no longer valid, otherwise text such as "Favourite
     * = [{favouriteId:abc}]", with "null" for a null key.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Favourite = [");
        stringBuilder.append("{favouriteId:");
        stringBuilder.append(realmGet$favouriteId() != null ? realmGet$favouriteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes realm path, table name and row index, the same three values equals compares, so equal
     * proxies get equal hash codes. The 64-bit index is folded by XOR of its two halves: row 5
     * contributes 5.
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
     * Two proxies are equal only when they have the same class, realm path, table name and row
     * index; the field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FavouriteRealmProxy aFavourite = (FavouriteRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aFavourite.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aFavourite.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aFavourite.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
