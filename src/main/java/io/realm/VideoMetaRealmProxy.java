/*
 * Backs a VideoMeta model with a row in the Realm table class_VideoMeta, which holds an int
 * duration, a link to a VideoSize row named fullSize, and a long fileSize. Each accessor first
 * makes sure the proxy is bound to the context in BaseRealm.objectContext, then reads or writes
 * the row through the column indices that VideoMetaColumnInfo resolved by name. The static helpers
 * create the schema and table, check an existing file's table against the three expected columns,
 * and copy or insert unmanaged objects through a cache so a VideoSize met twice is written once.
 * createDetachedCopy goes the other way, down to a depth limit, and equality and hashing use the
 * Realm path, table name and row index rather than field values.
 */
package io.realm;

import com.torvevan.feed.model.realm.VideoMeta;
import com.torvevan.feed.model.realm.VideoSize;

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
import unnamed.QueryResultTracker;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import unnamed.VideoMetaRealmProxyInterface;

public class VideoMetaRealmProxy extends com.torvevan.feed.model.realm.VideoMeta
    implements RealmObjectProxy, VideoMetaRealmProxyInterface {

    /**
     * Holds the column index of each of the three VideoMeta fields, so accessors address cells by
     * number instead of looking names up on every call.
     */
    static final class VideoMetaColumnInfo extends ColumnInfo implements Cloneable {

        public long durationIndex;
        public long fullSizeIndex;
        public long fileSizeIndex;

        /**
         * Both copy and clone delegate to getSelf, which casts the base class copy back to this
         * type, so callers get a VideoMetaColumnInfo either way.
         */
        @Override
        public ColumnInfo copy() {
            return getSelf();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return getSelf();
        }

        /**
         * Resolves each field's index by name with getValidColumnIndex and records the same
         * name-to-index pairs in the map handed to setIndicesMap, so the fields and the map always
         * agree.
         */
        VideoMetaColumnInfo(String path, Table table) {
            // Sized for exactly the three columns mapped below.
            final Map<String, Long> indicesMap = new HashMap<>(3);
            this.durationIndex = getValidColumnIndex(path, table, "VideoMeta", "duration");
            indicesMap.put("duration", this.durationIndex);
            this.fullSizeIndex = getValidColumnIndex(path, table, "VideoMeta", "fullSize");
            indicesMap.put("fullSize", this.fullSizeIndex);
            this.fileSizeIndex = getValidColumnIndex(path, table, "VideoMeta", "fileSize");
            indicesMap.put("fileSize", this.fileSizeIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of src; src must be a VideoMetaColumnInfo
         * or the cast throws ClassCastException, and the indices map is taken from src through
         * setIndicesMap.
         */
        @Override
        public final void copyFrom(ColumnInfo src) {
            final VideoMetaColumnInfo src1 = (VideoMetaColumnInfo) src;
            this.durationIndex = src1.durationIndex;
            this.fullSizeIndex = src1.fullSizeIndex;
            this.fileSizeIndex = src1.fileSizeIndex;

            setIndicesMap(src1.getIndicesMap());
        }

        public final VideoMetaColumnInfo getSelf() {
            return (VideoMetaColumnInfo) super.copy();
        }
    }

    /**
     * Field names in declaration order, wrapped as unmodifiable so no caller can change the list.
     */
    private static final List<String> fieldNames;

    static {
        List<String> names = new ArrayList<String>();
        names.add("duration");
        names.add("fullSize");
        names.add("fileSize");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Tracks the owning Realm, the backing row, the excluded field names and the deferred flag; it
     * stays null until injectObjectContext runs, which is why every accessor checks it first.
     */
    private QueryResultTracker<VideoMeta> proxyState;
    /**
     * Column indices taken from the object context; always set together with proxyState.
     */
    private VideoMetaColumnInfo columnInfo;


    /**
     * The null check matters because the VideoMeta constructor runs first, and any overridden
     * accessor it calls has already injected the context; after binding, the tracker's release is
     * called.
     */
    VideoMetaRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.release();
    }

    /**
     * Copies the Realm, row, column info, excluded fields and default-value flag out of
     * BaseRealm.objectContext into a new tracker, so that context must describe this object at the
     * time it is bound.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (VideoMetaColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<VideoMeta>(com.torvevan.feed.model.realm.VideoMeta.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        // The excluded names are what realmSet$fullSize checks before writing the link in deferred
        // mode.
        proxyState.setFieldNames(context.getExcludeFields());
        // The deferred flag comes from the context's accept-default-value setting; setters consult
        // it only while the tracker is active.
        proxyState.setDeferred(context.getAcceptDefaultValue());

    }

    /**
     * Checks the shared Realm before reading; the column holds a long that is narrowed to int, so
     * a stored 2147483648 would come back as -2147483648.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$duration() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (int) proxyState.getTableView().getLong(columnInfo.durationIndex);
    }

    /**
     * Three paths: active and deferred writes through the table using the row index and a trailing
     * true flag; active but not deferred drops the value; otherwise it is a checked write straight
     * to the row.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$duration(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value, true);
            }
            // Else do nothing
        }
        else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.durationIndex, (long) value);
        }
    }

    /**
     * A null link yields null; otherwise the linked row index is turned into a VideoSize object
     * through the shared Realm with no excluded fields.
     */
    @Override
    public VideoSize realmGet$fullSize() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        if (proxyState.getTableView().isNullLink(columnInfo.fullSizeIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(VideoSize.class, proxyState.getTableView().getLink(columnInfo.fullSizeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same active/deferred split as the other setters, with extra rules because the
     * value is a link to another object.
     */
    @Override
    public void realmSet$fullSize(VideoSize value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // In deferred mode a field listed among the excluded names is skipped entirely.
                if (!proxyState.getFieldNames().contains("fullSize")) {
                    // An unmanaged VideoSize is first copied into this Realm so the link can point
                    // at a real row; outside deferred mode unmanaged values are rejected instead.
                    if (value != null && !RealmObject.isManaged(value)) {
                        value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                    }
                    Row row = proxyState.getTableView();
                    if (value == null) {
                        row.nullifyLink(columnInfo.fullSizeIndex);
                    } else {
                        if (!RealmObject.isValid(value)) {
                            throw new IllegalArgumentException("'value' is not a valid managed object.");
                        }
                        // The target must belong to the very same shared Realm instance; the check
                        // compares references, not paths.
                        if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                            throw new IllegalArgumentException("'value' belongs to a different Realm.");
                        }
                        row.getTable().setLink(columnInfo.fullSizeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                    }
                }
                // Else do nothing
            }
            // Else do nothing
        }
        else {
            proxyState.getSharedRealm().checkIfValid();
            // A null value clears the link and returns before any check on value is made.
            if (value == null) {
                proxyState.getTableView().nullifyLink(columnInfo.fullSizeIndex);
                return;
            }
            // Outside deferred mode nothing is copied, so value must already be a managed and
            // valid row.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores only the target's row index, taken from the target proxy's own row.
            proxyState.getTableView().setLink(columnInfo.fullSizeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
        }
    }

    /**
     * Same read as duration, but the long column is returned without narrowing.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$fileSize() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (long) proxyState.getTableView().getLong(columnInfo.fileSizeIndex);
    }

    /**
     * Same three-way write as realmSet$duration, with no narrowing since field and column are both
     * long.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$fileSize(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.fileSizeIndex, row.getIndex(), value, true);
            }
            // Else do nothing
        }
        else {
            proxyState.getSharedRealm().checkIfValid();
            proxyState.getTableView().setLong(columnInfo.fileSizeIndex, (long) value);
        }
    }

    /**
     * Registers VideoMeta only when the schema lacks it, creating VideoSize first because the
     * fullSize property needs the VideoSize schema as its target; an existing entry is returned as
     * is without being checked.
     */
    public static RealmObjectSchema createSchema(RealmSchema schema) {
        final RealmObjectSchema realmObjectSchema;
        if (!schema.contains("VideoMeta")) {
            realmObjectSchema = schema.create("VideoMeta");
            realmObjectSchema.add(new Property("duration", RealmFieldType.INTEGER, false, false, true));
            if (!schema.contains("VideoSize")) {
                VideoSizeRealmProxy.createRealmObjectSchema(schema);
            }
            realmObjectSchema.add(new Property("fullSize", RealmFieldType.OBJECT, schema.get("VideoSize")));
            realmObjectSchema.add(new Property("fileSize", RealmFieldType.INTEGER, false, false, true));
        } else {
            realmObjectSchema = schema.get("VideoMeta");
        }
        return realmObjectSchema;
    }

    /**
     * Same create-if-missing pattern for the physical table: class_VideoSize must exist before
     * addColumnLink can point fullSize at it, and an existing table is returned unchanged.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        final Table table;
        if (!sharedRealm.hasTable("class_VideoMeta")) {
            table = sharedRealm.getTable("class_VideoMeta");
            table.addColumn(RealmFieldType.INTEGER, "duration", false);
            if (!sharedRealm.hasTable("class_VideoSize")) {
                VideoSizeRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "fullSize", sharedRealm.getTable("class_VideoSize"));
            table.addColumn(RealmFieldType.INTEGER, "fileSize", false);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_VideoMeta");
        }
        return table;
    }

    /**
     * Checks an existing file against this model and throws RealmMigrationNeededException at the
     * first mismatch, returning the resolved column indices on success; checks run in order of
     * table presence, column count, primary key, then each field's presence, type and nullability,
     * plus the fullSize link target.
     */
    public static VideoMetaColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_VideoMeta")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'VideoMeta' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_VideoMeta");
        final long columnCount = table.getColumnCount();
        // Example: 2 columns always fails; 4 columns fails unless allowExtraColumns is set, in
        // which case it is only logged and checking goes on with all 4 in the type map.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Maps every column name to its type so the checks below find fields by name whatever
        // their column order.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final VideoMetaColumnInfo columnInfo = new VideoMetaColumnInfo(sharedRealm.getPath(), table);

        // This model declares no primary key, so any key on the file's table counts as a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'duration' in existing Realm file.");
        }
        // duration and fileSize are primitive Java fields, so their columns must not accept null.
        if (table.isColumnNullable(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fullSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fullSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullSize") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'VideoSize' for field 'fullSize'");
        }
        if (!sharedRealm.hasTable("class_VideoSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_VideoSize' for field 'fullSize'");
        }
        final Table table_2 = sharedRealm.getTable("class_VideoSize");
        // Compares the schema of the table that fullSize actually links to with class_VideoSize,
        // so a link to another class is caught even though its column type is OBJECT.
        if (!table.getLinkTarget(columnInfo.fullSizeIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'fullSize': '" + table.getLinkTarget(columnInfo.fullSizeIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("fileSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fileSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fileSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'fileSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fileSizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fileSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'fileSize' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_VideoMeta";
    }

    /**
     * Rejects a proxy bound to a Realm on another thread, returns a proxy already in a Realm at
     * this path unchanged, reuses an earlier copy from cache, and otherwise delegates to copy;
     * update is only passed on toward VideoSize, since this class has no primary key to match rows
     * by.
     */
    @SuppressWarnings("cast")
    public static com.torvevan.feed.model.realm.VideoMeta copyOrUpdate(Realm realm, com.torvevan.feed.model.realm.VideoMeta object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final com.torvevan.feed.model.realm.VideoMeta realmObject;
        // The thread check runs before the same-path shortcut so an object from another thread is
        // never returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so copying the same instance twice in one
        // operation yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (com.torvevan.feed.model.realm.VideoMeta) cachedRealmObject;
        } else {
            realmObject = copy(realm, object, update, cache);
        }
        return realmObject;
    }

    /**
     * Creates a new managed row and registers it in cache before copying fields, so any later
     * lookup of newObject in the same cache, including one reached while copying fullSize,
     * resolves to this row; fields are read through the interface, so newObject may be unmanaged
     * or a proxy.
     */
    public static com.torvevan.feed.model.realm.VideoMeta copy(Realm realm, com.torvevan.feed.model.realm.VideoMeta newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.torvevan.feed.model.realm.VideoMeta) cachedRealmObject;
        } else {
            com.torvevan.feed.model.realm.VideoMeta realmObject = realm.createObjectInternal(com.torvevan.feed.model.realm.VideoMeta.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((VideoMetaRealmProxyInterface) realmObject).realmSet$duration(((VideoMetaRealmProxyInterface) newObject).realmGet$duration());

            // A VideoSize already copied in this operation is reused, a new one goes through its
            // own copyOrUpdate, and null clears the link.
            VideoSize fullSizeObj = ((VideoMetaRealmProxyInterface) newObject).realmGet$fullSize();
            if (fullSizeObj != null) {
                VideoSize cachefullSize = (VideoSize) cache.get(fullSizeObj);
                if (cachefullSize != null) {
                    ((VideoMetaRealmProxyInterface) realmObject).realmSet$fullSize(cachefullSize);
                } else {
                    ((VideoMetaRealmProxyInterface) realmObject).realmSet$fullSize(VideoSizeRealmProxy.copyOrUpdate(realm, fullSizeObj, update, cache));
                }
            } else {
                ((VideoMetaRealmProxyInterface) realmObject).realmSet$fullSize(null);
            }
            ((VideoMetaRealmProxyInterface) realmObject).realmSet$fileSize(((VideoMetaRealmProxyInterface) newObject).realmGet$fileSize());
            return realmObject;
        }
    }

    /**
     * Writes object straight through native table calls without building a proxy and returns its
     * row index; a proxy already in a Realm at this path returns its existing index and adds
     * nothing, and a null fullSize is left as the new row holds it rather than cleared explicitly.
     */
    public static long insert(Realm realm, com.torvevan.feed.model.realm.VideoMeta object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.feed.model.realm.VideoMeta.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoMetaColumnInfo columnInfo = (VideoMetaColumnInfo) realm.schema.getColumnInfo(com.torvevan.feed.model.realm.VideoMeta.class);
        // Adds one empty row; its index is the target of every setter below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the link is resolved, so a later reference to the same object reuses this
        // row instead of inserting another.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((VideoMetaRealmProxyInterface) object).realmGet$duration(), false);

        VideoSize fullSizeObj = ((VideoMetaRealmProxyInterface) object).realmGet$fullSize();
        if (fullSizeObj != null) {
            Long cachefullSize = cache.get(fullSizeObj);
            if (cachefullSize == null) {
                cachefullSize = VideoSizeRealmProxy.insert(realm, fullSizeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fullSizeIndex, rowIndex, cachefullSize, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((VideoMetaRealmProxyInterface) object).realmGet$fileSize(), false);
        return rowIndex;
    }

    /**
     * Same as insert except that VideoSize links go through VideoSizeRealmProxy.insertOrUpdate and
     * a null fullSize explicitly clears the link; with no primary key there is no row to match, so
     * each call still adds a new row.
     */
    public static long insertOrUpdate(Realm realm, com.torvevan.feed.model.realm.VideoMeta object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(com.torvevan.feed.model.realm.VideoMeta.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoMetaColumnInfo columnInfo = (VideoMetaColumnInfo) realm.schema.getColumnInfo(com.torvevan.feed.model.realm.VideoMeta.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((VideoMetaRealmProxyInterface) object).realmGet$duration(), false);

        VideoSize fullSizeObj = ((VideoMetaRealmProxyInterface) object).realmGet$fullSize();
        if (fullSizeObj != null) {
            Long cachefullSize = cache.get(fullSizeObj);
            if (cachefullSize == null) {
                cachefullSize = VideoSizeRealmProxy.insertOrUpdate(realm, fullSizeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fullSizeIndex, rowIndex, cachefullSize, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fullSizeIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((VideoMetaRealmProxyInterface) object).realmGet$fileSize(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that looks up the table, its native pointer and the column info
     * once for the whole iterator; each element must be a VideoMeta or the cast throws
     * ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.torvevan.feed.model.realm.VideoMeta.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoMetaColumnInfo columnInfo = (VideoMetaColumnInfo) realm.schema.getColumnInfo(com.torvevan.feed.model.realm.VideoMeta.class);
        com.torvevan.feed.model.realm.VideoMeta object = null;
        while (objects.hasNext()) {
            object = (com.torvevan.feed.model.realm.VideoMeta) objects.next();
            // Objects already in cache are skipped, so an instance repeated in the input adds only
            // one row.
            if(!cache.containsKey(object)) {
                // A proxy already in a Realm at this path is not copied; only its existing row
                // index is recorded so links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, rowIndex, ((VideoMetaRealmProxyInterface) object).realmGet$duration(), false);

                VideoSize fullSizeObj = ((VideoMetaRealmProxyInterface) object).realmGet$fullSize();
                if (fullSizeObj != null) {
                    Long cachefullSize = cache.get(fullSizeObj);
                    if (cachefullSize == null) {
                        cachefullSize = VideoSizeRealmProxy.insertOrUpdate(realm, fullSizeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fullSizeIndex, rowIndex, cachefullSize, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fullSizeIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeIndex, rowIndex, ((VideoMetaRealmProxyInterface) object).realmGet$fileSize(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy, following fullSize one level deeper each time and setting it to
     * null beyond maxDepth; for example with maxDepth 0 the two numbers are copied but fullSize
     * becomes null because VideoSize is visited at depth 1.
     */
    public static com.torvevan.feed.model.realm.VideoMeta createDetachedCopy(com.torvevan.feed.model.realm.VideoMeta realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedCopy = cache.get(realmObject);
        final com.torvevan.feed.model.realm.VideoMeta unmanagedObject;
        if (cachedCopy != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedCopy.minDepth) {
                //noinspection unchecked
                return (com.torvevan.feed.model.realm.VideoMeta) cachedCopy.object;
            } else {
                // Reached at a shallower depth than before: the same instance is reused but its
                // fields are refilled so links cut off at the deeper depth are now followed
                // further.
                unmanagedObject = (com.torvevan.feed.model.realm.VideoMeta) cachedCopy.object;
                cachedCopy.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.torvevan.feed.model.realm.VideoMeta();
            // The cache records the depth of the first visit so a later, shallower visit can be
            // told apart.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((VideoMetaRealmProxyInterface) unmanagedObject).realmSet$duration(((VideoMetaRealmProxyInterface) realmObject).realmGet$duration());

        // Deep copy of fullSize
        ((VideoMetaRealmProxyInterface) unmanagedObject).realmSet$fullSize(VideoSizeRealmProxy.createDetachedCopy(((VideoMetaRealmProxyInterface) realmObject).realmGet$fullSize(), currentDepth + 1, maxDepth, cache));
        ((VideoMetaRealmProxyInterface) unmanagedObject).realmSet$fileSize(((VideoMetaRealmProxyInterface) realmObject).realmGet$fileSize());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" instead of reading a dead row; fullSize shows only "VideoSize" or
     * "null", so for example "VideoMeta = [{duration:12},{fullSize:VideoSize},{fileSize:2048}]"
     * never reads the linked object's own fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoMeta = [");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullSize:");
        stringBuilder.append(realmGet$fullSize() != null ? "VideoSize" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, matching equals, so two proxies of the same
     * row hash alike while field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long index = proxyState.getTableView().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR of its high and low halves; index 5 contributes
        // 5, while 4294967296 contributes 1.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row index
     * of the same table in a Realm with the same path; a null path or table name matches only
     * another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoMetaRealmProxy aVideoMeta = (VideoMetaRealmProxy) o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aVideoMeta.proxyState.getSharedRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aVideoMeta.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once the Realm path and table are known to match.
        if (proxyState.getTableView().getIndex() != aVideoMeta.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
