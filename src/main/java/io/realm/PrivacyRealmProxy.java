/*
 * Maps the Privacy model's four integer counters (photos, posts, locations and favorites) onto
 * columns of the class_Privacy table. createSchema, createTable and validateTable set up or check
 * that table, and validateTable returns a PrivacyColumnInfo holding the resolved column indices. A
 * proxy instance takes its column info, row and flags from BaseRealm.objectContext in initialize()
 * on first use. After that, each getter and setter reads or writes the row from proxyState at
 * those indices. The static copy, insert and detached-copy helpers move the four values between
 * unmanaged objects and table rows, recording each source object in a caller-supplied cache map.
 */
package io.realm;

import com.torvevan.user.model.realm.Privacy;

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

import io.realm.BaseRealm;
import io.realm.internal.ColumnInfo;
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.UserCountersRealm;

public class PrivacyRealmProxy extends Privacy implements RealmObjectProxy, UserCountersRealm {

    /**
     * Holds the column index of each Privacy field, resolved by name up front so the accessors can
     * read and write by index; the same indices are also kept in a name-keyed map passed to
     * setIndicesMap.
     */
    static final class PrivacyColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * These four indices are set only by the constructor or by a(), and the accessors use them
         * as they are, so they must match the table that the proxy's row belongs to.
         */
        public long photosIndex;
        public long postsIndex;
        public long locationsIndex;
        public long favoritesIndex;

        /**
         * Returns getColumnInfo(), which is the result of super.b() cast to PrivacyColumnInfo; the
         * cast throws ClassCastException if that result is some other ColumnInfo type.
         */
        @Override
        public final ColumnInfo b() {
            return getColumnInfo();
        }
        /**
         * Returns the same object that b() gives; this body makes no field-by-field copy and never
         * throws the declared CloneNotSupportedException itself.
         */
        @Override
        public final Object clone()
                throws CloneNotSupportedException
        {
            return getColumnInfo();
        }
        /**
         * Looks up the four column indices by name through getValidColumnIndex, passing along the
         * file path and the class name "Privacy", and records each index both in its field and in
         * the map given to setIndicesMap.
         */
        @SuppressWarnings("unchecked")
        PrivacyColumnInfo(String filePath, Table table) {

            // Sized for exactly the four entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);

            this.photosIndex = getValidColumnIndex(filePath, table, "Privacy", "photos");
            indicesMap.put("photos", this.photosIndex);
            this.postsIndex = getValidColumnIndex(filePath, table, "Privacy", "posts");
            indicesMap.put("posts", this.postsIndex);
            this.locationsIndex = getValidColumnIndex(filePath, table, "Privacy", "locations");
            indicesMap.put("locations", this.locationsIndex);
            this.favoritesIndex = getValidColumnIndex(filePath, table, "Privacy", "favorites");
            indicesMap.put("favorites", this.favoritesIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Copies all four indices and the indices map from the argument into this object, so the
         * argument is the source. It must be a PrivacyColumnInfo, or the cast throws
         * ClassCastException.
         */
        @Override
        public final void a(ColumnInfo dst) {
            final PrivacyColumnInfo src = (PrivacyColumnInfo) dst;
            this.photosIndex = src.photosIndex;
            this.postsIndex = src.postsIndex;
            this.locationsIndex = src.locationsIndex;
            this.favoritesIndex = src.favoritesIndex;

            setIndicesMap(src.getIndicesMap());
        }
        
        /**
         * Casts whatever super.b() returns; both b() and clone() depend on that value being a
         * PrivacyColumnInfo.
         */
        public final PrivacyColumnInfo getColumnInfo() {
            return (PrivacyColumnInfo) super.b();
        }
    }

    /**
     * Set only by initialize() from the object context and null before that, which is why every
     * accessor checks proxyState first.
     */
    private PrivacyColumnInfo columnInfo;
    /**
     * Null until initialize() runs; once set, it carries the shared Realm, the row, the excluded
     * field names and the deferred flag that the accessors consult.
     */
    private QueryResultTracker<Privacy> proxyState;
    /**
     * Field names in column order, wrapped unmodifiable so the shared static list cannot be
     * changed through this reference.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("photos");
        fieldNames.add("posts");
        fieldNames.add("locations");
        fieldNames.add("favorites");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is still null at this point, so construction always runs initialize() before
     * proxyState.release().
     */
    PrivacyRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Every accessor calls this while proxyState is null. Column indices and state are taken from
     * the context held in BaseRealm.objectContext at that moment.
     */
    private void initialize() {
        // Whatever context BaseRealm.objectContext holds at first access decides this proxy's
        // Realm and row, so that context must be prepared before the proxy is constructed or any
        // accessor is called.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info must be a PrivacyColumnInfo, or this cast throws.
        columnInfo = (PrivacyColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<Privacy>(Privacy.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        // The deferred flag is copied from the context's accept-default-value setting and decides
        // whether the setters write anything while the tracker reports active.
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Checks that the shared Realm is valid before reading. The stored long is narrowed to int, so
     * a stored 4294967301 (2^32 + 5) reads back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$photos() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.photosIndex);
    }

    /**
     * While proxyState.isActive() is true, the value is written only if the deferred flag is set,
     * through the table with the row's index and a final argument of true, and is otherwise
     * dropped. Once the tracker is inactive, the Realm is checked and the value is written through
     * the row directly.
     */
    @Override
    public void realmSet$photos(int value) {
        if (proxyState == null) {
            initialize();
        }

        // While the object is still being constructed the value is only written as a default
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.photosIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        // The int widens to long without loss, so every int value is stored exactly.
        proxyState.getTableView().setLong(columnInfo.photosIndex, value);
    }

    /**
     * Same read path as realmGet$photos, using postsIndex, with the same int narrowing of the
     * stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$posts() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.postsIndex);
    }

    /**
     * Same active/deferred branching as realmSet$photos, applied to postsIndex.
     */
    @Override
    public void realmSet$posts(int value) {
        if (proxyState == null) {
            initialize();
        }

        // While the object is still being constructed the value is only written as a default
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.postsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.postsIndex, value);
    }

    /**
     * Same read path as realmGet$photos, using locationsIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$locations() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.locationsIndex);
    }

    /**
     * Same active/deferred branching as realmSet$photos, applied to locationsIndex.
     */
    @Override
    public void realmSet$locations(int value) {
        if (proxyState == null) {
            initialize();
        }

        // While the object is still being constructed the value is only written as a default
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.locationsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.locationsIndex, value);
    }

    /**
     * Same read path as realmGet$photos, using favoritesIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$favorites() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.favoritesIndex);
    }

    /**
     * Same active/deferred branching as realmSet$photos, applied to favoritesIndex.
     */
    @Override
    public void realmSet$favorites(int value) {
        if (proxyState == null) {
            initialize();
        }

        // While the object is still being constructed the value is only written as a default
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.favoritesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.favoritesIndex, value);
    }

    /**
     * Returns an existing Privacy schema untouched. Only when it is absent does this create one
     * with four INTEGER properties in FIELD_NAMES order, so a second call adds no duplicate
     * properties.
     */
    public static RealmObjectSchema createSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Privacy")) {
            realmObjectSchema = realmSchema.create("Privacy");
            realmObjectSchema.add(new Property("photos", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("posts", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("locations", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("favorites", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = realmSchema.get("Privacy");
        }
        return realmObjectSchema;
    }

    /**
     * Adds columns only when class_Privacy does not exist yet. An existing table is returned as it
     * is, with no check of its columns; validateTable does that checking.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_Privacy")) {
            table = sharedRealm.getTable("class_Privacy");
            table.addColumn(RealmFieldType.INTEGER, "photos", false);
            table.addColumn(RealmFieldType.INTEGER, "posts", false);
            table.addColumn(RealmFieldType.INTEGER, "locations", false);
            table.addColumn(RealmFieldType.INTEGER, "favorites", false);
            // An empty name is passed here, and validateTable later requires table.hasPrimaryKey()
            // to be false.
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_Privacy");
        }
        return table;
    }

    /**
     * Checks the stored table against the four expected integer fields and throws
     * RealmMigrationNeededException at the first mismatch; otherwise it returns the resolved
     * column indices.
     */
    public static PrivacyColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Privacy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Privacy' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Privacy");
        final long columnCount = table.getColumnCount();
        // Example: 3 columns always throws; 5 columns logs and continues when allowExtraColumns is
        // true and throws when it is false; exactly 4 skips this block.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Maps the name of every column, extras included, to its type, so the per-field checks
        // below find fields by name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests below need the resolved
        // indices.
        final PrivacyColumnInfo columnInfo = new PrivacyColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the table is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field is checked for presence, then for INTEGER type, then for being non-nullable.
        // Presence comes first because a missing name yields null from the map, which would
        // otherwise fail the type test and report the wrong problem.
        if (!columnTypes.containsKey("photos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'photos\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photos") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'photos' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.photosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'photos' does support null values in the existing Realm file. Use corresponding boxed type for field 'photos' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("posts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'posts\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("posts") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'posts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.postsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'posts' does support null values in the existing Realm file. Use corresponding boxed type for field 'posts' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("locations")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'locations\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locations") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'locations' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.locationsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'locations' does support null values in the existing Realm file. Use corresponding boxed type for field 'locations' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("favorites")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field \'favorites\' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favorites") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'favorites' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.favoritesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favorites' does support null values in the existing Realm file. Use corresponding boxed type for field 'favorites' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all four fields have passed every check.
        return columnInfo;
    }

    /**
     * Matches the table name used by createTable and validateTable.
     */
    public static String getTableName() {
        return "class_Privacy";
    }

    /**
     * Rejects proxies bound to a Realm on another thread, returns proxies already in this Realm's
     * file unchanged, and otherwise serves a cached copy or delegates to copy().
     */
    public static Privacy copyOrUpdate(Realm realm, Privacy object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Thread ids are compared before paths, so an object from another thread is rejected even
        // when its path matches this Realm's path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Privacy) cachedRealmObject;
        }
        else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed Privacy and copies the four counters from the source through the
     * UserCountersRealm accessors. A source already in the cache gets its earlier copy back, and
     * no second object is created.
     */
    public static Privacy copy(Realm realm, Privacy newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Privacy) cachedRealmObject;
        }
        else {
            Privacy realmObject = realm.createObjectInternal(Privacy.class, false, Collections.<String>emptyList());
            // Caching before the fields are copied means any later lookup of the same source
            // within this operation reuses this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((UserCountersRealm) realmObject).realmSet$photos(((UserCountersRealm) newObject).realmGet$photos());
            ((UserCountersRealm) realmObject).realmSet$posts(((UserCountersRealm) newObject).realmGet$posts());
            ((UserCountersRealm) realmObject).realmSet$locations(((UserCountersRealm) newObject).realmGet$locations());
            ((UserCountersRealm) realmObject).realmSet$favorites(((UserCountersRealm) newObject).realmGet$favorites());
            return realmObject;
        }
    }

    /**
     * Writes one new row directly through the native table pointer without creating a proxy, and
     * returns its row index. An object already managed in this Realm's file returns its existing
     * row index, and nothing is written.
     */
    public static long insert(Realm realm, Privacy object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Privacy.class);
        long tableNativePtr = table.getNativeTablePointer();
        PrivacyColumnInfo columnInfo = (PrivacyColumnInfo) realm.schema.getColumnInfo(Privacy.class);
        // The new row's index is needed both for the cache entry and for the four writes that
        // follow.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.photosIndex, rowIndex, ((UserCountersRealm)object).realmGet$photos(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postsIndex, rowIndex, ((UserCountersRealm)object).realmGet$posts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationsIndex, rowIndex, ((UserCountersRealm)object).realmGet$locations(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favoritesIndex, rowIndex, ((UserCountersRealm)object).realmGet$favorites(), false);
        return rowIndex;
    }

    /**
     * Takes the same steps as insert(): a new row for each object not already managed in this
     * Realm's file, with no search for a matching existing row.
     */
    public static long insertOrUpdate(Realm realm, Privacy object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Privacy.class);
        long tableNativePtr = table.getNativeTablePointer();
        PrivacyColumnInfo columnInfo = (PrivacyColumnInfo) realm.schema.getColumnInfo(Privacy.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.photosIndex, rowIndex, ((UserCountersRealm)object).realmGet$photos(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.postsIndex, rowIndex, ((UserCountersRealm)object).realmGet$posts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationsIndex, rowIndex, ((UserCountersRealm)object).realmGet$locations(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favoritesIndex, rowIndex, ((UserCountersRealm)object).realmGet$favorites(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, pointer and column info once, then walks the iterator. Objects already
     * in the cache are skipped, so a source that appears twice produces one row.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Privacy.class);
        long tableNativePtr = table.getNativeTablePointer();
        PrivacyColumnInfo columnInfo = (PrivacyColumnInfo) realm.schema.getColumnInfo(Privacy.class);
        Privacy object = null;
        while (objects.hasNext()) {
            object = (Privacy) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy already in this Realm's file is cached with its own row index and gets
                // no new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.photosIndex, rowIndex, ((UserCountersRealm)object).realmGet$photos(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.postsIndex, rowIndex, ((UserCountersRealm)object).realmGet$posts(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.locationsIndex, rowIndex, ((UserCountersRealm)object).realmGet$locations(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.favoritesIndex, rowIndex, ((UserCountersRealm)object).realmGet$favorites(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Privacy holding the four counter values. The cache keeps one copy per
     * source object together with the shallowest depth at which that source was reached.
     */
    public static Privacy createDetachedCopy(Privacy realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Privacy unmanagedObject;
        // Example: with maxDepth 0, a call at depth 0 proceeds and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example: a source first reached at depth 2 and now at depth 1 gives 1 < 2, so the same
        // instance is kept, minDepth drops to 1 and its fields are refilled; reached again at
        // depth 3, the cached object is returned as it is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Privacy) cachedObject.object;
            } else {
                unmanagedObject = (Privacy) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Privacy();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((UserCountersRealm)unmanagedObject).realmSet$photos(((UserCountersRealm)realmObject).realmGet$photos());
        ((UserCountersRealm)unmanagedObject).realmSet$posts(((UserCountersRealm)realmObject).realmGet$posts());
        ((UserCountersRealm)unmanagedObject).realmSet$locations(((UserCountersRealm)realmObject).realmGet$locations());
        ((UserCountersRealm)unmanagedObject).realmSet$favorites(((UserCountersRealm)realmObject).realmGet$favorites());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" without reading any column when RealmObject.isValid fails.
     * Otherwise photos 1, posts 2, locations 0 and favorites 3 give Privacy =
     * [{photos:1},{posts:2},{locations:0},{favorites:3}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "Privacy = [" +
                "{photos:" + realmGet$photos() +
                "},{posts:" + realmGet$posts() +
                "},{locations:" + realmGet$locations() +
                "},{favorites:" + realmGet$favorites() +
                "}]";
    }

    /**
     * Returns the tracker without initialising it; copyOrUpdate, insert and insertAll read its
     * shared Realm and row through this.
     */
    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, table name and row index rather than the field values,
     * so two proxies for the same row hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR folds the high 32 bits of the index into the low ones; for example, rowIndex 7
        // contributes 7 ^ 0 = 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when the other object is the same proxy class and points at the same Realm path,
     * table name and row index. Two null paths, or two null table names, count as matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PrivacyRealmProxy aPrivacy = (PrivacyRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aPrivacy.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aPrivacy.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getTableView().getIndex() != aPrivacy.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
