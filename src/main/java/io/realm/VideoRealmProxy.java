/*
 * Binds a Video to one row of the class_Video table: each getter and setter reads or writes a
 * column through the index held in VideoColumnInfo, after the tracker state has been pulled from
 * BaseRealm.objectContext. The static helpers build the schema and table, creating the VideoMeta
 * ones first because the meta column links to them. They check an existing file against the
 * expected four nullable columns and copy plain objects in (copy, insert, insertOrUpdate,
 * insertList) or managed ones out (createDetachedCopy). Every copy helper threads an identity
 * cache through nested calls, so a source object reached twice maps to one row or one copy.
 * Equality and hashing follow the row (Realm path, table name, row index), not the field values.
 */
package io.realm;

import com.torvevan.feed.model.realm.Video;
import com.torvevan.feed.model.realm.VideoMeta;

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
import unnamed.RealmModelProxy;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class VideoRealmProxy extends Video implements RealmModelProxy, RealmObjectProxy {

    /**
     * Holds the table column index of each of the four Video fields, looked up by name once so
     * that every accessor can address columns directly; the same name-to-index pairs are also
     * handed to ColumnInfo as a map.
     */
    static final class VideoColumnInfo extends ColumnInfo implements Cloneable {

        public long urlIndex;
        public long thumbIndex;
        public long metaIndex;
        public long localPathIndex;

        VideoColumnInfo(String path, Table table) {
            // The map is sized for exactly the four fields resolved below, each index resolved
            // against this table under the class name Video.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);

            this.urlIndex = getValidColumnIndex(path, table, "Video", "url");
            indicesMap.put("url", this.urlIndex);
            this.thumbIndex = getValidColumnIndex(path, table, "Video", "thumb");
            indicesMap.put("thumb", this.thumbIndex);
            this.metaIndex = getValidColumnIndex(path, table, "Video", "meta");
            indicesMap.put("meta", this.metaIndex);
            this.localPathIndex = getValidColumnIndex(path, table, "Video", "localPath");
            indicesMap.put("localPath", this.localPathIndex);

            // Stores the name map in ColumnInfo so code that only knows field names can find the
            // indices.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the one held by another VideoColumnInfo. The cast throws
         * ClassCastException for any other ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo columnInfoCloned) {
            final VideoColumnInfo otherInfo = (VideoColumnInfo) columnInfoCloned;
            this.urlIndex = otherInfo.urlIndex;
            this.thumbIndex = otherInfo.thumbIndex;
            this.metaIndex = otherInfo.metaIndex;
            this.localPathIndex = otherInfo.localPathIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows ColumnInfo.copy back to this type; copy and clone both route here, so each
         * duplicate exposes the typed index fields.
         */
        public final VideoColumnInfo copyColumnInfo() {
            return (VideoColumnInfo) super.copy();
        }

        @Override
        public ColumnInfo copy() {
            return copyColumnInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Never actually throws CloneNotSupportedException, since it delegates to
            // copyColumnInfo.
            return copyColumnInfo();
        }
    }
    /**
     * Set only by initProxy, from the context's column info; every accessor reads its index
     * through this field.
     */
    private VideoColumnInfo columnInfo;
    /**
     * Carries the shared realm, row, excluded field names and deferred flag for this object; null
     * until initProxy runs.
     */
    private QueryResultTracker<Video> proxyState;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers cannot alter the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("url");
        fieldNames.add("thumb");
        fieldNames.add("meta");
        fieldNames.add("localPath");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    VideoRealmProxy() {
        // proxyState can already be set here: the Video constructor runs first and, if it calls
        // one of the overridden accessors, that accessor has run initProxy.
        if (proxyState == null) {
            initProxy();
        }
        // release is called on the tracker right after it is built, while the context still
        // describes this object.
        proxyState.release();
    }

    /**
     * Copies the row, realm, column info, field names and deferred flag from
     * BaseRealm.objectContext. It has to run while that holder carries the data for this
     * object, before any field access.
     */
    private void initProxy() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoColumnInfo) context.getColumnInfo();
        this.proxyState = new QueryResultTracker<Video>(Video.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        // Lazy set-up guard repeated in every accessor, so state exists even when an accessor runs
        // before this constructor body.
        if (proxyState == null) {
            initProxy();
        }
        // Validity is checked on each read before the row is touched.
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.urlIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$url(String value) {
        if (proxyState == null) {
            initProxy();
        }
        // While the tracker reports active, the normal write path is skipped: the value reaches
        // the row through its table and row index, with a trailing true flag, only when isDeferred
        // is set (copied from the context's accept-default-value flag), and is dropped otherwise.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        // Normal path: confirm the Realm is usable, then write; null goes through setNull because
        // setString needs a value.
        proxyState.getSharedRealm().checkIfValid();

        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.urlIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.urlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumb() {
        // Same lazy set-up and validity check as realmGet$url, reading the thumb column instead.
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.thumbIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$thumb(String value) {
        if (proxyState == null) {
            initProxy();
        }
        // Same active and deferred handling as realmSet$url, applied to the thumb column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.thumbIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.thumbIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();

        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.thumbIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.thumbIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public VideoMeta realmGet$meta() {
        if (proxyState == null) {
            initProxy();
        }
        proxyState.getSharedRealm().checkIfValid();
        // An empty link yields null instead of an object; otherwise the linked row index is looked
        // up and the shared realm builds a VideoMeta for that row with no excluded fields.
        if (proxyState.getTableView().isNullLink(columnInfo.metaIndex)) {
            return null;
        }
        return proxyState.getSharedRealm().get(VideoMeta.class, proxyState.getTableView().getLink(columnInfo.metaIndex), false, Collections.<String> emptyList());
    }

    @Override
    public void realmSet$meta(VideoMeta value) {
        if (proxyState == null) {
            initProxy();
        }
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                // During deferred set-up a field named in the context's excluded list is left as
                // it is, even when a value is passed.
                if (proxyState.getFieldNames().contains("meta")) {
                    return;
                }
                // In deferred set-up an unmanaged VideoMeta is first copied into this Realm, so
                // the link can point at a real row; the managed copy replaces value.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getSharedRealm()).copyToRealm(value);
                }

                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.nullifyLink(columnInfo.metaIndex);
                } else {
                    // The target must still be valid, and must belong to this very SharedRealm
                    // instance (a reference comparison), before its row index is stored as the
                    // link.
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.getTable().setLink(columnInfo.metaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex(), true);
                }
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();

        if (value == null) {
            proxyState.getTableView().nullifyLink(columnInfo.metaIndex);
        } else {
            // Outside set-up no copy is made: an unmanaged VideoMeta is rejected here, whereas the
            // deferred path above would have copied it in.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Compared by reference, so another SharedRealm instance is rejected even if it opens
            // the same file.
            if (((RealmObjectProxy) value).realmGet$proxyState().getSharedRealm() != proxyState.getSharedRealm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores the target's row index, taken from that object's own tracker.
            proxyState.getTableView().setLink(columnInfo.metaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getTableView().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localPath() {
        if (proxyState == null) {
            initProxy();
        }
        // Same lazy set-up and validity check as the other getters, reading the localPath column.
        proxyState.getSharedRealm().checkIfValid();
        return (java.lang.String) proxyState.getTableView().getString(columnInfo.localPathIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void realmSet$localPath(String value) {
        if (proxyState == null) {
            initProxy();
        }
        // Same active and deferred handling as realmSet$url, applied to the localPath column.
        if (proxyState.isActive()) {
            if (proxyState.isDeferred()) {
                final Row row = proxyState.getTableView();
                if (value == null) {
                    row.getTable().setNull(columnInfo.localPathIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.localPathIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getSharedRealm().checkIfValid();

        if (value == null) {
            proxyState.getTableView().setNull(columnInfo.localPathIndex);
        } else {
            proxyState.getTableView().setString(columnInfo.localPathIndex, value);
        }
    }

    /**
     * Registers the Video class in the schema when it is absent: three string properties and one
     * object property linking to VideoMeta. VideoMeta is created first because the link property
     * needs realmSchema.get("VideoMeta") to return it. A Video entry that already exists is
     * returned unchanged, with no checks on its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Video")) {
            realmObjectSchema = realmSchema.create("Video");
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("thumb", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("VideoMeta")) {
                VideoMetaRealmProxy.createSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("meta", RealmFieldType.OBJECT, realmSchema.get("VideoMeta")));
            realmObjectSchema.add(new Property("localPath", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("Video");
        }
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        // On first call adds the four columns in declaration order, with the string columns
        // flagged nullable (true) to match what validateTable later requires. An existing table is
        // returned as is.
        if (!sharedRealm.hasTable("class_Video")) {
            Table table = sharedRealm.getTable("class_Video");
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "thumb", true);
            // The link column needs its target table, so class_VideoMeta is created before
            // addColumnLink when missing.
            if (!sharedRealm.hasTable("class_VideoMeta")) {
                VideoMetaRealmProxy.createTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "meta", sharedRealm.getTable("class_VideoMeta"));
            table.addColumn(RealmFieldType.STRING, "localPath", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_Video");
    }

    /**
     * Checks that an existing file matches the Video model and returns the resolved column indices
     * for the accessors; each mismatch throws RealmMigrationNeededException carrying the file
     * path, at the first failing check.
     */
    public static VideoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Video")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Video' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Video");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns always fails; more passes only with allowExtraColumns, e.g. 5
        // columns logs a debug line and carries on, since fields are then found by name rather
        // than by position.
        if (columnCount != 4L) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Name-to-type map, so each field below is checked by name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and link-target checks address
        // columns through these resolved indices.
        final VideoColumnInfo columnInfo = new VideoColumnInfo(sharedRealm.getPath(), table);

        // The Video model declares no primary key, so any key in the file means model and file
        // disagree.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field passes three checks in turn: present, of the expected type, and nullable.
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        // String columns must be nullable because the setters and insert helpers write null for
        // absent values.
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'thumb' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thumb' is required. Either set @Required to field 'thumb' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("meta")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'meta' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("meta") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'VideoMeta' for field 'meta'");
        }
        // The link's target table must exist and have the same schema as class_VideoMeta,
        // otherwise meta rows could not be read as VideoMeta.
        if (!sharedRealm.hasTable("class_VideoMeta")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_VideoMeta' for field 'meta'");
        }
        Table table_1 = sharedRealm.getTable("class_VideoMeta");
        if (!table.getLinkTarget(columnInfo.metaIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'meta': '" + table.getLinkTarget(columnInfo.metaIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("localPath")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("localPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localPath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.localPathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localPath' is required. Either set @Required to field 'localPath' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Video";
    }

    /**
     * Entry point for copying a Video into realm. It rejects objects from a Realm on another
     * thread, returns objects already managed by a Realm with the same path unchanged, and returns
     * the earlier result for a source already copied in this operation; only then does copy run.
     * The update flag is only passed on, down to the VideoMeta copy.
     */
    public static Video copyOrUpdate(Realm realm, Video object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared because managed objects are bound to the thread of their Realm
        // instance.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                " threads cannot be copied into this Realm instance.");
        }
        // Same path means the same file, so the object already has a row here and needs no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext contextData = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Video) cachedRealmObject;
        }
        Video realmObject = null;

            realmObject = copy(realm, object, update, cache);

        return realmObject;
    }

    /**
     * Creates a fresh row and fills it through the proxy setters, reading each field from the
     * source's own getters.
     */
    public static Video copy(Realm realm, Video newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Video) cachedRealmObject;
        }

        Video realmObject =  realm.createObjectInternal(Video.class, false, Collections.<String>emptyList());
        // Cached before any field is copied, so a later reference to the same source during this
        // copy reuses this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((RealmModelProxy) realmObject).realmSet$url(((RealmModelProxy) newObject).realmGet$url());

        ((RealmModelProxy) realmObject).realmSet$thumb(((RealmModelProxy) newObject).realmGet$thumb());

        // meta is resolved through the cache first, so a VideoMeta shared by several videos ends
        // up as one row; otherwise it goes through VideoMetaRealmProxy.copyOrUpdate with the same
        // cache.
        VideoMeta metaObj = ((RealmModelProxy) newObject).realmGet$meta();
        if (metaObj != null) {
            VideoMeta cachemeta = (VideoMeta) cache.get(metaObj);
            if (cachemeta != null) {
                ((RealmModelProxy) realmObject).realmSet$meta(cachemeta);
            } else {
                ((RealmModelProxy) realmObject).realmSet$meta(VideoMetaRealmProxy.copyOrUpdate(realm, metaObj, update, cache));
            }
        } else {
            ((RealmModelProxy) realmObject).realmSet$meta(null);
        }

        ((RealmModelProxy) realmObject).realmSet$localPath(((RealmModelProxy) newObject).realmGet$localPath());

        return realmObject;
    }

    /**
     * Writes one row through native table calls, bypassing proxies, and returns its row index. An
     * object already managed by a Realm with this path returns its existing index instead. cache
     * maps each source object to its row, so a VideoMeta met again links to the row it already
     * has.
     */
    public static long insert(Realm realm, Video object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoColumnInfo columnInfo = (VideoColumnInfo) realm.schema.getColumnInfo(Video.class);
        // The row is added and cached before any field is written, so a nested insert that reaches
        // this object again finds its index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$url = ((RealmModelProxy) object).realmGet$url();
        // Null values are skipped here rather than written; insertOrUpdate is the variant that
        // writes nulls explicitly.
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$thumb = ((RealmModelProxy) object).realmGet$thumb();
        if (realmGet$thumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbIndex, rowIndex, realmGet$thumb, false);
        }
        VideoMeta metaObj = ((RealmModelProxy) object).realmGet$meta();
        if (metaObj != null) {
            Long cacheItemIndexmeta = cache.get(metaObj);
            if (cacheItemIndexmeta == null) {
                // A VideoMeta not yet in cache is inserted through VideoMetaRealmProxy.insert,
                // which returns the row index used for the link.
                cacheItemIndexmeta = VideoMetaRealmProxy.insert(realm, metaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, rowIndex, cacheItemIndexmeta, false);
        }
        String realmGet$localPath = ((RealmModelProxy) object).realmGet$localPath();
        if (realmGet$localPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localPathIndex, rowIndex, realmGet$localPath, false);
        }
        return rowIndex;
    }

    /**
     * Same flow as insert, except that null strings are written with nativeSetNull, a null meta
     * clears the link, and VideoMeta goes through insertOrUpdate. An unmanaged object gets a new
     * row on each call; no existing row is matched.
     */
    public static long insertOrUpdate(Realm realm, Video object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex();
        }
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoColumnInfo columnInfo = (VideoColumnInfo) realm.schema.getColumnInfo(Video.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$url = ((RealmModelProxy) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$thumb = ((RealmModelProxy) object).realmGet$thumb();
        if (realmGet$thumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbIndex, rowIndex, realmGet$thumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbIndex, rowIndex, false);
        }
        VideoMeta metaObj = ((RealmModelProxy) object).realmGet$meta();
        if (metaObj != null) {
            Long cacheItemIndexmeta = cache.get(metaObj);
            if (cacheItemIndexmeta == null) {
                cacheItemIndexmeta = VideoMetaRealmProxy.insertOrUpdate(realm, metaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, rowIndex, cacheItemIndexmeta, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.metaIndex, rowIndex);
        }
        String realmGet$localPath = ((RealmModelProxy) object).realmGet$localPath();
        if (realmGet$localPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localPathIndex, rowIndex, realmGet$localPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localPathIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table pointer and column info are fetched once for the
     * whole iterator. Each element is cast to Video, so any other model type in the iterator
     * throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Video.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoColumnInfo columnInfo = (VideoColumnInfo) realm.schema.getColumnInfo(Video.class);
        while (objects.hasNext()) {
            Video object = (Video) objects.next();
            // Objects already in cache are skipped, so a duplicate in the iterator, or one
            // inserted earlier through a link, still yields a single row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this file only records its existing row index, and its fields
            // are not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getTableView().getIndex());
                continue;
            }
            long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            cache.put(object, rowIndex);
            String realmGet$url = ((RealmModelProxy) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            String realmGet$thumb = ((RealmModelProxy) object).realmGet$thumb();
            if (realmGet$thumb != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbIndex, rowIndex, realmGet$thumb, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbIndex, rowIndex, false);
            }
            VideoMeta metaObj = ((RealmModelProxy) object).realmGet$meta();
            if (metaObj != null) {
                Long cacheItemIndexmeta = cache.get(metaObj);
                if (cacheItemIndexmeta == null) {
                    cacheItemIndexmeta = VideoMetaRealmProxy.insertOrUpdate(realm, metaObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.metaIndex, rowIndex, cacheItemIndexmeta, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.metaIndex, rowIndex);
            }
            String realmGet$localPath = ((RealmModelProxy) object).realmGet$localPath();
            if (realmGet$localPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localPathIndex, rowIndex, realmGet$localPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localPathIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Video from a managed one, following meta down to maxDepth. The cache
     * keeps one copy per source with the shallowest depth it was reached at. Reached again at an
     * equal or greater depth, the cached copy is returned as is; reached at a smaller depth, it is
     * refilled so its links get the larger remaining budget. Example: with maxDepth 1, a Video at
     * depth 0 copies meta at depth 1, and meta's own links at depth 2 come back null.
     */
    public static Video createDetachedCopy(Video realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        Video unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (Video) cachedObject.object;
            } else {
                unmanagedObject = (Video) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new Video();
            // Cached before its fields are filled, so a reference cycle back to this Video returns
            // this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmModelProxy) unmanagedObject).realmSet$url(((RealmModelProxy) realmObject).realmGet$url());
        ((RealmModelProxy) unmanagedObject).realmSet$thumb(((RealmModelProxy) realmObject).realmGet$thumb());
        ((RealmModelProxy) unmanagedObject).realmSet$meta(VideoMetaRealmProxy.createDetachedCopy(((RealmModelProxy) realmObject).realmGet$meta(), currentDepth + 1, maxDepth, cache));
        ((RealmModelProxy) unmanagedObject).realmSet$localPath(((RealmModelProxy) realmObject).realmGet$localPath());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below runs checkIfValid on the shared realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Video = [");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumb:");
        stringBuilder.append(realmGet$thumb() != null ? realmGet$thumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meta:");
        // meta prints only as its class name when set, not its field values.
        stringBuilder.append(realmGet$meta() != null ? "VideoMeta" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localPath:");
        stringBuilder.append(realmGet$localPath() != null ? realmGet$localPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public QueryResultTracker realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();

        // Mixes path, table name and row index with the usual 31 multiplier; the long index is
        // folded by XOR of its two halves, e.g. row index 5 contributes 5 since its high 32 bits
        // are zero. Two proxies for the same row therefore hash alike, matching equals.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a plain Video is never equal to a proxy even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        VideoRealmProxy aVideo = (VideoRealmProxy)o;

        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aVideo.proxyState.getSharedRealm().getPath();
        // Null-aware path comparison: two null paths count as equal, while one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aVideo.proxyState.getTableView().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table still differ when the row indices differ.
        if (proxyState.getTableView().getIndex() != aVideo.proxyState.getTableView().getIndex()) return false;

        return true;
    }

}
