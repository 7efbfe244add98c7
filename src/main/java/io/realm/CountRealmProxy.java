/*
 * Binds the five int counters of Count (toFavorites, posts, favorites, photos, locations) to the
 * columns of the "class_Count" table. CountColumnInfo resolves each column's index once, and every
 * instance accessor reads or writes its bound row through that index and the proxyState tracker.
 * The static methods create or check the schema and table, copy or insert unmanaged Count objects
 * into a Realm, and build detached copies back out. Copying and inserting share a caller-supplied
 * cache keyed by source object, so a source seen twice in one pass maps to one row. An instance
 * needs BaseRealm.objectContext filled for the current thread the first time it is touched,
 * because each accessor lazily calls initialize from it.
 */
package io.realm;

import com.torvevan.user.model.realm.Count;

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
import unnamed.CountRealmInterface;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class CountRealmProxy extends Count
    implements RealmObjectProxy, CountRealmInterface {

    /**
     * Holds one column index per Count field, plus a name-to-index map kept in step with those
     * fields through setIndicesMap.
     */
    static final class CountColumnInfo extends ColumnInfo
        implements Cloneable {
        /**
         * Set by the constructor from the table's actual layout, so the values may differ between
         * Realm files; accessors must use them rather than fixed positions.
         */
        public long toFavoritesIndex;
        public long postsIndex;
        public long favoritesIndex;
        public long photosIndex;
        public long locationsIndex;

        /**
         * Delegates to copy so a caller holding only a ColumnInfo still gets a CountColumnInfo
         * back.
         */
        @Override
        public ColumnInfo copyBase() {
            return copy();
        }

        /**
         * Relies on the parent's copyBase and casts its result; that cast only holds if the parent
         * produces an object of this same runtime class.
         */
        public final CountRealmProxy.CountColumnInfo copy() {
            return (CountRealmProxy.CountColumnInfo) super.copyBase();
        }

        /**
         * Overwrites all five indices and the map from src; a src that is not a CountColumnInfo
         * fails the cast with ClassCastException before anything is changed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final CountRealmProxy.CountColumnInfo rawSrc =
                    (CountRealmProxy.CountColumnInfo) src;
            this.toFavoritesIndex = rawSrc.toFavoritesIndex;
            this.postsIndex = rawSrc.postsIndex;
            this.favoritesIndex = rawSrc.favoritesIndex;
            this.photosIndex = rawSrc.photosIndex;
            this.locationsIndex = rawSrc.locationsIndex;

            // Shares src's map instead of building a new one, so both objects keep identical
            // name-to-index lookups.
            setIndicesMap(rawSrc.getIndicesMap());
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        /**
         * Each index is looked up by field name in the "Count" class of the given table and
         * recorded under the same name in the map; capacity 5 matches the five fields.
         */
        CountColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            toFavoritesIndex = this.getValidColumnIndex(path, table, "Count", "toFavorites");
            indicesMap.put("toFavorites", toFavoritesIndex);
            postsIndex = this.getValidColumnIndex(path, table, "Count", "posts");
            indicesMap.put("posts", postsIndex);
            favoritesIndex = this.getValidColumnIndex(path, table, "Count", "favorites");
            indicesMap.put("favorites", favoritesIndex);
            photosIndex = this.getValidColumnIndex(path, table, "Count", "photos");
            indicesMap.put("photos", photosIndex);
            locationsIndex = this.getValidColumnIndex(path, table, "Count", "locations");
            indicesMap.put("locations", locationsIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Obtained from the thread's object context in initialize; each getter and setter turns a
     * field into a column through it.
     */
    private CountRealmProxy.CountColumnInfo columnInfo;
    /**
     * Tracks the Realm, row and flags for this instance; null until initialize runs, which is why
     * every accessor checks it first.
     */
    private QueryResultTracker<Count> proxyState;
    /**
     * Field names in column order, wrapped as unmodifiable so the shared static list cannot be
     * altered after class loading.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("toFavorites");
        fieldNames.add("posts");
        fieldNames.add("favorites");
        fieldNames.add("photos");
        fieldNames.add("locations");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds the tracker from the current object context right away, then calls release on it;
     * objectContext must already hold this thread's data or initialize fails.
     */
    CountRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Requires BaseRealm.objectContext to hold this thread's context data while the proxy
     * is built; every proxy state value comes from it.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext currentLayerContextData = BaseRealm.objectContext.get();
        columnInfo = (CountRealmProxy.CountColumnInfo) currentLayerContextData.getColumnInfo();
        proxyState = new QueryResultTracker<Count>(Count.class, this);
        proxyState.setSharedRealm(currentLayerContextData.getRealm());
        proxyState.setTableView(currentLayerContextData.getRow());
        proxyState.setDeferred(currentLayerContextData.getAcceptDefaultValue());
        proxyState.setFieldNames(currentLayerContextData.getExcludeFields());
    }

    /**
     * Confirms the owning Realm is still valid before reading, so reads on a closed or
     * foreign-thread Realm throw instead of returning stale data.
     */
    @Override
    public int realmGet$toFavorites() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The column stores a long; the int cast keeps only the low 32 bits, so a stored value of
        // 4294967297 reads back as 1.
        return (int) proxyState.getTableView().getLong(columnInfo.toFavoritesIndex);
    }

    /**
     * Has two write paths: while the tracker is active, the value goes through the row's table
     * with its row index and a true flag, and only when isDeferred reports true; otherwise the
     * Realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$toFavorites(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.toFavoritesIndex, row.getIndex(), value, true);
            }
        } else {
            // Validity is checked only on this direct-write path, matching the getter's check
            // before touching the row.
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.toFavoritesIndex, value);
        }
    }

    /**
     * Same read pattern as toFavorites, against postsIndex.
     */
    @Override
    public int realmGet$posts() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.postsIndex);
    }

    /**
     * Same two write paths as realmSet$toFavorites, against postsIndex.
     */
    @Override
    public void realmSet$posts(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.postsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.postsIndex, value);
        }
    }

    /**
     * Same read pattern as toFavorites, against favoritesIndex.
     */
    @Override
    public int realmGet$favorites() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.favoritesIndex);
    }

    @Override
    public void realmSet$favorites(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.favoritesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.favoritesIndex, value);
        }
    }

    @Override
    public int realmGet$photos() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.photosIndex);
    }

    /**
     * Same two write paths as realmSet$toFavorites, against photosIndex.
     */
    @Override
    public void realmSet$photos(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.photosIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.photosIndex, value);
        }
    }

    @Override
    public int realmGet$locations() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.locationsIndex);
    }

    /**
     * Same two write paths as realmSet$toFavorites, against locationsIndex; all five setters must
     * stay in step with each other.
     */
    @Override
    public void realmSet$locations(int value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.locationsIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.locationsIndex, value);
        }
    }

    /**
     * Declares the five INTEGER properties only when the schema has no "Count" class yet; an
     * existing class is returned as is, without comparing its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Count")) {
            realmObjectSchema = realmSchema.create("Count");
                realmObjectSchema.add(new Property("toFavorites", RealmFieldType.INTEGER, false, false, true));
                realmObjectSchema.add(new Property("posts", RealmFieldType.INTEGER, false, false, true));
                realmObjectSchema.add(new Property("favorites", RealmFieldType.INTEGER, false, false, true));
                realmObjectSchema.add(new Property("photos", RealmFieldType.INTEGER, false, false, true));
                realmObjectSchema.add(new Property("locations", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("Count");
        }
        return realmObjectSchema;
    }

    /**
     * Creates and fills the table only when "class_Count" is absent; an existing table is returned
     * without adding or checking columns, leaving checks to validateTable.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        // The "class_" prefix plus the class name gives the same table name that getTableName
        // returns.
        if (!sharedRealm.hasTable("class_Count")) {
            table = sharedRealm.getTable("class_Count");
            table.addColumn(RealmFieldType.INTEGER, "toFavorites", false);
            table.addColumn(RealmFieldType.INTEGER, "posts", false);
            table.addColumn(RealmFieldType.INTEGER, "favorites", false);
            table.addColumn(RealmFieldType.INTEGER, "photos", false);
            table.addColumn(RealmFieldType.INTEGER, "locations", false);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_Count");
        }
        return table;
    }

    /**
     * Checks the stored table against the five expected int fields and returns the resolved column
     * indices; any mismatch throws RealmMigrationNeededException carrying the Realm path.
     */
    public static CountRealmProxy.CountColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Count' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Count");
        // Column count rules, for example: 4 always throws; 6 logs a debug line and continues when
        // allowExtraColumns is true, and throws when it is false; exactly 5 passes straight on.
        final long columnCount = table.getColumnCount();
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps every column name, extra ones included, to its type so each field check below is a
        // lookup by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need its indices.
        final CountRealmProxy.CountColumnInfo columnInfo = new CountRealmProxy.CountColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the stored table is rejected, since the model defines none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field is checked in three steps: present, of INTEGER type, then not nullable; the
        // first failing step throws, so later fields are not examined.
        if (!columnTypes.containsKey("toFavorites")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'toFavorites' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toFavorites") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'toFavorites' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.toFavoritesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'toFavorites' does support null values in the existing Realm file. Use corresponding boxed type for field 'toFavorites' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("posts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'posts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("posts") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'posts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.postsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'posts' does support null values in the existing Realm file. Use corresponding boxed type for field 'posts' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("favorites")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favorites' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favorites") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'favorites' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.favoritesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favorites' does support null values in the existing Realm file. Use corresponding boxed type for field 'favorites' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("photos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'photos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photos") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'photos' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.photosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photos' does support null values in the existing Realm file. Use corresponding boxed type for field 'photos' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("locations")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'locations' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locations") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'locations' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.locationsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locations' does support null values in the existing Realm file. Use corresponding boxed type for field 'locations' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field passed; the caller gets indices matching this file's
        // actual column order.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Count";
    }

    /**
     * Resolves in order: reject an object managed by a Realm on another thread, return an object
     * already managed by this Realm's path unchanged, return a cached copy, and only then copy.
     */
    public static Count copyOrUpdate(Realm realm, Count object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares thread ids first, so a same-path object from another thread is rejected rather
        // than returned as already managed.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            // Already managed by this Realm.
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source already copied in this pass yields
        // its earlier managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Count) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The update flag is accepted but not read here; with no primary key each uncached source
     * always gets a new row.
     */
    public static Count copy(Realm realm, Count newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Count) cachedRealmObject;
        } else {
            // The empty list passed is the set of excluded fields, so the new object is created
            // with no exclusions.
            Count realmObject = realm.createObjectInternal(Count.class, false, Collections.<String>emptyList());
            // Registers the copy before its fields are filled, so any later lookup of the same
            // source during the pass finds this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            CountRealmInterface realmObjectSource = (CountRealmInterface) newObject;
            CountRealmInterface realmObjectCopy = (CountRealmInterface) realmObject;

            // Copies field by field through the interface getters and setters, so the source may
            // be an unmanaged Count or another proxy.
            realmObjectCopy.realmSet$toFavorites(realmObjectSource.realmGet$toFavorites());
            realmObjectCopy.realmSet$posts(realmObjectSource.realmGet$posts());
            realmObjectCopy.realmSet$favorites(realmObjectSource.realmGet$favorites());
            realmObjectCopy.realmSet$photos(realmObjectSource.realmGet$photos());
            realmObjectCopy.realmSet$locations(realmObjectSource.realmGet$locations());
            return realmObject;
        }
    }

    /**
     * Returns the existing row index for an object already managed by a Realm with this path;
     * otherwise appends one empty row and writes all five values straight through the native table
     * pointer.
     */
    public static long insert(Realm realm, Count object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        long rowIndex;
        Table table = realm.getTable(Count.class);
        long tableNativePtr = table.getNativeTablePointer();
        CountRealmProxy.CountColumnInfo columnInfo = (CountRealmProxy.CountColumnInfo) realm.schema.getColumnInfo(Count.class);
        // no primary key

        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Records source-to-row so callers inserting linked graphs can find this row again.
        cache.put(object, rowIndex);
        // Values are widened from int to long for the native setter; the trailing false is passed
        // the same for every field.
        Table.nativeSetLong(tableNativePtr, columnInfo.toFavoritesIndex, rowIndex, ((CountRealmInterface)object).realmGet$toFavorites(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postsIndex, rowIndex, ((CountRealmInterface)object).realmGet$posts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favoritesIndex, rowIndex, ((CountRealmInterface)object).realmGet$favorites(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photosIndex, rowIndex, ((CountRealmInterface)object).realmGet$photos(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationsIndex, rowIndex, ((CountRealmInterface)object).realmGet$locations(), false);
        return rowIndex;
    }

    /**
     * Follows the same steps as insert: without a primary key there is no existing row to match,
     * so each uncached object still adds a new row.
     */
    public static long insertOrUpdate(Realm realm, Count object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        long rowIndex;
        Table table = realm.getTable(Count.class);
        long tableNativePtr = table.getNativeTablePointer();
        CountRealmProxy.CountColumnInfo columnInfo = (CountRealmProxy.CountColumnInfo) realm.schema.getColumnInfo(Count.class);
        // no primary key

        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.toFavoritesIndex, rowIndex, ((CountRealmInterface)object).realmGet$toFavorites(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postsIndex, rowIndex, ((CountRealmInterface)object).realmGet$posts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favoritesIndex, rowIndex, ((CountRealmInterface)object).realmGet$favorites(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.photosIndex, rowIndex, ((CountRealmInterface)object).realmGet$photos(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationsIndex, rowIndex, ((CountRealmInterface)object).realmGet$locations(), false);
        return rowIndex;
    }

    /**
     * Resolves the table pointer and column indices once for the whole iterator; every element
     * must be a Count or the cast throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Count.class);
        long tableNativePtr = table.getNativeTablePointer();
        CountRealmProxy.CountColumnInfo columnInfo = (CountRealmProxy.CountColumnInfo) realm.schema.getColumnInfo(Count.class);
        Count object = null;
        while (objects.hasNext()) {
            object = (Count) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is inserted only once.
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm's path only has its existing row index
                // cached, and no row is added.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex;
                // no primary key

                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                // Cached before its values are written, the same order as in insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.toFavoritesIndex, rowIndex, ((CountRealmInterface)object).realmGet$toFavorites(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.postsIndex, rowIndex, ((CountRealmInterface)object).realmGet$posts(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.favoritesIndex, rowIndex, ((CountRealmInterface)object).realmGet$favorites(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.photosIndex, rowIndex, ((CountRealmInterface)object).realmGet$photos(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationsIndex, rowIndex, ((CountRealmInterface)object).realmGet$locations(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Count from a managed one, returning null past maxDepth or for null
     * input; the cache records the shallowest depth at which each source was copied.
     */
    public static Count createDetachedCopy(Count realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Count unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Count)cachedObject.object;
            } else {
                unmanagedObject = (Count)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A fresh unmanaged object is cached with the current depth before its fields are
            // filled.
            unmanagedObject = new Count();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CountRealmInterface unmanagedCopy = (CountRealmInterface) unmanagedObject;
        CountRealmInterface realmSource = (CountRealmInterface) realmObject;
        // Reads go through the managed getters, so the source Realm must be valid on this thread.
        unmanagedCopy.realmSet$toFavorites(realmSource.realmGet$toFavorites());
        unmanagedCopy.realmSet$posts(realmSource.realmGet$posts());
        unmanagedCopy.realmSet$favorites(realmSource.realmGet$favorites());
        unmanagedCopy.realmSet$photos(realmSource.realmGet$photos());
        unmanagedCopy.realmSet$locations(realmSource.realmGet$locations());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checks validity first so an invalid object never reaches the getters, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as "Count =
        // [{toFavorites:1},{posts:2},{favorites:3},{photos:4},{locations:5}]".
        StringBuilder stringBuilder = new StringBuilder("Count = [");
        stringBuilder.append("{toFavorites:");
        stringBuilder.append(realmGet$toFavorites());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posts:");
        stringBuilder.append(realmGet$posts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorites:");
        stringBuilder.append(realmGet$favorites());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photos:");
        stringBuilder.append(realmGet$photos());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locations:");
        stringBuilder.append(realmGet$locations());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash only from Realm path, table name and row index, matching the fields equals
     * compares, so two proxies of one row hash alike whatever their values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; index 5 gives 5, while index 2^32 gives 1, the
        // high half XORed into the low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share Realm path, table name and row index; field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain Count is never equal to a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        CountRealmProxy aCount = (CountRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aCount.proxyState.getSharedRealm().getPath();
        // A null path matches only another null path; the table-name check below uses the same
        // rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aCount.proxyState.getTableView().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aCount.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
