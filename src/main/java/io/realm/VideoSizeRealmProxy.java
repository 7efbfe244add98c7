/*
 * Binds the VideoSize model to a Realm table that holds two integer columns, width and height.
 * Each proxy instance pulls its realm, row and column indices from BaseRealm's object context into
 * proxyState and columnInfo, and every getter and setter goes through that row using those
 * indices. The static methods handle the table and the data: describing and creating the table,
 * checking an existing file against it, and moving objects in or out of a realm by copying,
 * inserting rows, or making detached unmanaged copies. A managed instance's identity is its realm
 * path, table name and row index, which equals and hashCode both compare.
 */
package io.realm;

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

import unnamed.QueryResultTracker;
import io.realm.Realm;
import unnamed.VideoSizeRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class VideoSizeRealmProxy extends VideoSize
        implements VideoSizeRealmProxyInterface, RealmObjectProxy {

    private QueryResultTracker<VideoSize> proxyState;
    /**
     * Field names in column order, width then height, wrapped so the shared list cannot be changed
     * through this reference.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("width");
        names.add("height");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Runs initialize unless an earlier call, such as a setter reached during superclass
     * construction, already filled proxyState.
     */
    VideoSizeRealmProxy()
    {
        if(proxyState == null)
        {
            initialize();
        }
        proxyState.release();
    }

    /**
     * Must run before any column access, because it sets columnInfo, which every getter and setter
     * indexes into, and binds proxyState to the realm and row that the current object context
     * carries.
     */
    private void initialize()
    {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (VideoSizeRealmProxy.ColumnInfo) context.getColumnInfo();
        proxyState = new QueryResultTracker<VideoSize>(VideoSize.class, this);
        proxyState.setSharedRealm(context.getRealm());
        proxyState.setTableView(context.getRow());
        proxyState.setFieldNames(context.getExcludeFields());
        proxyState.setDeferred(context.getAcceptDefaultValue());
    }

    /**
     * Column indices for width and height in this realm's table; null until initialize runs.
     */
    private VideoSizeRealmProxy.ColumnInfo columnInfo;

    @Override
    public int realmGet$width()
    {
        if(proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // The row stores a long, and the int cast keeps only its low 32 bits, so a stored value of
        // 2^32 + 7 comes back as 7.
        return (int) proxyState.getTableView().getLong(columnInfo.widthIndex);
    }

    @Override
    public void realmSet$width(int value)
    {
        if(proxyState == null)
        {
            initialize();
        }
        // In the active state the setter returns early and never reaches the validity check; the
        // value is written only when deferred, otherwise it is dropped.
        if(proxyState.isActive())
        {
            // While the object is still being built, the value is written straight into the table
            if(proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.widthIndex, row.getIndex(), value, true);
            }
            return;
        }
        // On a normal managed object the realm is checked first, so a write through a closed or
        // invalid realm fails before it touches the row.
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.widthIndex, value);
    }

    @Override
    public int realmGet$height()
    {
        if(proxyState == null)
        {
            initialize();
        }
        proxyState.getSharedRealm().checkIfValid();
        // Same narrowing as width: the long column value is cast to int.
        return (int) proxyState.getTableView().getLong(columnInfo.heightIndex);
    }

    @Override
    public void realmSet$height(int value)
    {
        if(proxyState == null)
        {
            initialize();
        }
        // Same active and deferred handling as realmSet$width, applied to the height column.
        if(proxyState.isActive())
        {
            // While the object is still being built, the value is written straight into the table
            if(proxyState.isDeferred()) {
                Row row = proxyState.getTableView();
                row.getTable().setLong(columnInfo.heightIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getSharedRealm().checkIfValid();
        proxyState.getTableView().setLong(columnInfo.heightIndex, value);
    }

    /**
     * Adds a VideoSize class with integer width and height properties only when the schema lacks
     * one; an existing class is returned as is, without its properties being checked.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if(!realmSchema.contains("VideoSize"))
        {
            realmObjectSchema = realmSchema.create("VideoSize");
            realmObjectSchema.add(new Property("width", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("height", RealmFieldType.INTEGER, false, false, true));
        } else
        {
            realmObjectSchema = realmSchema.get("VideoSize");
        }
        return realmObjectSchema;
    }

    /**
     * Creates and sets up class_VideoSize only when the shared realm lacks it; if the table exists
     * it is returned untouched and its columns are not compared, which validateTable does instead.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        if(!sharedRealm.hasTable("class_VideoSize"))
        {
            table = sharedRealm.getTable("class_VideoSize");
            table.addColumn(RealmFieldType.INTEGER, "width", false);
            table.addColumn(RealmFieldType.INTEGER, "height", false);
            table.setPrimaryKey("");
        } else
        {
            table = sharedRealm.getTable("class_VideoSize");
        }
        return table;
    }

    /**
     * Checks an existing file against this model and returns the column indices on success; any
     * mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static VideoSizeRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if(!sharedRealm.hasTable("class_VideoSize"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'VideoSize' class is missing from the schema for this Realm.");
        Table table = sharedRealm.getTable("class_VideoSize");
        long columnCount = table.getColumnCount();
        // With 3 columns and allowExtraColumns true, the count is only logged and the checks go
        // on; with 3 and false, or with 1 either way, the method throws.
        if(columnCount != 2L)
        {
            if(columnCount < 2L)
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Field count is less than expected - expected 2 but was ")).append(columnCount).toString());
            if(allowExtraColumns)
                RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", new Object[] {
                        Long.valueOf(columnCount)
                });
            else
                throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Field count is more than expected - expected 2 but was ")).append(columnCount).toString());
        }
        // Maps each column name to its type so the later checks can look fields up by name
        // regardless of column order.
        HashMap columnIndices = new HashMap();
        for(long i = 0L; i < columnCount; i++)
            columnIndices.put(table.getColumnName(i), table.getColumnType(i));

        // Column indices are resolved before the per-field checks, because the nullability tests
        // below read them.
        VideoSizeRealmProxy.ColumnInfo columnInfo = new VideoSizeRealmProxy.ColumnInfo(sharedRealm.getPath(), table);
        // Any primary key on the table is rejected, since this model declares none.
        if(table.hasPrimaryKey())
            throw new RealmMigrationNeededException(sharedRealm.getPath(), (new StringBuilder("Primary Key defined for field ")).append(table.getColumnName(table.getPrimaryKey())).append(" was removed.").toString());
        if(!columnIndices.containsKey("width"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        // RealmFieldType is an enum, so comparing by reference is enough to detect a wrong column
        // type.
        if(columnIndices.get("width") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'width' in existing Realm file.");
        if(table.isColumnNullable(columnInfo.widthIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'width' does support null values in the existing Realm file. Use corresponding boxed type for field 'width' or migrate using RealmObjectSchema.setNullable().");
        if(!columnIndices.containsKey("height"))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnIndices.get("height") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'height' in existing Realm file.");
        if(table.isColumnNullable(columnInfo.heightIndex))
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using RealmObjectSchema.setNullable().");
        else
            return columnInfo;
    }

    /**
     * Same table name that createTable and validateTable use.
     */
    public static String getTableName() {
        return "class_VideoSize";
    }

    /**
     * Rejects an object managed by a realm on another thread, returns an object already managed by
     * a realm at the same path unchanged, and otherwise reuses an earlier copy from the map before
     * making a new one.
     */
    public static VideoSize copyOrUpdate(Realm realm, VideoSize object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().threadId != realm.threadId)
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        if((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            return object;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        VideoSize realmObject = null;
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)map.get(object);
        if(cachedRealmObject != null)
            return (VideoSize)cachedRealmObject;
        realmObject = copy(realm, object, update, map);
        return realmObject;
    }

    /**
     * The new managed object goes into the cache before its fields are set, so copying the same
     * source again within one operation returns this same object.
     */
    public static VideoSize copy(Realm realm, VideoSize newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if(cachedRealmObject != null)
            return (VideoSize)cachedRealmObject;
        VideoSize realmObject = realm.createObjectInternal(VideoSize.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        ((VideoSizeRealmProxyInterface) realmObject).realmSet$width(((VideoSizeRealmProxyInterface) newObject).realmGet$width());
        ((VideoSizeRealmProxyInterface) realmObject).realmSet$height(((VideoSizeRealmProxyInterface) newObject).realmGet$height());
        return realmObject;
    }

    /**
     * An object already managed by a realm at this path just yields its own row index; anything
     * else gets one new row filled with its width and height, and the cache maps the object to
     * that row.
     */
    public static long insert(Realm realm, VideoSize object, Map<RealmModel, Long> cache)
    {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        Table table = realm.getTable(VideoSize.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoSizeRealmProxy.ColumnInfo columnInfo = (VideoSizeRealmProxy.ColumnInfo)realm.schema.getColumnInfo(VideoSize.class);
        // Appends exactly one empty row and returns its index, which the two writes below then
        // fill.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, (long)((VideoSizeRealmProxyInterface) object).realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, (long)((VideoSizeRealmProxyInterface) object).realmGet$height(), false);
        return rowIndex;
    }

    /**
     * Follows the same steps as insert: an object already managed at this path returns its row
     * index, and any other object gets a freshly appended row.
     */
    public static long insertOrUpdate(Realm realm, VideoSize object, Map<RealmModel, Long> cache)
    {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
            return ((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex();
        Table table = realm.getTable(VideoSize.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoSizeRealmProxy.ColumnInfo columnInfo = (VideoSizeRealmProxy.ColumnInfo)realm.schema.getColumnInfo(VideoSize.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, (long)((VideoSizeRealmProxyInterface) object).realmGet$width(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, (long)((VideoSizeRealmProxyInterface) object).realmGet$height(), false);
        return rowIndex;
    }

    /**
     * Table, pointer and column info are looked up once and reused for every object in the
     * iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
    {
        Table table = realm.getTable(VideoSize.class);
        long tableNativePtr = table.getNativeTablePointer();
        VideoSizeRealmProxy.ColumnInfo columnInfo = (VideoSizeRealmProxy.ColumnInfo)realm.schema.getColumnInfo(VideoSize.class);
        VideoSize object = null;
        while (objects.hasNext())
        {
            object = (VideoSize)objects.next();
            // An object already in the cache, such as one that appears twice in the iterator, is
            // written only once.
            if(!cache.containsKey(object))
            {
                if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getSharedRealm().getPath().equals(realm.getPath()))
                {
                    // A managed object from this realm gets no new row; the cache records its
                    // existing index.
                    cache.put(object, Long.valueOf(((RealmObjectProxy)object).realmGet$proxyState().getTableView().getIndex()));
                } else
                {
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    cache.put(object, Long.valueOf(rowIndex));
                    Table.nativeSetLong(tableNativePtr, columnInfo.widthIndex, rowIndex, (long)((VideoSizeRealmProxyInterface) object).realmGet$width(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, (long)((VideoSizeRealmProxyInterface) object).realmGet$height(), false);
                }
            }
        }

    }

    /**
     * Builds an unmanaged VideoSize that holds the managed object's values, with depth bookkeeping
     * that avoids redoing work for objects already copied; returns null beyond maxDepth or for a
     * null input.
     */
    public static VideoSize createDetachedCopy(VideoSize realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if(currentDepth > maxDepth || realmObject == null)
            return null;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VideoSize unmanagedObject;
        if(cachedObject != null)
        {
            // Example: if the cached copy was made at depth 1 and this call is at depth 3, the
            // cached copy is returned as is; at depth 0 it is refilled below and its minDepth
            // drops to 0.
            if(currentDepth >= cachedObject.minDepth)
                return (VideoSize)cachedObject.object;
            unmanagedObject = (VideoSize)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else
        {
            unmanagedObject = new VideoSize();
            // The cache entry is stored before the fields are filled, so a later visit to the same
            // object finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((VideoSizeRealmProxyInterface) unmanagedObject).realmSet$width(((VideoSizeRealmProxyInterface) realmObject).realmGet$width());
        ((VideoSizeRealmProxyInterface) unmanagedObject).realmSet$height(((VideoSizeRealmProxyInterface) realmObject).realmGet$height());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object is never read, so its columns are not accessed.
        if(!RealmObject.isValid(this))
            return "Invalid object";
        // For width 640 and height 480 the result is VideoSize = [{width:640},{height:480}].
        StringBuilder stringBuilder = new StringBuilder("VideoSize = [");
        stringBuilder.append("{width:");
        stringBuilder.append(realmGet$width());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height());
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
        // Hashes the same three values that equals compares, so equal proxies always produce equal
        // hashes.
        String realmName = proxyState.getSharedRealm().getPath();
        String tableName = proxyState.getTableView().getTable().getName();
        long rowIndex = proxyState.getTableView().getIndex();
        int result = 17;
        result = 31 * result + (realmName == null ? 0 : realmName.hashCode());
        result = 31 * result + (tableName == null ? 0 : tableName.hashCode());
        // Folds the 64-bit row index into 32 bits: for row 5 this gives 5, and for row 2^32 + 1
        // the high word 1 is XORed in and the int cast leaves 0.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        // Only another VideoSizeRealmProxy can be equal, so a plain unmanaged VideoSize never
        // equals a proxy.
        if(o == null || getClass() != o.getClass())
            return false;
        VideoSizeRealmProxy aVideoSize = (VideoSizeRealmProxy)o;
        String path = proxyState.getSharedRealm().getPath();
        String otherPath = aVideoSize.proxyState.getSharedRealm().getPath();
        // Paths are compared null-safely, so two null paths count as a match and the check moves
        // on to the table name.
        if(path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        String tableName = proxyState.getTableView().getTable().getName();
        String otherTableName = aVideoSize.proxyState.getTableView().getTable().getName();
        if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;
        // Same realm path, table name and row index means both proxies point to the same stored
        // row.
        if(proxyState.getTableView().getIndex() != aVideoSize.proxyState.getTableView().getIndex())
            return false;
        return true;
    }

    /**
     * Column indices of the two VideoSize fields in one realm's table, plus a name-to-index map
     * kept in the base class.
     */
    static  final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable
    {

        public long widthIndex;
        public long heightIndex;

        /**
         * Goes through copy, which calls the base copyAsBase and casts its result back to this
         * type.
         */
        @Override
        public io.realm.internal.ColumnInfo copyAsBase()
        {
            return copy();
        }

        @Override
        public Object clone()
                throws CloneNotSupportedException
        {
            return copy();
        }

        /**
         * Resolves each field's index by name, then stores both in a two-entry map keyed by field
         * name.
         */
        ColumnInfo(String path, Table table)
        {
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            widthIndex = getValidColumnIndex(path, table, "VideoSize", "width");
            indicesMap.put("width", Long.valueOf(widthIndex));
            heightIndex = getValidColumnIndex(path, table, "VideoSize", "height");
            indicesMap.put("height", Long.valueOf(heightIndex));
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src)
        {
            // Only another VideoSizeRealmProxy.ColumnInfo can be copied in; any other
            // ColumnInfo throws ClassCastException here.
            VideoSizeRealmProxy.ColumnInfo srcInfo = (VideoSizeRealmProxy.ColumnInfo)src;
            // Both indices and the name-to-index map are taken from the source, so this instance
            // then addresses the same columns.
            widthIndex = srcInfo.widthIndex;
            heightIndex = srcInfo.heightIndex;
            setIndicesMap(srcInfo.getIndicesMap());
        }

        /**
         * Narrows the base class's copy to this type, so copyAsBase and clone both return a
         * VideoSizeRealmProxy.ColumnInfo.
         */
        public final VideoSizeRealmProxy.ColumnInfo copy()
        {
            return (VideoSizeRealmProxy.ColumnInfo)super.copyAsBase();
        }
    }


}
