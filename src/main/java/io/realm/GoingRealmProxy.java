/*
 * Maps the Going model onto the table "class_Going", which has a string primary key column and two
 * integer columns. Each accessor reads or writes the current row through proxyState, which is
 * built lazily from the thread's BaseRealm.objectContext, so a caller must fill that context
 * before constructing a proxy and clear it afterwards (copyOrUpdate does this in a try/finally).
 * Static helpers create or validate the table and its schema, copy unmanaged objects in
 * (copyOrUpdate picks update or copy, while insert, insertOrUpdate and insertList write native
 * rows keyed by primaryKey), and build detached copies. equals and hashCode identify a proxy by
 * realm path, table name and row index, not by field values.
 */
package io.realm;

import com.torvevan.events.model.Going;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.RealmModelProxy4;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * Proxy for entity [class_Going] (Going)
 */
public class GoingRealmProxy extends Going
        implements RealmObjectProxy, RealmModelProxy4 {
    /**
     * Holds the resolved column index of each of the three fields, plus a name-to-index map
     * registered through setIndicesMap.
     */
    static final class GoingColumnInfo extends ColumnInfo
            implements Cloneable {
 
        public long primaryKeyIndex;
        public long totalCountIndex;
        public long isGoingIndex;

        /**
         * Both copy and clone go through getColumnInfo, so their result is cast back to
         * GoingColumnInfo; the superclass copy has to yield an instance of this class or the cast
         * throws.
         */
        @Override
        public ColumnInfo copy() {
            return getColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        /**
         * Resolves each field's index by column name rather than by position, so an existing table
         * whose columns are ordered differently still gets correct indices; the map keys match the
         * field names used elsewhere in this class.
         */
        GoingColumnInfo(String pathString, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.primaryKeyIndex = getValidColumnIndex(pathString, table, "Going", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);
            this.totalCountIndex = getValidColumnIndex(pathString, table, "Going", "totalCount");
            indicesMap.put("totalCount", this.totalCountIndex);
            this.isGoingIndex = getValidColumnIndex(pathString, table, "Going", "isGoing");
            indicesMap.put("isGoing", this.isGoingIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Takes the three indices and the index map from another instance. Passing any other
         * ColumnInfo subtype fails at the cast.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final GoingColumnInfo src = (GoingColumnInfo) other;
            this.primaryKeyIndex = src.primaryKeyIndex;
            this.totalCountIndex = src.totalCountIndex;
            this.isGoingIndex = src.isGoingIndex;

            setIndicesMap(src.getIndicesMap());
        }

        public final GoingColumnInfo getColumnInfo() {
            return (GoingColumnInfo) super.copy();
        }
    }

    /**
     * Column indices used by every accessor; assigned only in initProxyState, from the column info
     * placed in the thread's object context.
     */
    private GoingColumnInfo columnInfo;
    /**
     * Tracks the realm, row, excluded fields and deferred flag for this proxy; it stays null until
     * initProxyState runs.
     */
    private QueryResultTracker<Going> proxyState;
    /**
     * The three persisted field names in column order, wrapped so the list cannot be modified.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("totalCount");
        fieldNames.add("isGoing");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null check matters because the Going constructor runs first; if it reaches an overridden
     * accessor, that accessor has already built proxyState, and the state is not rebuilt here.
     */
    GoingRealmProxy() {
        if (proxyState == null) {
            initProxyState();
        }

        proxyState.release();
    }

    /**
     * Copies everything from the thread-local object context, so that context must already hold
     * the realm, row and Going column info; the cast fails if the context holds column info for
     * another class.
     */
    private void initProxyState() {
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        columnInfo = (GoingColumnInfo)contextData.getColumnInfo();
        proxyState = new QueryResultTracker<Going>(Going.class, this);
        proxyState.setSharedRealm(contextData.getRealm());
        proxyState.setTableView(contextData.getRow());
        proxyState.setFieldNames(contextData.getExcludeFields());
        proxyState.setDeferred(contextData.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        // Every accessor repeats this lazy initialisation and then calls checkIfValid on the
        // shared realm before it touches the row.
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (String) proxyState.getTableView().getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState == null) {
            initProxyState();
        }
        // When isActive is false, the call runs checkIfValid and then always throws; when isActive
        // is true, the value is ignored and nothing is written.
        if (!proxyState.isActive()) {
            proxyState.getSharedRealm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalCount() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits: a stored 4294967297
        // (2^32 + 1) reads back as 1.
        return (int) proxyState.getTableView().getLong(columnInfo.totalCountIndex);
    }

    @Override
    public void realmSet$totalCount(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        // Three paths: active and deferred writes through the table with the final flag true;
        // active but not deferred writes nothing; inactive runs checkIfValid and writes straight
        // to the row.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                table.setLong(columnInfo.totalCountIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            // The int is widened to long, so every int value is stored exactly.
            proxyState.getTableView().setLong(columnInfo.totalCountIndex, (long) value);;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$isGoing() {
        if (proxyState == null) {
            initProxyState();
        }
        proxyState.getSharedRealm().checkIfValid();
        // isGoing is stored as an integer, not a boolean, so any int round-trips: a stored 2 reads
        // back as 2.
        return (int) proxyState.getTableView().getLong(columnInfo.isGoingIndex);
    }

    @Override
    public void realmSet$isGoing(int value) {
        if (proxyState == null) {
            initProxyState();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                final Table table = row.getTable();
                table.setLong(columnInfo.isGoingIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.isGoingIndex, (long) value);;
        }
    }

    /**
     * Returns the existing "Going" schema unchanged if it is present; otherwise it declares the
     * three properties. Only primaryKey gets the distinct flag set, which mirrors createTable,
     * where primaryKey alone is nullable, indexed and the primary key.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Going")) {
            realmObjectSchema = realmSchema.create("Going");
            realmObjectSchema.add(new Property("primaryKey", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("totalCount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isGoing", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("Going");
        }
        return realmObjectSchema;
    }

    /**
     * getTable serves both to create the table and to fetch it; an existing table is returned
     * without inspecting its columns, and validateTable is what checks them.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Going")) {
            table = sharedRealm.getTable("class_Going");
            table.addColumn(RealmFieldType.STRING, "primaryKey", true);
            table.addColumn(RealmFieldType.INTEGER, "totalCount", false);
            table.addColumn(RealmFieldType.INTEGER, "isGoing", false);
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
        } else {
            table = sharedRealm.getTable("class_Going");
        }
        return table;
    }

    /**
     * Returns column info only if every check passes; each failure throws
     * RealmMigrationNeededException with the realm path. Fewer than 3 columns always fails, while
     * more than 3 is only logged when allowExtraColumns is true: with 4 columns it logs "expected
     * 3 but was 4" and continues.
     */
    public static GoingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Going")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Going' class is missing from the schema for this Realm.");
        } else {
            Table table = sharedRealm.getTable("class_Going");
            final long columnCount = table.getColumnCount();
            if (columnCount != 3L) {
                if (columnCount < 3L) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
                }
            }
            // Records the type of every column, extras included, so the checks below look fields
            // up by name and not by position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }
            // Built before the field checks so that the primary-key, index and nullability checks
            // can use the resolved indices.
            final GoingColumnInfo columnInfo = new GoingColumnInfo(sharedRealm.getPath(), table);

            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. @PrimaryKey was added.");
            }
            // The primary key must sit on the very column resolved for primaryKey: if the table's
            // key is column 1 while primaryKey resolved to 0, this throws and names column 1's
            // field.
            if (table.getPrimaryKey() != columnInfo.primaryKeyIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field primaryKey");
            }
            if (!columnTypes.containsKey("primaryKey")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("primaryKey") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'primaryKey' in existing Realm file.");
            }
            // The checks run in opposite directions: primaryKey must be nullable, while totalCount
            // and isGoing must not be.
            if (!table.isColumnNullable(columnInfo.primaryKeyIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'primaryKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("totalCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'totalCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("totalCount") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'totalCount' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.totalCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'totalCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalCount' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isGoing")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isGoing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isGoing") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isGoing' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isGoingIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isGoing' does support null values in the existing Realm file. Use corresponding boxed type for field 'isGoing' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
    }

    public static String getTableName() {
        return "class_Going";
    }

    /**
     * Order matters: a proxy from another thread is rejected first, a proxy already in a realm
     * with the same path is returned as is, and then the cache is consulted. With update true, an
     * existing row found by primaryKey (a null key is matched with findFirstNull) is overwritten
     * through update; otherwise the call falls back to copy.
     */
    public static Going copyOrUpdate(Realm realm, Going object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Fetched up front but only filled when an existing row is found, since the
        // GoingRealmProxy constructor reads it.
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Going) cachedRealmObject;
        } else {
            Going realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Going.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((RealmModelProxy4)object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must be set before the constructor runs, and clearing it in
                        // finally keeps this row from leaking into a later construction on the
                        // same thread even if construction throws.
                        contextData.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Going.class), false, Collections.<String>emptyList());
                        realmObject = new GoingRealmProxy();
                        // Caching before update means a repeated source object in the same
                        // operation maps to this same managed object.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        contextData.clear();
                    }
                } else {
                    // No row has this key, so copy creates one instead.
                    canUpdate = false;
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * A cached result wins; otherwise a row is created with the source's primary key and cached
     * before the two integers are copied through the proxy setters.
     */
    public static Going copy(Realm realm, Going newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Going) cachedRealmObject;
        } else {
            Going realmObject = realm.createObjectInternal(Going.class, ((RealmModelProxy4)newObject).realmGet$primaryKey(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmModelProxy4)realmObject).realmSet$totalCount(((RealmModelProxy4)newObject).realmGet$totalCount());
            ((RealmModelProxy4)realmObject).realmSet$isGoing(((RealmModelProxy4)newObject).realmGet$isGoing());
            return realmObject;
        }
    }

    /**
     * A proxy already in a realm with the same path just returns its row index. Otherwise a new
     * row is added under the object's key, and the two integers are written natively into that row
     * index, which is also stored in the cache.
     */
    public static long insert(Realm realm, Going object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Going.class);
        long tableNativePtr = table.getNativeTablePointer();
        GoingColumnInfo columnInfo = (GoingColumnInfo) realm.schema.getColumnInfo(Going.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RealmModelProxy4)object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing row with the same key is rejected here, including a second null key,
            // since findFirstNull matches the earlier null row.
            Table.throwDuplicatePrimaryKeyException((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((RealmModelProxy4)object).realmGet$totalCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isGoingIndex, rowIndex, ((RealmModelProxy4)object).realmGet$isGoing(), false);
        return rowIndex;
    }

    /**
     * Same as insert, except that an existing row with the key is reused and overwritten:
     * inserting two objects with key "a" leaves one row holding the second object's counts.
     */
    public static long insertOrUpdate(Realm realm, Going object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Going.class);
        long tableNativePtr = table.getNativeTablePointer();
        GoingColumnInfo columnInfo = (GoingColumnInfo) realm.schema.getColumnInfo(Going.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RealmModelProxy4)object).realmGet$primaryKey();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((RealmModelProxy4)object).realmGet$totalCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isGoingIndex, rowIndex, ((RealmModelProxy4)object).realmGet$isGoing(), false);
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so the same instance listed twice is written once.
     * Proxies from a realm with the same path are only recorded by row index, and all others are
     * upserted like insertOrUpdate. Each element is cast to Going, so an element of another model
     * type throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Going.class);
        long tableNativePtr = table.getNativeTablePointer();
        GoingColumnInfo columnInfo = (GoingColumnInfo) realm.schema.getColumnInfo(Going.class);
        long pkColumnIndex = table.getPrimaryKey();
        Going object = null;
        while (objects.hasNext()) {
            object = (Going) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                String primaryKeyValue = ((RealmModelProxy4)object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalCountIndex, rowIndex, ((RealmModelProxy4)object).realmGet$totalCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isGoingIndex, rowIndex, ((RealmModelProxy4)object).realmGet$isGoing(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for null input. The cache keeps the shallowest depth at which
     * each object was copied; a cached copy is reused as is when reached at the same or a greater
     * depth, but its fields are copied again when reached shallower. For example, first seen at
     * depth 2 and then at depth 1, it is refilled and minDepth becomes 1. Only scalar fields are
     * copied, so nothing recurses.
     */
    public static Going createDetachedCopy(Going realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final Going standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Going) cachedObject.object;
            }
            standaloneObject = (Going) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain Going, not a proxy, is registered in the cache before its fields are filled.
            standaloneObject = new Going();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Deep copy of primaryKey

        ((RealmModelProxy4)standaloneObject).realmSet$primaryKey(((RealmModelProxy4)realmObject).realmGet$primaryKey());
        // Deep copy of totalCount
    
        ((RealmModelProxy4)standaloneObject).realmSet$totalCount(((RealmModelProxy4)realmObject).realmGet$totalCount());
        // Deep copy of isGoing
    
        ((RealmModelProxy4)standaloneObject).realmSet$isGoing(((RealmModelProxy4)realmObject).realmGet$isGoing());
        return standaloneObject;
    }

    /**
     * Copies only the two integers; the row was found by matching primaryKey, so the key is left
     * as it is.
     */
    static Going update(Realm realm, Going realmObject, Going newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmModelProxy4)realmObject).realmSet$totalCount(((RealmModelProxy4) newObject).realmGet$totalCount());
        ((RealmModelProxy4)realmObject).realmSet$isGoing(((RealmModelProxy4) newObject).realmGet$isGoing());
        return realmObject;
    }

    @Override 
    @SuppressWarnings("ArrayToString") 
    public String toString() { 
        // Checked before any getter runs, because every getter calls checkIfValid. A valid row
        // prints, for example, "Going = [{primaryKey:a},{totalCount:3},{isGoing:1}]", and a null
        // key prints as null.
        if (!RealmObject.isValid(this)) { 
            return "Invalid object"; 
        } 
        StringBuilder stringBuilder = new StringBuilder("Going = [");
        stringBuilder.append("{primaryKey:"); 
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null"); 
        stringBuilder.append("}"); 
        stringBuilder.append(",");

        stringBuilder.append("{totalCount:");
        stringBuilder.append(realmGet$totalCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isGoing:");
        stringBuilder.append(realmGet$isGoing());
        stringBuilder.append("}"); 
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (realm path, table name, row index), not field values, so two
     * proxies on the same row hash alike. It reads proxyState directly, without the accessors'
     * lazy initialisation, so it relies on the constructor having built it. For row index 5 the
     * folded term is 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long tableIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (tableIndex ^ (tableIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same class, so a plain Going never equals a proxy. It compares the same
     * three values as hashCode, keeping the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoingRealmProxy aGoing = (GoingRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aGoing.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aGoing.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aGoing.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
